/*
 * Works like CustomBottomDialog but centred. It inflates the layout resource under the LoginDialog
 * theme, centres the window at the given width and height, and passes the inflated view to an
 * optional OnLayoutListener for the caller to fill in.
 */
package com.zalmerix.exhibition.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import com.zalmerix.exhibition.R;

public class CustomCenterDialog extends Dialog {
    private final Context context;
    private final int layout;
    private final int height;
    private final int width;
    private View contentView;
    private OnLayoutListener onLayoutListener;
    public CustomCenterDialog(Context context, int layout, int width, int height) {
        super(context, R.style.LoginDialog);
        this.context = context;
        this.layout = layout;
        this.height = height;
        this.width = width;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating with a null parent ignores the root's layout_width and layout_height
        // attributes, so the window size comes from the setLayout call below.
        contentView = View.inflate(context, layout, null);
        setContentView(contentView);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(width, height);
        // Checked only during onCreate, so a listener set after the first show is not called for
        // the view already built.
        if (onLayoutListener != null) {
            onLayoutListener.OnLayout(contentView);
        }
    }

    /**
     * 回调以下当前布局
     */
    public interface OnLayoutListener {
        void OnLayout(View view);
    }

    /**
     * set up view listener
     * @param onLayoutListener
     */
    public void setOnLayoutListener(OnLayoutListener onLayoutListener) {
        this.onLayoutListener = onLayoutListener;
    }
}
