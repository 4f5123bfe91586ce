// Stand-in for AndroidPicker's WheelView: shows the items as a plain vertical list.
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class WheelView extends LinearLayout {
    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Lays every item out as a fixed TextView with no scrolling or selected item, unlike the
     * library's wheel.
     */
    public void setData(List<?> data) {
        removeAllViews();
        for (Object item : data) {
            TextView text = new TextView(getContext());
            text.setGravity(Gravity.CENTER);
            text.setPadding(0, 16, 0, 16);
            text.setText(String.valueOf(item));
            addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
