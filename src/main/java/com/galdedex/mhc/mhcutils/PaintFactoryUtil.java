/*
 * Supplies a Paint for a checkpoint brush type. All three builders set style, width and colour on
 * the one static Paint and return it, so every caller shares a single object and each call changes
 * what earlier callers hold.
 */
package com.galdedex.mhc.mhcutils;

import android.graphics.Color;
import android.graphics.Paint;

import com.galdedex.mhc.enums.PaintBrushTypes;

public class PaintFactoryUtil {

    /**
     * The single Paint that every builder mutates and that getPaint returns.
     */
    static Paint paint = new Paint();

    private static Paint createConnectorLinePaint() {

        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(10);
        paint.setColor(Color.WHITE);
        return paint;
    }


    private static Paint createDefaultFillPaint() {

        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(10);
        paint.setColor(Color.WHITE);
        return paint;
    }



    private static Paint createVisitedFillPaint() {

        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(10);
        paint.setColor(Color.WHITE);
        return paint;
    }

    public static Paint getPaint(PaintBrushTypes brushType) {

        // Each case stores the builder's result back into paint, which is the same object. A type
        // with no case returns paint with its last settings, and a null type throws
        // NullPointerException.
        switch (brushType) {
            case CHECKPOINT_CONNECTOR_LINE:
                paint = createConnectorLinePaint();
                break;

            case CHECKPOINT_DEFAULT_FILL:
                paint = createDefaultFillPaint();
                break;

            case CHECKPOINT_VISITED_FILL:
                paint = createVisitedFillPaint();
                break;
        }
        return paint;
    }

}
