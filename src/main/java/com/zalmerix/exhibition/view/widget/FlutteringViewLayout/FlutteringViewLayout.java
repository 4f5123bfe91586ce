/*
 * Adds a heart via FavorLayout.addFavor every 800 ms. The timer starts when the view is attached
 * to a window and stops when it is detached.
 */
package com.zalmerix.exhibition.view.widget.FlutteringViewLayout;

import android.content.Context;
import android.util.AttributeSet;

import com.zalmerix.exhibition.view.widget.FavorLayout.FavorLayout;

/**
 * Hearts that keep floating up on their own, one every 800 ms, while the view is on screen.
 */
public class FlutteringViewLayout extends FavorLayout {
    private final Runnable flutter = new Runnable() {
        @Override
        public void run() {
            addFavor();
            // The runnable posts itself again, which makes the loop.
            postDelayed(this, 800);
        }
    };

    public FlutteringViewLayout(Context context) {
        super(context);
    }

    public FlutteringViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The first heart appears 800 ms after attach, not at once.
        postDelayed(flutter, 800);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the pending post ends the loop, so no hearts are added to a detached view.
        removeCallbacks(flutter);
        super.onDetachedFromWindow();
    }
}
