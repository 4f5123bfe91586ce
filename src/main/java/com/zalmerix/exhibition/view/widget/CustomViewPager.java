package com.zalmerix.exhibition.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose height is chosen per page: addHeight records a page's height, setAllHeight
 * gives every page one height, and resetHeight(position) applies the height of that page. Until
 * a height above 0 is known the pager wraps its tallest page.
 */
public class CustomViewPager extends ViewPager {
    private final SparseIntArray heights = new SparseIntArray();
    private int allHeight;
    private int currentHeight;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addHeight(int position, int height) {
        heights.put(position, height);
    }

    public void setAllHeight(int height) {
        allHeight = height;
        for (int i = 0; i < heights.size(); i++) {
            heights.put(heights.keyAt(i), height);
        }
    }

    public void resetHeight(int position) {
        currentHeight = heights.get(position, allHeight);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (currentHeight > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(currentHeight, MeasureSpec.EXACTLY);
        } else if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // the first pass adds the pages, which are then measured at their own height
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
