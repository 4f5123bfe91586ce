package com.zalmerix.exhibition.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

/**
 * A list row that swipes left to reveal its menu. It holds one horizontal layout with the row
 * content first and the menu (ll_menu) after it; the content is as wide as the row. On release the
 * row snaps open when dragged past half the menu's width, else shut. Opening tells the
 * OnItemOpenListener, so the list can close the row that was open before.
 */
public class SlidingMenu extends HorizontalScrollView {
    private boolean open;
    private OnItemOpenListener onItemOpenListener;

    public SlidingMenu(Context context) {
        this(context, null);
    }

    public SlidingMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ViewGroup wrapper = (ViewGroup) getChildAt(0);
        wrapper.getChildAt(0).getLayoutParams().width = MeasureSpec.getSize(widthMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            int menuWidth = ((ViewGroup) getChildAt(0)).getChildAt(1).getWidth();
            if (getScrollX() > menuWidth / 2) {
                openMenu(menuWidth);
            } else {
                closeMenu();
            }
            return true;
        }
        return super.onTouchEvent(ev);
    }

    private void openMenu(int menuWidth) {
        smoothScrollTo(menuWidth, 0);
        if (!open) {
            open = true;
            if (onItemOpenListener != null) {
                onItemOpenListener.OnItemOpen(this);
            }
        }
    }

    public void closeMenu() {
        smoothScrollTo(0, 0);
        open = false;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOnItemOpenListener(OnItemOpenListener onItemOpenListener) {
        this.onItemOpenListener = onItemOpenListener;
    }

    public interface OnItemOpenListener {
        void OnItemOpen(SlidingMenu slidingMenu);
    }
}
