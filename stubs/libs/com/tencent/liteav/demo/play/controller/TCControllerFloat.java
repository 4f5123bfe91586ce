// Stand-in for the SuperPlayer kit's TCControllerFloat (LiteAV demo module): a small window holding a video view.
package com.tencent.liteav.demo.play.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Tapping the window asks to go back to the normal window mode (1); its close mark reports a back
 * press from float mode (3).
 */
public class TCControllerFloat extends FrameLayout {
    private final TXCloudVideoView floatVideoView;
    private IControllerCallback callback;

    public TCControllerFloat(Context context) {
        this(context, null);
    }

    public TCControllerFloat(Context context, AttributeSet attrs) {
        super(context, attrs);
        floatVideoView = new TXCloudVideoView(context);
        addView(floatVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        TextView close = new TextView(context);
        close.setText("×");
        close.setPadding(16, 8, 16, 8);
        close.setOnClickListener(v -> {
            if (callback != null) callback.onBackPressed(3);
        });
        addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        setOnClickListener(v -> {
            if (callback != null) callback.onSwitchPlayMode(1);
        });
    }

    public void setCallback(IControllerCallback callback) {
        this.callback = callback;
    }

    public TXCloudVideoView getFloatVideoView() {
        return floatVideoView;
    }
}
