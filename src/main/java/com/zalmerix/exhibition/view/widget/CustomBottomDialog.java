/*
 * A plain Dialog themed with R.style.LoginDialog. It inflates a given layout resource and pins its
 * window to the bottom at the requested width and height. It then passes the inflated view to an
 * optional OnLayoutListener so the caller can bind it.
 */
package com.zalmerix.exhibition.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import com.zalmerix.exhibition.R;

public class CustomBottomDialog extends Dialog {
    private final Context context;
    private final int width;
    private final int height;
    private final int layout;
    private View contentView;
    private OnLayoutListener onLayoutListener;
    /**
     * width and height go straight to Window.setLayout, so they are pixel sizes or LayoutParams
     * constants such as MATCH_PARENT.
     */
    public CustomBottomDialog(Context context, int layout, int width, int height) {
        super(context, R.style.LoginDialog);
        this.context = context;
        this.layout = layout;
        this.height = height;
        this.width = width;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView = View.inflate(context, layout, null);
        setContentView(contentView);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(width, height);
        // The listener is only checked in onCreate, which runs on the first show, so it must be
        // set before then.
        if (onLayoutListener != null) {
            onLayoutListener.OnLayout(contentView);
        }
    }

    public interface OnLayoutListener {
        void OnLayout(View view);
    }

    public void setOnLayoutListener(OnLayoutListener onLayoutListener) {
        this.onLayoutListener = onLayoutListener;
    }
}
