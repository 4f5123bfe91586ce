/*
 * Robolectric tests of the messages tab. When signed out, opening it shows a toast and the login
 * dialog. When signed in, it shows reply and praise badges and opens the two lists behind them.
 * messagesTab builds a home screen and only switches to the tab after IM sign-in has stored an app
 * id. The tests use login and row from TestScreens, and tab and pause from OrderHomeFragmentTest.
 */
package com.zalmerix.exhibition.view.fragment.main;

import static com.zalmerix.exhibition.TestScreens.login;
import static com.zalmerix.exhibition.view.fragment.main.OrderHomeFragmentTest.pause;
import static com.zalmerix.exhibition.TestScreens.row;
import static com.zalmerix.exhibition.view.fragment.main.OrderHomeFragmentTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.zalmerix.exhibition.AppTestBase;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.server.BackendServer;
import com.zalmerix.exhibition.view.activity.HomeActivity;
import com.zalmerix.exhibition.view.activity.homeactivity.ReceivedPraiseActivity;
import com.zalmerix.exhibition.view.activity.homeactivity.ReplyToMyActivity;
import com.zalmerix.exhibition.view.widget.LoginDialog;
import com.zalmerix.exhibition.viewmodel.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MessageFragmentTest extends AppTestBase {

    /** Opens the messages tab of a new home screen once IM sign-in is done. */
    static HomeActivity messagesTab() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The stored app id reads "-1" until IM sign-in records one, so the tab click waits until
        // then.
        waitFor(() -> !SharedPreferencesUtils.INSTANCE.getSdkAppID().equals("-1"));
        home.findViewById(R.id.rb_message).performClick();
        return home;
    }

    @Test
    public void badgesCountRepliesAndPraisedFeedsOrAskForLogin() {
        HomeActivity out = Robolectric.buildActivity(HomeActivity.class).setup().get();
        out.findViewById(R.id.rb_message).performClick();
        // Runs one second of main-looper time so the posted toast and dialog have appeared before
        // they are checked.
        pause(1000);
        assertTrue(ShadowToast.showedToast("请先登录"));
        assertEquals(LoginDialog.class, ShadowDialog.getLatestDialog().getClass());
        // Signed out, the reply badge stays invisible rather than showing a count.
        assertEquals(View.INVISIBLE, tab(out, MessageFragment.class).findViewById(R.id.tv_num_reply).getVisibility());

        // Logging in before messagesTab makes the new home screen start signed in.
        login("zhangsan", "123456");
        View root = tab(messagesTab(), MessageFragment.class);
        TextView reply = root.findViewById(R.id.tv_num_reply);
        TextView praise = root.findViewById(R.id.tv_num_praise);
        waitFor(() -> reply.getVisibility() == View.VISIBLE && praise.getVisibility() == View.VISIBLE);
        // three comments of others to zhangsan; two of his feeds liked by others
        assertEquals("3", reply.getText().toString());
        // The badges show counts from the backend: 3 replies and 2 praised feeds, matching the
        // data described above.
        assertEquals("2", praise.getText().toString());

        // a session the server no longer knows: no counts come back and both badges hide
        BackendServer.store().tokens.clear();
        SmartRefreshLayout refresh = root.findViewById(R.id.refreshlayout);
        // Waits for the first refresh to settle, so the one started below is a separate refresh.
        waitFor(() -> refresh.getState() == RefreshState.None);
        refresh.autoRefresh();
        // The wait also requires the refresh state back at None, so the refresh has finished and
        // not just started.
        waitFor(() -> reply.getVisibility() == View.INVISIBLE && praise.getVisibility() == View.INVISIBLE
                && refresh.getState() == RefreshState.None);
    }

    @Test
    public void praiseAndReplyListsOpenFromTheTab() {
        login("zhangsan", "123456");
        HomeActivity home = messagesTab();
        View root = tab(home, MessageFragment.class);
        root.findViewById(R.id.ll_praise).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(ReceivedPraiseActivity.class.getName(), intent.getComponent().getClassName());
        // The activity is built with the intent the tab started, so it receives the same extras.
        ReceivedPraiseActivity praised = Robolectric.buildActivity(ReceivedPraiseActivity.class, intent).setup().get();
        RecyclerView feeds = praised.findViewById(R.id.rv_list);
        waitFor(() -> feeds.getAdapter().getItemCount() == 2);
        // Row 0 is the most recently praised feed; the second row belongs to a different author.
        View newest = row(feeds, 0);
        assertEquals("参加智能制造论坛的收获。", ((TextView) newest.findViewById(R.id.tv_frompage)).getText().toString());
        assertEquals("王五", ((TextView) newest.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("赵六", ((TextView) row(feeds, 1).findViewById(R.id.tv_name)).getText().toString());

        root.findViewById(R.id.ll_reply).performClick();
        intent = shadowOf(home).getNextStartedActivity();
        assertEquals(ReplyToMyActivity.class.getName(), intent.getComponent().getClassName());
        ReplyToMyActivity replies = Robolectric.buildActivity(ReplyToMyActivity.class, intent).setup().get();
        RecyclerView rows = replies.findViewById(R.id.rv_list);
        // The reply list holds three rows, the same number as the reply badge showed.
        waitFor(() -> rows.getAdapter().getItemCount() == 3);
    }
}
