/*
 * Draws one dot per ViewPager page and fills the dot of the selected page. setViewPager records
 * the current item and installs a listener that updates currentPage and redraws. onDraw reads the
 * page count from the adapter on every draw.
 */
package com.galdedex.assistmanager.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.galdedex.assistmanager.R;

/**
 * A row of dots under a ViewPager, one for each page, with the current page's dot filled.
 */
public class CirclePageIndicator extends View {

    private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private ViewPager viewPager;
    private int currentPage;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        pagePaint.setColor(ContextCompat.getColor(context, R.color.assist_dot_inactive));
        fillPaint.setColor(ContextCompat.getColor(context, R.color.assist_dot_active));
        // Four density-independent pixels converted to screen pixels; for example, 8 px at density
        // 2.
        radius = 4 * getResources().getDisplayMetrics().density;
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        currentPage = pager.getCurrentItem();
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                invalidate();
            }
        });
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until a pager that has an adapter is set.
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        int count = viewPager.getAdapter().getCount();
        float gap = radius * 3;
        // Centres the row, because the first and last dot centres lie (count - 1) * gap apart.
        // Example: width 300, radius 8 and gap 24 with three pages give startX 126 and centres at
        // 126, 150 and 174.
        float startX = (getWidth() - (count - 1) * gap) / 2f;
        float centerY = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            // If currentPage lies outside 0 to count - 1, every dot is drawn with pagePaint.
            canvas.drawCircle(startX + i * gap, centerY, radius, i == currentPage ? fillPaint : pagePaint);
        }
    }
}
