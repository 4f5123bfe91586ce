/*
 * Inflates the input layout in onCreate, pins the window to the bottom, and routes both the send
 * button and the keyboard's send action into send(). send() reads the field and the checkbox. Both
 * are assigned only in onCreate, so send() relies on the dialog having been created first.
 */
package com.zalmerix.exhibition.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.zalmerix.exhibition.R;

/**
 * Chat input bar at the bottom of a live room. Send (or the keyboard's send key) hands the text
 * and the danmaku switch to the listener, clears the field and closes the bar; empty text is not
 * sent.
 */
public class TextMsgInputDialog extends Dialog {
    private OnTextSendListener onTextSendListener;
    private EditText etInput;
    private CheckBox cbDanmu;

    public TextMsgInputDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_text_msg_input);
        getWindow().setGravity(Gravity.BOTTOM);
        etInput = findViewById(R.id.et_input_message);
        cbDanmu = findViewById(R.id.cb_danmu);
        findViewById(R.id.tv_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only IME_ACTION_SEND is consumed; returning false for any other action leaves it
                // to the EditText's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    send();
                    return true;
                }
                return false;
            }
        });
    }

    private void send() {
        // Trimming turns whitespace-only input such as "   " into an empty string, so it is
        // dropped and the bar stays open.
        String msg = etInput.getText().toString().trim();
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // The field is cleared before dismissing so the next opening starts empty, and msg still
        // holds the text for the listener. The checkbox is read after dismiss and is never reset,
        // so the danmaku choice carries over to the next message.
        etInput.setText("");
        dismiss();
        if (onTextSendListener != null) {
            onTextSendListener.onTextSend(msg, cbDanmu.isChecked());
        }
    }

    public void setOnTextSendListener(OnTextSendListener onTextSendListener) {
        this.onTextSendListener = onTextSendListener;
    }

    public interface OnTextSendListener {
        void onTextSend(String msg, boolean tanmuOpen);
    }
}
