/*
 * Animates three bars with a runnable that re-posts itself. start() posts tick, which advances
 * step, redraws and schedules itself again every 150 ms until stop() removes it and resets step.
 * onDraw derives each bar's height from playing and step.
 */
package com.zalmerix.exhibition.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * "Now playing" sign: three bars that rise and fall while started and stand still at a low level
 * once stopped.
 */
public class VideoPlayingView extends View {
    private static final int BAR_COUNT = 3;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean playing;
    private int step;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            step++;
            invalidate();
            // The chain keeps running until removeCallbacks in stop(); the playing guard in
            // start() keeps a second chain from being posted.
            postDelayed(this, 150);
        }
    };

    public VideoPlayingView(Context context) {
        this(context, null);
    }

    public VideoPlayingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFD6900);
    }

    public void start() {
        if (!playing) {
            playing = true;
            post(tick);
        }
    }

    public void stop() {
        playing = false;
        removeCallbacks(tick);
        step = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Three bars and two equal gaps make five slots, so a 50 px wide view gives 10 px bars at
        // x = 0, 20 and 40.
        float barWidth = getWidth() / (BAR_COUNT * 2f - 1);
        for (int i = 0; i < BAR_COUNT; i++) {
            // The height fraction stays between 0.3 and 1.0, and the i * 2 offset puts the bars
            // out of step. At step 0, bar 0 is 0.3, bar 1 is 0.3 + 0.7·|sin 1.2| ≈ 0.95, and bar 2
            // is 0.3 + 0.7·|sin 2.4| ≈ 0.77.
            float level = playing ? 0.3f + 0.7f * Math.abs((float) Math.sin((step + i * 2) * 0.6)) : 0.3f;
            float left = i * barWidth * 2;
            canvas.drawRect(left, getHeight() * (1 - level), left + barWidth, getHeight(), paint);
        }
    }
}
