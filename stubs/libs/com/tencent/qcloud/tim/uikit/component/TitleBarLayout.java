// Stand-in for TUIKit's TitleBarLayout: a plain row with a centred title and a right-hand group.
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;

/**
 * Has only a centred title and an empty right group; the real bar also has left and right icons
 * and texts.
 */
public class TitleBarLayout extends LinearLayout implements ITitleBarLayout {

    private final TextView mTitle;
    private final LinearLayout mRightGroup;

    public TitleBarLayout(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        mTitle = new TextView(context);
        mTitle.setGravity(Gravity.CENTER);
        mTitle.setTextSize(17);
        addView(mTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mRightGroup = new LinearLayout(context);
        addView(mRightGroup, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void setTitle(String title, POSITION position) {
        if (position == POSITION.MIDDLE) {
            mTitle.setText(title);
        }
    }

    @Override
    public LinearLayout getRightGroup() {
        return mRightGroup;
    }
}
