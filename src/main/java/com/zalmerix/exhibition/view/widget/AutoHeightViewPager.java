package com.zalmerix.exhibition.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager of fragment pages that, unless its height is fixed by the layout, takes the height
 * of the page being shown. The adapter's getItem must hand out the fragments it holds, as
 * MainVpAdapter does. The host calls requestLayout after a page change to re-measure.
 */
public class AutoHeightViewPager extends ViewPager {

    public AutoHeightViewPager(Context context) {
        super(context);
    }

    public AutoHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY
                && getAdapter() instanceof FragmentPagerAdapter && getAdapter().getCount() > 0) {
            // the first pass adds the pages, which are then measured at their own height
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            Fragment page = ((FragmentPagerAdapter) getAdapter()).getItem(getCurrentItem());
            View view = page.getView();
            if (view != null && view.getParent() == this) {
                view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(view.getMeasuredHeight(), MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
