// Stand-in for TUIKit's ChatLayout: title bar, the messages with the peer of its ChatInfo, and an input with a send button that sends a text message to that peer.
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Reloads up to the 100 newest messages with its peer each time that conversation changes, then
 * redraws the whole list; the real layout loads history in pages and offers voice, emoji and other
 * input kinds.
 */
public class ChatLayout extends LinearLayout {

    private final TitleBarLayout mTitleBar;
    private final ScrollView mScrollView;
    private final MessageLayout mMessageLayout;
    private final EditText mInput;
    private final Button mSend;
    private ChatInfo mChatInfo;

    private final V2TIMConversationListener mConversationListener = new V2TIMConversationListener() {
        @Override
        public void onSyncServerFinish() {
            loadMessages();
        }

        @Override
        public void onNewConversation(List<V2TIMConversation> conversationList) {
            onChanged(conversationList);
        }

        @Override
        public void onConversationChanged(List<V2TIMConversation> conversationList) {
            onChanged(conversationList);
        }

        private void onChanged(List<V2TIMConversation> conversationList) {
            for (V2TIMConversation conversation : conversationList) {
                if (mChatInfo != null && conversation.getUserID().equals(mChatInfo.getId())) {
                    loadMessages();
                }
            }
        }
    };

    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTitleBar = new TitleBarLayout(context);
        addView(mTitleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mScrollView = new ScrollView(context);
        mMessageLayout = new MessageLayout(context);
        mScrollView.addView(mMessageLayout);
        addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout inputBar = new LinearLayout(context);
        mInput = new EditText(context);
        inputBar.addView(mInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mSend = new Button(context);
        mSend.setText("发送");
        inputBar.addView(mSend, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(inputBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Wires the send button. */
    public void initDefault() {
        mSend.setOnClickListener(this::sendText);
    }

    public void setChatInfo(ChatInfo chatInfo) {
        mChatInfo = chatInfo;
        mTitleBar.setTitle(chatInfo.getChatName(), TitleBarLayout.POSITION.MIDDLE);
        if (isAttachedToWindow()) {
            V2TIMManager.getConversationManager().addConversationListener(mConversationListener);
        }
        loadMessages();
    }

    public TitleBarLayout getTitleBar() {
        return mTitleBar;
    }

    public MessageLayout getMessageLayout() {
        return mMessageLayout;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mChatInfo != null) {
            V2TIMManager.getConversationManager().addConversationListener(mConversationListener);
            loadMessages();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        V2TIMManager.getConversationManager().removeConversationListener(mConversationListener);
    }

    private void sendText(View v) {
        String text = mInput.getText().toString();
        if (mChatInfo == null || TextUtils.isEmpty(text)) {
            return;
        }
        mInput.setText("");
        // the conversation listener redraws the list once the message is stored
        V2TIMManager.getInstance().sendC2CTextMessage(text, mChatInfo.getId(), null);
    }

    private void loadMessages() {
        // Every ChatInfo is read as a one-to-one chat here, while the real layout also runs group
        // chats.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(mChatInfo.getId(), 100, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> newestFirst) {
                List<MessageInfo> messages = new ArrayList<>();
                for (int i = newestFirst.size() - 1; i >= 0; i--) {
                    MessageInfo info = new MessageInfo();
                    info.setTimMessage(newestFirst.get(i));
                    messages.add(info);
                }
                mMessageLayout.showMessages(messages);
                mScrollView.post(() -> mScrollView.fullScroll(View.FOCUS_DOWN));
            }

            @Override
            public void onError(int code, String desc) {
                mMessageLayout.showMessages(new ArrayList<>());
            }
        });
    }
}
