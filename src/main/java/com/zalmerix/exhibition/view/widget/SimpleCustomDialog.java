/*
 * Builds a confirm dialog from a fixed layout in onCreate and sizes it to 80% of the screen width.
 * The title and message from the constructor are read only there, so they are fixed when the
 * dialog is first created. The listener is read only when OK is tapped, so it can be set before or
 * after show.
 */
package com.zalmerix.exhibition.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.zalmerix.exhibition.R;

/**
 * Centred confirm dialog with a title (hidden when empty), a message and cancel / OK. Both buttons
 * close it; OK reports "submit" to the listener.
 */
public class SimpleCustomDialog extends Dialog {
    private final String title;
    private final String message;
    private OnItemClickListener onItemClickListener;

    public SimpleCustomDialog(Context context, String title, String message) {
        super(context, R.style.LoginDialog);
        this.title = title;
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_simple_custom);
        Window window = getWindow();
        // The width is 80% of the display width in pixels, cut to an int, so 1080 × 0.8 gives 864
        // px; the height wraps the content.
        window.setLayout((int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(title);
        // A null or empty title hides the view with GONE, so no blank line is left above the
        // message.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.tv_message)).setText(message);
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs; with no listener set, OK only
                // closes it, as cancel does.
                dismiss();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick("submit");
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(String action);
    }
}
