/*
 * Checks that the standalone conversation list shows the same row for a chat as the home screen's
 * messages tab, and that tapping the row opens the chat with that peer. The test first signs in as
 * 1004 through messagesOf and sends a line to 1001, then signs in as 1001, so 1001 has a
 * conversation with 1004 whose last message is known. The conversation, sign-in and tab helpers
 * are shared with the chat and order-tab tests.
 */
package com.zalmerix.exhibition.view.activity.im;

import static com.zalmerix.exhibition.view.activity.im.TIMMessageConversationActivityTest.chatWith;
import static com.zalmerix.exhibition.view.activity.im.TIMMessageConversationActivityTest.conversation;
import static com.zalmerix.exhibition.view.activity.im.TIMMessageConversationActivityTest.messagesOf;
import static com.zalmerix.exhibition.view.activity.im.TIMMessageConversationActivityTest.send;
import static com.zalmerix.exhibition.view.fragment.main.OrderHomeFragmentTest.tab;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.zalmerix.exhibition.AppTestBase;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.view.activity.HomeActivity;
import com.zalmerix.exhibition.view.fragment.main.MessageFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

public class TIMMessageHomeActivityTest extends AppTestBase {

    @Test
    public void listsTheConversationsOfTheMessagesTab() {
        // User 1004 writes to 1001 here, so that after 1001 signs in the list holds a conversation
        // with 1004.
        messagesOf("zhaoliu", "888888", "1004");
        send(chatWith("1001"), "明天展位见");
        HomeActivity home = messagesOf("zhangsan", "123456", "1001");
        // The row text read from the home tab is the expected value for the standalone screen
        // below.
        String inTab = conversation(((ConversationLayout) tab(home, MessageFragment.class)
                .findViewById(R.id.conversation_layout)).getConversationList(), "1004").getText().toString();

        TIMMessageHomeActivity list = Robolectric.buildActivity(TIMMessageHomeActivity.class).setup().get();
        ConversationLayout layout = list.findViewById(R.id.conversation_layout);
        android.widget.TextView row = conversation(layout.getConversationList(), "1004");
        assertEquals(inTab, row.getText().toString());
        // A row's text is the peer id, a newline, then that conversation's last message.
        assertEquals("1004\n明天展位见", inTab);
        row.performClick();
        // The tap starts the chat screen, and the ChatInfo passed under the "chatInfo" key carries
        // the peer id 1004.
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(TIMMessageConversationActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("1004", ((ChatInfo) open.getSerializableExtra("chatInfo")).getId());
    }
}
