/*
 * Applies a given Typeface to spanned text both when drawing and when measuring, so measured and
 * drawn glyphs match, and it also forces one fixed text colour on the span.
 */
package com.galdedex.assistmanager;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public class RobotoBoldTypeFaceSpan extends TypefaceSpan {

    private final Typeface typeface;

    /**
     * @param family    The font family for this typeface.  Examples include
     *                  "monospace", "serif", and "sans-serif".
     * @param typeface  The typeface to apply to the spanned text
     */
    public RobotoBoldTypeFaceSpan(String family, Typeface typeface) {
        super(family);
        this.typeface = typeface;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        applyTypefaceStyle(ds, typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyTypefaceStyle(paint, typeface);
    }

    private static void applyTypefaceStyle(Paint paint, Typeface tf) {
        Typeface old = paint.getTypeface();
        int oldStyle = old == null ? 0 : old.getStyle();
        // Style bits the old paint typeface had but the new face lacks must be faked. For example,
        // an old BOLD|ITALIC face with a plain new face leaves both bits, so fake bold and a -0.25
        // skew are set.
        int fakeStyle = oldStyle & (~tf.getStyle());
        if ((fakeStyle & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }
        if ((fakeStyle & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }
        paint.setColor(Color.parseColor("#212121"));
        paint.setTypeface(tf);
    }
}
