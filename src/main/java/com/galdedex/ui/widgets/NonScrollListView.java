/*
 * A ListView that measures itself tall enough to show all of its rows at once, leaving scrolling
 * to whatever container holds it.
 */
package com.galdedex.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ListView;

public class NonScrollListView extends ListView {

    public NonScrollListView(Context context) {
        super(context);
    }

    public NonScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NonScrollListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // Measures with an effectively unbounded height so every row is laid out and the list never scrolls.
    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // The top two bits of a MeasureSpec hold the mode, so the size must fit in the remaining
        // bits; shifting MAX_VALUE right by two keeps it in range while exceeding any real content
        // height.
        final int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
        ViewGroup.LayoutParams params = getLayoutParams();
        // Storing the measured height in the layout params keeps the full height on later layout
        // passes.
        params.height = getMeasuredHeight();
    }
}
