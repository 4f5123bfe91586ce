/*
 * A Dialog that fills the shared simple layout with a confirmation text built from the kind
 * string. Cancel only closes it. OK closes it and then passes "submit" to the listener, if one is
 * set.
 */
package com.zalmerix.exhibition.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalmerix.exhibition.R;

/**
 * Asks whether to stop following a user or an exhibitor (kind is the word shown, e.g. "用户").
 * Both buttons close it; OK reports "submit" to the listener.
 */
public class MineCancelFollowDialog extends Dialog {
    private final String kind;
    private OnItemClickListener onItemClickListener;

    public MineCancelFollowDialog(Context context, String kind) {
        // Uses the LoginDialog theme, which the search filter dialog uses too.
        super(context, R.style.LoginDialog);
        this.kind = kind;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_simple_custom);
        // The window size is set after setContentView, at 80% of the screen width.
        getWindow().setLayout((int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        // The shared layout's title is not used here; only the message shows.
        findViewById(R.id.tv_title).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.tv_message)).setText(getContext().getString(R.string.wa_cancel_follow_message, kind));
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the listener runs, so the listener may open another
                // dialog.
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
