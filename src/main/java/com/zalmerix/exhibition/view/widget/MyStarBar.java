/*
 * A custom View that draws five stars in equal cells. Each star is first drawn grey, then drawn
 * gold clipped to its filled fraction. setStarRating clamps the rating to 0..5 and redraws.
 * onTouchEvent maps the touch x position to a rating rounded up to half a star, unless the bar is
 * an indicator.
 */
package com.zalmerix.exhibition.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five stars filled up to the rating, in half steps. Unless it is an indicator, tapping or dragging
 * across it sets the rating; as an indicator it is read-only and passes clicks on.
 */
public class MyStarBar extends View {
    private static final int STAR_COUNT = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private float starRating;
    private boolean isIndicator;

    public MyStarBar(Context context) {
        this(context, null);
    }

    public MyStarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIsIndicator(boolean isIndicator) {
        this.isIndicator = isIndicator;
    }

    public void setStarRating(float starRating) {
        // Values outside 0..5 are clamped; e.g. 7 becomes 5 and -1 becomes 0.
        this.starRating = Math.max(0, Math.min(STAR_COUNT, starRating));
        invalidate();
    }

    public float getStarRating() {
        return starRating;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A star is 20 dp square, so the wanted size is 100 dp by 20 dp, and resolveSize applies
        // the parent's limits.
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * STAR_COUNT, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / (float) STAR_COUNT;
        // The radius is 45% of the smaller of the cell width and the view height, so stars fit
        // with a small gap.
        float radius = Math.min(cell, getHeight()) * 0.45f;
        for (int i = 0; i < STAR_COUNT; i++) {
            float cx = cell * i + cell / 2;
            float cy = getHeight() / 2f;
            setStarPath(cx, cy, radius);
            paint.setColor(0xFFDDDDDD);
            canvas.drawPath(star, paint);
            // How much of star i is filled, from 0 to 1; with rating 3.5, star 3 gets 0.5 and its
            // left half is clipped gold.
            float fill = Math.max(0, Math.min(1, starRating - i));
            if (fill > 0) {
                canvas.save();
                canvas.clipRect(cx - radius, 0, cx - radius + 2 * radius * fill, getHeight());
                paint.setColor(0xFFFFB400);
                canvas.drawPath(star, paint);
                canvas.restore();
            }
        }
    }

    /**
     * A five-pointed star around (cx, cy), point up.
     */
    private void setStarPath(float cx, float cy, float radius) {
        star.reset();
        for (int k = 0; k < 10; k++) {
            // Ten points 36° apart, starting at -90° so the first point is straight up. Even k are
            // outer tips and odd k are inner corners at 40% of the radius.
            double angle = Math.PI / 5 * k - Math.PI / 2;
            float r = k % 2 == 0 ? radius : radius * 0.4f;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (k == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isIndicator) {
            return super.onTouchEvent(event);
        }
        // E.g. a touch at 43% of the width gives 2.15 stars, ceil(4.3) / 2 = 2.5. Any touch left
        // of the view ends up 0, and one right of it ends up 5 after clamping.
        float stars = event.getX() / getWidth() * STAR_COUNT;
        setStarRating((float) Math.ceil(stars * 2) / 2);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // performClick on release keeps click listeners and accessibility working, because the
            // event is consumed here.
            performClick();
        }
        return true;
    }
}
