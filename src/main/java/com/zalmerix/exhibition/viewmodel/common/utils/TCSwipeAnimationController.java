package com.zalmerix.exhibition.viewmodel.common.utils;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Slides a view (a live room's control layer) out to the right on a swipe to the right and back
 * in on a swipe to the left.
 */
public class TCSwipeAnimationController {

    private static final long DURATION_MS = 300;

    private final Activity mActivity;
    private final int mTouchSlop;
    private View mAnimationView;
    private float mDownX;
    private float mDownY;
    private boolean mHidden;

    public TCSwipeAnimationController(Activity activity) {
        mActivity = activity;
        mTouchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
    }

    public void setAnimationView(View view) {
        mAnimationView = view;
    }

    /** Takes every touch of the swipe area; acts when a horizontal swipe ends. */
    public boolean processEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mDownX = event.getRawX();
            mDownY = event.getRawY();
        } else if (event.getAction() == MotionEvent.ACTION_UP && mAnimationView != null) {
            float dx = event.getRawX() - mDownX;
            if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(event.getRawY() - mDownY)) {
                if (dx > 0 && !mHidden) {
                    mHidden = true;
                    int width = mActivity.getResources().getDisplayMetrics().widthPixels;
                    mAnimationView.animate().translationX(width).setDuration(DURATION_MS).start();
                } else if (dx < 0 && mHidden) {
                    mHidden = false;
                    mAnimationView.animate().translationX(0).setDuration(DURATION_MS).start();
                }
            }
        }
        return true;
    }
}
