/*
 * A WebView that checks after every draw whether its content height has changed, and if so passes
 * the new height in pixels to the listener, for example so the parent can resize the view to fit
 * its page.
 */
package com.zalmerix.exhibition.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A WebView that reports the height of its content, in pixels, each time it changes.
 */
public class MyWebView extends WebView {
    private int contentHeight;
    private OnContentChangeListener onContentChangeListener;

    public MyWebView(Context context) {
        super(context);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // getContentHeight is in CSS pixels; multiplying by the scale gives screen pixels.
        int height = (int) (getContentHeight() * getScale());
        // The listener is called only when the height changes, not on every frame. The first call
        // comes once the height is above 0.
        if (height != contentHeight) {
            contentHeight = height;
            if (onContentChangeListener != null) {
                onContentChangeListener.onContentChange(height);
            }
        }
    }

    public void setOnContentChangeListener(OnContentChangeListener onContentChangeListener) {
        this.onContentChangeListener = onContentChangeListener;
    }

    public interface OnContentChangeListener {
        void onContentChange(int height);
    }
}
