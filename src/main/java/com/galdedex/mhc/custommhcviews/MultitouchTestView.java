/*
 * Tiles the view with a grid of TouchBlock cells and counts down as touches land on each one.
 * setScreenResolutionNew must run first, because it stores the fragment and the pixel size and
 * builds the grid that onDraw and onTouchEvent read. Each down or move event marks any unvisited
 * block under the first pointer as visited. It then lowers remainingBlocks and sends the fragment
 * the rounded-up percentage of blocks still left. When none remain, the completion listener fires,
 * and fading blocks call back through refreshListener to get another draw.
 */
package com.galdedex.mhc.custommhcviews;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.galdedex.mhc.fragments.testsgroupfragments.multitouch.MultitouchTestFragment;
import com.galdedex.mhc.interfaces.ScreenTestCompleteListener;
import com.galdedex.mhc.mhcmodels.OAPointF;

import java.util.ArrayList;
import java.util.Iterator;

public class MultitouchTestView extends View {

    /**
     * Starts in dp, but initBlocks converts it to pixels in place and then widens it, so
     * afterwards it holds pixels.
     */
    private float blockWidth = 48;
    private float blockHeight = 48;
    private int screenWidth, screenHeight;

    /**
     * Holds TouchBlock objects in row-major order, as built by initBlocks.
     */
    private ArrayList blocks;
    /**
     * Floats, so updateProgress divides without integer truncation. remainingBlocks starts at 0
     * and gains 1.0f for each block built.
     */
    private float remainingBlocks, totalBlocks;
    private int remainderX, remainderY, rows, columns;

    public interface RefreshView {
        void doRefresh();
    }

    /**
     * Handed to every block, so a fading block can make this view draw again.
     */
    private RefreshView refreshListener = new RefreshView() {
        @Override
        public void doRefresh() {
            invalidate();
        }
    };

    private Context context;
    private MultitouchTestFragment fragment;
    /**
     * Set on the first down or move, so fragment.startTouchTest runs only once.
     */
    private boolean testStarted;

    private ScreenTestCompleteListener screenTestCompleteListener;

    private void initBlocks() {
        blocks = new ArrayList();
        blockWidth = dpToPx(context, blockWidth);
        blockHeight = dpToPx(context, blockHeight);

        // Worked example at density 3.0 on a 1080 px wide screen: blockWidth becomes 144, columns
        // = 7 and remainderX = 1080 - 1008 = 72.
        columns = (int) ((float) screenWidth / blockWidth);
        rows = (int) ((float) screenHeight / blockHeight);
        remainderX = (int) ((float) screenWidth % blockWidth);
        remainderY = (int) ((float) screenHeight % blockHeight);
        // Spread the leftover pixels: whole pixels per block first, the rest one by one below
        blockHeight = blockHeight + (remainderY / rows);
        remainderY = remainderY % rows;
        // Continuing the example, 72 / 7 adds 10 to make 154 px, and 72 % 7 leaves 2. The first
        // two columns get 155 px, so 2*155 + 5*154 = 1080 fills the width exactly.
        blockWidth = blockWidth + (remainderX / columns);
        remainderX = remainderX % columns;
        float y = 0;
        for (int i = 0; i < rows; i++) {
            float h = blockHeight;
            // The first remainderY rows are each one pixel taller, and remainderY is used up
            // across rows.
            if (remainderY > 0) {
                h = h + 1.0f;
                remainderY--;
            }
            // rr is reset from remainderX for each row, so the same leading columns are widened in
            // every row and the column edges line up.
            float rr = remainderX;
            float x = 0;
            for (int j = 0; j < columns; j++) {
                float w = blockWidth;
                if (rr > 0) {
                    w = w + 1.0f;
                    rr--;
                }
                // The center comes from the running x, y offsets, and TouchBlock rebuilds its
                // rectangle from this center and w, h.
                OAPointF center = new OAPointF((w / 2.0f) + x, (h / 2.0f) + y);
                TouchBlock touchBlock = new TouchBlock(context, center, w, h, refreshListener);
                blocks.add(touchBlock);
                remainingBlocks = remainingBlocks + 1.0f;
                x = x + w;
            }
            y = y + h;
        }
        // Fixed as the denominator for every progress percentage.
        totalBlocks = remainingBlocks;
    }

    private void onBlockTouched(MotionEvent event) {
        Iterator i = blocks.iterator();
        while (i.hasNext()) {
            TouchBlock touchBlock = (TouchBlock) i.next();
            // Skipping visited blocks counts each block once. RectF.contains includes the left and
            // top edges but not the right and bottom, so a point on a shared edge hits only one
            // block.
            if (touchBlock.getFrame().contains((int) event.getX(), (int) event.getY()) && !touchBlock.isVisited()) {
                touchBlock.setVisited(true);
                remainingBlocks = remainingBlocks - 1.0f;
                updateProgress();
            }
        }
        // Redraws after every handled event so newly visited blocks start fading.
        this.invalidate();
    }

    private void updateProgress() {
        // Shows the share still unvisited, rounded up, so it only reads 0 when nothing remains.
        // For example, 1 of 70 left is 1.43, shown as "2".
        String str = String.valueOf((int) Math.ceil((remainingBlocks * 100.0f) / totalBlocks));
        fragment.setTestPercentage(str);
        // The exact comparison holds because remainingBlocks moves only in whole steps of 1.0f.
        // The listener must be set before the last block is touched.
        if (remainingBlocks == 0f)
            screenTestCompleteListener.onTestComplete();
    }

    /**
     * Scales by display density, so 48 dp at density 3.0 gives 144 px.
     */
    public static float dpToPx(Context context, float valueInDp) {

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp, metrics);

    }

    /**
     * x and y are the pixel width and height to tile. Call this before the view draws or receives
     * touches, since both paths use blocks and fragment.
     */
    public void setScreenResolutionNew(int x, int y, MultitouchTestFragment fragment) {
        screenWidth = x;
        this.fragment = fragment;
        screenHeight = y;
        initBlocks();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Iterator i = blocks.iterator();
        while (i.hasNext()) {
            ((TouchBlock) i.next()).drawOnCanvas(canvas);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    public MultitouchTestView(Context context) {
        super(context, null);
        this.context = context;
    }

    public MultitouchTestView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;

    }

    public MultitouchTestView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the first pointer's position is read, for down and move. Other actions, including
        // extra pointers going down, are ignored but still consumed.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_DOWN: {
                if (!testStarted) {
                    testStarted = true;
                    fragment.startTouchTest();
                }
                onBlockTouched(event);
                break;
            }
        }
        // Returning true for every event keeps the rest of the gesture, including moves, coming to
        // this view.
        return true;
    }

    public void setScreenTestCompleteListener(ScreenTestCompleteListener screenTestCompleteListener) {
        this.screenTestCompleteListener = screenTestCompleteListener;
    }
}
