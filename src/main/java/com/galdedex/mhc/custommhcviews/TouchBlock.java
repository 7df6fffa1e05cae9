/*
 * Models one cell of the touch grid: its fixed rectangle, whether it was touched, and a fade
 * played after the touch. The owning view calls drawOnCanvas on every draw. An untouched cell is
 * filled with a resource color. Once setVisited(true) starts the fade, each draw moves a copy of
 * the rectangle, lowers the alpha and asks the view to draw again until alpha runs out.
 */
package com.galdedex.mhc.custommhcviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.galdedex.assistmanager.R;
import com.galdedex.mhc.mhcmodels.OAPointF;

public class TouchBlock {
    private float left, top, right, bottom;

    private OAPointF center;
    private float width;
    private float height;
    /**
     * Starts at 100 of 255 and drops by 3 per faded frame, so 34 frames draw (alpha 100 down to 1)
     * before it falls to -2 and the fade ends.
     */
    private int alpha = 100;
    private final int color;

    private MultitouchTestView.RefreshView refreshView;

    private boolean visited;

    private boolean fading;
    private RectF frame, fadeFrame;

    private Context context;

    public TouchBlock(Context context, OAPointF center, float width, float height, MultitouchTestView.RefreshView refreshView) {
        this.context = context;
        this.center = center;
        this.width = width;
        this.height = height;
        this.refreshView = refreshView;
        color = context.getResources().getColor(R.color.color_014FC5);
        initFrames();
    }

    /**
     * Shifts all four edges by -3 px, so the fade rectangle moves up and left by 3 each frame
     * while keeping its size.
     */
    private void shrinkFade() {
        left = left - 3;
        top = top - 3;
        right = right - 3;
        bottom = bottom - 3;
        fadeFrame.set(left, top, right, bottom);
    }

    /**
     * frame stays fixed and is used for hit tests. fadeFrame starts as a separate RectF and is the
     * only one moved.
     */
    private void initFrames() {
        left = center.getX() - (width / 2);
        top = center.getY() - (height / 2);
        right = center.getX() + width / 2;
        bottom = center.getY() + height / 2;
        frame = new RectF(left, top, right, bottom);
        fadeFrame = new RectF(left, top, right, bottom);
    }


    public void drawOnCanvas(Canvas canvas) {
        Paint paint = new Paint();
        if (isVisited()) {
            if (fading) {
                // When alpha is spent, this draw paints nothing and clears fading, so later draws
                // take the transparent branch.
                if (alpha <= 0) {
                    fading = false;
                    return;
                }
                paint.setColor(color);
                paint.setAlpha(alpha);
                shrinkFade();
                alpha = alpha - 3;
                canvas.drawRect(fadeFrame, paint);
                // Asking for another redraw from inside the draw advances the fade by one step per
                // frame.
                refreshView.doRefresh();
            } else {
                paint.setColor(Color.TRANSPARENT);
                canvas.drawRect(frame, paint);
            }
        } else {
            paint.setColor(color);
            canvas.drawRect(frame, paint);
        }
    }

    public RectF getFrame() {
        return frame;
    }

    public boolean isVisited() {
        return visited;
    }

    public void setVisited(boolean visited) {
        this.visited = visited;
        // Setting true starts the fade. Setting false does not reset alpha or the fade rectangle.
        if (visited)
            fading = true;
    }
}
