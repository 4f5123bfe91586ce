// Stand-in for TUIKit's ConversationListLayout: one plain row per conversation of the signed-in user (peer and last message), newest first.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.List;

public class ConversationListLayout extends LinearLayout {

    public interface OnItemClickListener {
        void onItemClick(View view, int position, ConversationInfo messageInfo);
    }

    private OnItemClickListener mOnItemClickListener;
    private boolean mInitialized;

    private final V2TIMConversationListener mConversationListener = new V2TIMConversationListener() {
        @Override
        public void onSyncServerFinish() {
            refresh();
        }

        @Override
        public void onNewConversation(List<V2TIMConversation> conversationList) {
            refresh();
        }

        @Override
        public void onConversationChanged(List<V2TIMConversation> conversationList) {
            refresh();
        }
    };

    public ConversationListLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    void init() {
        mInitialized = true;
        if (isAttachedToWindow()) {
            V2TIMManager.getConversationManager().addConversationListener(mConversationListener);
        }
        refresh();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mInitialized) {
            V2TIMManager.getConversationManager().addConversationListener(mConversationListener);
            refresh();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        V2TIMManager.getConversationManager().removeConversationListener(mConversationListener);
    }

    private void refresh() {
        V2TIMManager.getConversationManager().getConversationList(0, 100, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                showConversations(result.getConversationList());
            }

            @Override
            public void onError(int code, String desc) {
                removeAllViews();
            }
        });
    }

    private void showConversations(List<V2TIMConversation> conversations) {
        removeAllViews();
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < conversations.size(); i++) {
            V2TIMConversation conversation = conversations.get(i);
            ConversationInfo info = new ConversationInfo();
            // Id and title are both the peer's user ID, while TUIKit titles a row with the
            // conversation's show name.
            info.setId(conversation.getUserID());
            info.setTitle(conversation.getUserID());
            V2TIMMessage last = conversation.getLastMessage();
            // Each row is one text view with the title and last message only, while TUIKit's rows
            // also show the avatar, unread count and time.
            TextView row = new TextView(getContext());
            row.setPadding(pad, pad, pad, pad);
            row.setText(info.getTitle() + "\n" + (last.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT ? last.getTextElem().getText() : "[自定义消息]"));
            final int position = i;
            row.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position, info);
                }
            });
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
