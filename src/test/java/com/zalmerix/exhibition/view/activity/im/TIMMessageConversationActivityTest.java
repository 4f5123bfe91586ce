/*
 * Tests one-to-one chat over the IM SDK between seeded users within one test run. Helpers log a
 * user in and open the messages tab, open a chat screen the way the conversation list does, send
 * text through the chat layout, and read its message texts. The first test sends one way, opens
 * that chat from the recipient's list and replies, then checks the reply from the sender's side.
 * The second sends two custom messages and checks that one draws as the goods card and the other
 * as plain text. Calling messagesOf again switches the active user.
 */
package com.zalmerix.exhibition.view.activity.im;

import static com.zalmerix.exhibition.TestScreens.login;
import static com.zalmerix.exhibition.view.fragment.main.OrderHomeFragmentTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.zalmerix.exhibition.AppTestBase;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.model.bean.TIMCustomMsgBean;
import com.zalmerix.exhibition.view.activity.HomeActivity;
import com.zalmerix.exhibition.view.fragment.main.MessageFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class TIMMessageConversationActivityTest extends AppTestBase {

    /** Logs in, opens the home screen (which signs in to IM as that user) and its messages tab. */
    public static HomeActivity messagesOf(String user, String pwd, String userId) {
        login(user, pwd);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Waits until the IM's login user is this id, so later sends are not made as the user
        // signed in before.
        waitFor(() -> userId.equals(V2TIMManager.getInstance().getLoginUser()));
        home.findViewById(R.id.rb_message).performClick();
        return home;
    }

    /**
     * Depth-first search that returns the first view of the type, v itself included, taking
     * children in index order; null if there is none.
     */
    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void send(Activity chat, String text) {
        View layout = chat.findViewById(R.id.chat_layout);
        // Uses the first EditText and first Button found in the layout, so it depends on the input
        // box and send button coming first of their types.
        find(layout, EditText.class).setText(text);
        find(layout, Button.class).performClick();
    }

    /**
     * One segment per message row, each followed by '|'; a row without a TextView adds an empty
     * one, so rows "a" and "b" give "a|b|".
     */
    static String texts(ViewGroup messages) {
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < messages.getChildCount(); i++) {
            TextView t = find(messages.getChildAt(i), TextView.class);
            all.append(t == null ? "" : t.getText()).append('|');
        }
        return all.toString();
    }

    /** The row of the conversation with the peer, once listed. */
    public static TextView conversation(ConversationListLayout list, String peer) {
        // A one-slot array lets the lambda hand back the row, since locals used in lambdas must be
        // effectively final.
        TextView[] row = new TextView[1];
        waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                // The cast assumes each child of the list is a TextView.
                TextView t = (TextView) list.getChildAt(i);
                // Matching the peer followed by a newline means "1002" cannot match a row for
                // "10021".
                if (t.getText().toString().startsWith(peer + "\n")) {
                    row[0] = t;
                    return true;
                }
            }
            return false;
        });
        return row[0];
    }

    /** A chat screen with the peer, opened as a conversation list opens it. */
    public static TIMMessageConversationActivity chatWith(String peer) {
        // These fields copy what the conversation list puts in the "chatInfo" extra, which the
        // first test reads back from a real click.
        ChatInfo info = new ChatInfo();
        info.setType(1);
        info.setId(peer);
        info.setChatName(peer);
        return Robolectric.buildActivity(TIMMessageConversationActivity.class,
                new Intent().putExtra("chatInfo", info)).setup().get();
    }

    @Test
    public void conversationOpensTheChatAndTheReplyReachesThePeer() {
        // lisi writes to zhangsan from a chat screen opened as the conversation list opens it
        messagesOf("lisi", "654321", "1002");
        // User 1002 sends to 1001.
        send(chatWith("1001"), "样品什么时候寄？");

        HomeActivity home = messagesOf("zhangsan", "123456", "1001");
        // tab() comes from another test class and gives the MessageFragment inside the home
        // screen.
        ConversationLayout conversations = tab(home, MessageFragment.class).findViewById(R.id.conversation_layout);
        ConversationListLayout list = conversations.getConversationList();
        TextView row = conversation(list, "1002");
        assertEquals("1002\n样品什么时候寄？", row.getText().toString());
        row.performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        // The row click passes the peer's id inside the serialized ChatInfo.
        assertEquals("1002", ((ChatInfo) open.getSerializableExtra("chatInfo")).getId());
        TIMMessageConversationActivity chat = Robolectric.buildActivity(TIMMessageConversationActivity.class, open).setup().get();
        ViewGroup messages = ((ChatLayout) chat.findViewById(R.id.chat_layout)).getMessageLayout();
        waitFor(() -> texts(messages).endsWith("样品什么时候寄？|"));
        send(chat, "明天寄出");
        // The reply must land right after the message it answers.
        waitFor(() -> texts(messages).endsWith("样品什么时候寄？|明天寄出|"));

        HomeActivity lisi = messagesOf("lisi", "654321", "1002");
        ConversationListLayout lisiList = ((ConversationLayout) tab(lisi, MessageFragment.class)
                .findViewById(R.id.conversation_layout)).getConversationList();
        // From 1002's side, the conversation with 1001 now shows the reply as its last message.
        assertEquals("1001\n明天寄出", conversation(lisiList, "1001").getText().toString());
    }

    @Test
    public void goodsLinkDrawsAsTheGoodsCardOtherCustomTextAsText() {
        // the peer's side: wangwu sends two custom messages to zhangsan
        messagesOf("wangwu", "abc123", "1003");
        for (String msg : new String[] {"http://123.com", "面料样册已发"}) {
            TIMCustomMsgBean bean = new TIMCustomMsgBean();
            bean.setUserName("wangwu");
            bean.setMsg(msg);
            // The custom payload is the bean's JSON as bytes in the default charset, and the null
            // callback ignores the result.
            V2TIMManager.getInstance().sendC2CCustomMessage(new Gson().toJson(bean).getBytes(), "1001", null);
        }
        messagesOf("zhangsan", "123456", "1001");
        // As 1001, opens the chat with the sender 1003.
        TIMMessageConversationActivity chat = chatWith("1003");
        ViewGroup messages = ((ChatLayout) chat.findViewById(R.id.chat_layout)).getMessageLayout();
        waitFor(() -> texts(messages).endsWith("面料样册已发|"));
        // The second-to-last row is the first custom message, which must draw as the goods card.
        View card = messages.getChildAt(messages.getChildCount() - 2);
        TextView sendLink = card.findViewById(R.id.tv_sendurl);
        // The card has no plain text body view.
        assertEquals(null, card.findViewById(R.id.msg_body_tv));
        sendLink.performClick();
        assertEquals("发送链接", ShadowToast.getTextOfLatestToast());
        // After one send the link stops being clickable.
        assertFalse(sendLink.isClickable());
        // The second custom message falls back to a plain text body.
        assertEquals("面料样册已发", ((TextView) messages.getChildAt(messages.getChildCount() - 1)
                .findViewById(R.id.msg_body_tv)).getText().toString());
    }
}
