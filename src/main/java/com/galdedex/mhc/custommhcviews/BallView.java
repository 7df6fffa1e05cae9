/*
 * Draws one bitmap ball at a position supplied from outside: setBallParams stores a center and
 * radius, and the next onDraw places the bitmap offset by that radius.
 */
package com.galdedex.mhc.custommhcviews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.galdedex.mhc.R;

public class BallView extends View {

    public float x,y;

    private int radius;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap ballBitmap;

    public BallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GREEN);
        ballBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.ic_football);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The bitmap's top-left corner goes at (x - radius, y - radius), so x=100, y=80, radius=20
        // draws it from (80, 60).
        canvas.drawBitmap(ballBitmap,x-radius,y-radius,paint);
    }

    /**
     * Only stores the values, which take effect on the next onDraw.
     */
    public void setBallParams(float x, float y, int rad){
        this.x = x;
        this.y = y;
        this.radius = rad;
    }
}
