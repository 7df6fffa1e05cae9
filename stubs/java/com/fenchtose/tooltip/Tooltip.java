/*
 * Stand-in for Tooltip (com.fenchtose.tooltip, from the fenchtose tooltip library, which Maven
 * Central does not serve). It keeps the calls this app makes: the Builder chain, Tip and
 * dismiss(boolean). Like the library, the tooltip is a view group added into the given parent: it
 * places the content view next to the anchor, on the side given, and draws the tip between them.
 */
package com.fenchtose.tooltip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public class Tooltip extends ViewGroup {

    public static final int TOP = 0;
    public static final int BOTTOM = 1;
    public static final int LEFT = 2;
    public static final int RIGHT = 3;

    private View anchor;
    private int position;
    private boolean autoAdjust;
    private View content;
    private Tip tip;
    private final Paint tipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path tipPath = new Path();

    private Tooltip(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public void dismiss(boolean animate) {
        final ViewGroup parent = (ViewGroup) getParent();
        if (parent == null) {
            return;
        }
        if (animate) {
            animate().alpha(0f).setDuration(200).withEndAction(() -> parent.removeView(this)).start();
        } else {
            parent.removeView(this);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int[] own = new int[2];
        int[] anchorLocation = new int[2];
        getLocationInWindow(own);
        anchor.getLocationInWindow(anchorLocation);
        int anchorLeft = anchorLocation[0] - own[0];
        int anchorTop = anchorLocation[1] - own[1];
        int anchorCenterX = anchorLeft + anchor.getWidth() / 2;
        int anchorCenterY = anchorTop + anchor.getHeight() / 2;
        int w = content.getMeasuredWidth();
        int h = content.getMeasuredHeight();
        int tipHeight = tip != null ? tip.height : 0;
        int x;
        int y;
        switch (position) {
            case TOP:
                x = anchorCenterX - w / 2;
                y = anchorTop - tipHeight - h;
                break;
            case LEFT:
                x = anchorLeft - tipHeight - w;
                y = anchorCenterY - h / 2;
                break;
            case RIGHT:
                x = anchorLeft + anchor.getWidth() + tipHeight;
                y = anchorCenterY - h / 2;
                break;
            default:
                x = anchorCenterX - w / 2;
                y = anchorTop + anchor.getHeight() + tipHeight;
                break;
        }
        if (autoAdjust) {
            x = Math.max(0, Math.min(x, getWidth() - w));
            y = Math.max(0, Math.min(y, getHeight() - h));
        }
        content.layout(x, y, x + w, y + h);
        buildTipPath(anchorCenterX, anchorCenterY, anchorLeft, anchorTop, x, y, w, h);
    }

    private void buildTipPath(int anchorCenterX, int anchorCenterY, int anchorLeft, int anchorTop,
                              int x, int y, int w, int h) {
        tipPath.reset();
        if (tip == null) {
            return;
        }
        int half = tip.width / 2;
        switch (position) {
            case TOP:
                tipPath.moveTo(anchorCenterX - half, y + h);
                tipPath.lineTo(anchorCenterX + half, y + h);
                tipPath.lineTo(anchorCenterX, anchorTop);
                break;
            case LEFT:
                tipPath.moveTo(x + w, anchorCenterY - half);
                tipPath.lineTo(x + w, anchorCenterY + half);
                tipPath.lineTo(anchorLeft, anchorCenterY);
                break;
            case RIGHT:
                tipPath.moveTo(x, anchorCenterY - half);
                tipPath.lineTo(x, anchorCenterY + half);
                tipPath.lineTo(anchorLeft + anchor.getWidth(), anchorCenterY);
                break;
            default:
                tipPath.moveTo(anchorCenterX - half, y);
                tipPath.lineTo(anchorCenterX + half, y);
                tipPath.lineTo(anchorCenterX, anchorTop + anchor.getHeight());
                break;
        }
        tipPath.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tip != null) {
            tipPaint.setColor(tip.color);
            canvas.drawPath(tipPath, tipPaint);
        }
    }

    /**
     * Size and colour of the tip drawn between the anchor and the content.
     */
    public static class Tip {
        final int width;
        final int height;
        final int color;

        public Tip(int width, int height, int color) {
            this.width = width;
            this.height = height;
            this.color = color;
        }
    }

    public static class Builder {
        private final Context context;
        private View anchor;
        private int position = BOTTOM;
        private boolean autoAdjust;
        private boolean checkForPreDraw;
        private View content;
        private Tip tip;
        private ViewGroup root;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        public Builder anchor(@NonNull View view, int position) {
            this.anchor = view;
            this.position = position;
            return this;
        }

        public Builder autoAdjust(boolean autoAdjust) {
            this.autoAdjust = autoAdjust;
            return this;
        }

        public Builder checkForPreDraw(boolean check) {
            this.checkForPreDraw = check;
            return this;
        }

        public Builder content(@NonNull View view) {
            this.content = view;
            return this;
        }

        public Builder withTip(Tip tip) {
            this.tip = tip;
            return this;
        }

        public Builder into(@NonNull ViewGroup root) {
            this.root = root;
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        /**
         * Adds the tooltip to the root view group. When the anchor has not been laid out yet and
         * checkForPreDraw is set, the tooltip waits for it before it is added.
         */
        public Tooltip show() {
            final Tooltip tooltip = new Tooltip(context);
            tooltip.anchor = anchor;
            tooltip.position = position;
            tooltip.autoAdjust = autoAdjust;
            tooltip.content = content;
            tooltip.tip = tip;
            tooltip.addView(content);
            if (checkForPreDraw && !anchor.isLaidOut()) {
                anchor.post(() -> root.addView(tooltip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)));
            } else {
                root.addView(tooltip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
            return tooltip;
        }
    }
}
