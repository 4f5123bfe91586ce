// Stand-in for TUIKit's MessageLayout: one plain row per message, oldest first; own messages on the right, text as text, custom messages drawn by the app's listener.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

public class MessageLayout extends LinearLayout {

    private IOnCustomMessageDrawListener mOnCustomMessageDrawListener;
    private int mAvatarRadius;
    private List<MessageInfo> mMessages = new ArrayList<>();

    private static class MessageRow extends LinearLayout implements ICustomMessageViewGroup {

        MessageRow(Context context) {
            super(context);
        }

        @Override
        public void addMessageItemView(View view) {
            addView(view);
        }

        @Override
        public void addMessageContentView(View view) {
            addView(view);
        }
    }

    public MessageLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    /**
     * The radius is only stored. This stub draws no avatars, while TUIKit uses the radius to round
     * avatar corners.
     */
    public void setAvatarRadius(int radius) {
        mAvatarRadius = radius;
    }

    public void setOnCustomMessageDrawListener(IOnCustomMessageDrawListener listener) {
        mOnCustomMessageDrawListener = listener;
        showMessages(mMessages);
    }

    public void showMessages(List<MessageInfo> messages) {
        mMessages = messages;
        removeAllViews();
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        for (MessageInfo info : messages) {
            V2TIMMessage msg = info.getTimMessage();
            MessageRow row = new MessageRow(getContext());
            row.setPadding(pad, pad, pad, pad);
            row.setGravity(msg.isSelf() ? Gravity.END : Gravity.START);
            if (msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM && mOnCustomMessageDrawListener != null) {
                mOnCustomMessageDrawListener.onDraw(row, info);
            } else {
                TextView text = new TextView(getContext());
                // Elements other than text and custom all get this placeholder, while TUIKit draws
                // images, voice, video and files with their own views.
                text.setText(msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT ? msg.getTextElem().getText() : "[自定义消息]");
                row.addMessageContentView(text);
            }
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
