/*
 * Draws a dashed horizontal line along the top edge of the view, as long as the full display
 * width. The dash effect is built once in the constructor, and the paint and path are reset and
 * reconfigured on every draw.
 */
package com.zalmerix.exhibition.view.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;

/**
 * 功能：Android自定义view画虚线
 */
public class DashLine extends View {

    private Paint mPaint;
    private Path mPath;
    private int distance = 10;
    private PathEffect mPathEffect;
    private Context mContext;

    /**
     * This is the only constructor, so the view is created from XML. Its context must be an
     * Activity, because onDraw casts it.
     */
    public DashLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mPaint = new Paint();
        mPath = new Path();
        // The pattern draws 10px, skips 10px and repeats. The phase of 1 shifts the start of the
        // pattern by one pixel.
        mPathEffect = new DashPathEffect(new float[]{distance, distance, distance, distance}, 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.reset();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.parseColor("#DCDCE2"));
        mPaint.setStrokeWidth(3);
        mPath.reset();

        WindowManager wm = ((Activity) mContext).getWindowManager();
        // The line spans the display width rather than the view's own width, so it runs from x=0
        // to the screen width at y=0.
        int w = wm.getDefaultDisplay().getWidth();
        mPath.lineTo(w, 0);
        mPaint.setPathEffect(mPathEffect);//设置path路径效果
        canvas.drawPath(mPath, mPaint);//画出path

    }
}
