/*
 * Tests the viewer's live room, AudienceActivity, end to end against the backend store and the IM
 * SDK. It covers opening rooms through the web shell's JavaScript bridge, room chat, and who
 * enters and leaves as seen by an anchor listener. It also covers the play address, retry without
 * network, replay themes and the replay strip, following, chat sending, SMS and password login,
 * batched likes, share and report, products, and customer service. Screens opened through start()
 * are recorded so closeStarted() can destroy them after each test. fromShell, openFromShell,
 * signIn, signOut and popupView are public static so other tests can reuse them. Live-room tests
 * log IM in as anchor 1002 to create group 5001, and the @After method dismisses that group.
 */
package com.zalmerix.exhibition.view.activity.pushlive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMGroupListener;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.liteav.demo.play.SuperPlayerView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import com.tencent.smtt.sdk.WebView;
import com.zalmerix.exhibition.AppTestBase;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.TestScreens;
import com.zalmerix.exhibition.model.bean.LiveDetListBean;
import com.zalmerix.exhibition.server.BackendServer;
import com.zalmerix.exhibition.view.activity.MainActivity;
import com.zalmerix.exhibition.model.global.Api;
import com.zalmerix.exhibition.view.widget.BottomElectronicBusinessCardDialog;
import com.zalmerix.exhibition.view.widget.BottomLoginDialog;
import com.zalmerix.exhibition.view.widget.BottomShopFansDialog;
import com.zalmerix.exhibition.viewmodel.common.msg.TCChatEntity;
import com.zalmerix.exhibition.viewmodel.utils.FinishActivityManager;
import com.zalmerix.exhibition.viewmodel.utils.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class AudienceActivityTest extends AppTestBase {

    /**
     * Set by fromShell to the newest shell, so a test can still read its strings and toasts when
     * fromShell returns null.
     */
    static MainActivity lastShell;
    /**
     * Shared by every test in the class. closeStarted() empties it after destroying each recorded
     * screen.
     */
    private static final List<ActivityController<?>> started = new ArrayList<>();

    /** Starts a screen; closeStarted() destroys it after the test. */
    public static <T extends android.app.Activity> T start(Class<T> type, Intent intent) {
        // setup() runs the screen through create, start and resume before its controller is
        // recorded.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        started.add(c);
        return c.get();
    }

    public static void closeStarted() {
        // Screens are destroyed newest first, so a screen goes before the one that opened it.
        for (int i = started.size() - 1; i >= 0; i--) {
            started.get(i).pause().stop().destroy();
        }
        started.clear();
    }

    /** The shell, as its page calls the bridge; the screen of that type it opens, or null after a toast. */
    public static Intent fromShell(Class<?> type, Consumer<MainActivity.JsBridge> page) {
        // Each call starts a fresh shell, and that shell is also recorded for closing.
        MainActivity main = start(MainActivity.class, null);
        lastShell = main;
        WebView web = main.findViewById(R.id.webview);
        // Takes the object registered as "App" on the underlying Android WebView and passes it to
        // page, as the page's JavaScript would call it.
        page.accept((MainActivity.JsBridge) shadowOf((android.webkit.WebView) web.getView()).getJavascriptInterface("App"));
        // The toast count is taken before the call, so a new toast can be told apart from older
        // ones.
        int toasts = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getShownToasts().size();
        Intent[] next = new Intent[1];
        // Polls until either a started intent for type is found or a new toast appears. Intents
        // for other targets are drained and dropped, and the one-slot array carries the match out
        // of the lambda.
        waitFor(() -> {
            // (permission requests of earlier screens are started activities too)
            for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) {
                    next[0] = i;
                    return true;
                }
            }
            return shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getShownToasts().size() > toasts;
        });
        // Null when the wait ended on a toast rather than on a matching screen.
        return next[0];
    }

    public static Intent openFromShell(String roomId) {
        return fromShell(AudienceActivity.class, page -> page.openLiveRoom(roomId));
    }

    @Test
    public void shellOpensLiveReplayOrSaysAboutToBegin() {
        // Room 5001 is live: its bean has is_live "1" and supplier 1002, and no cover path is
        // passed.
        Intent live = openFromShell("5001");
        assertEquals(AudienceActivity.class.getName(), live.getComponent().getClassName());
        LiveDetListBean bean = live.getParcelableExtra("LIVE_INFO_BEAN");
        assertEquals("1", bean.is_live());
        assertEquals("1002", bean.getSupplier_info().getUser_id());
        assertNull(live.getStringExtra("BITMAP_CACHE_PATH"));

        // Room 5002 is a replay, so a cover file named live_5002.png is written and its path is
        // passed with the intent.
        Intent replay = openFromShell("5002");
        String cover = replay.getStringExtra("BITMAP_CACHE_PATH");
        assertTrue(cover.endsWith("/live_5002.png"));
        assertTrue(new File(cover).length() > 0);
        // On a phone the room crosses to the screen in a parcel: it comes back whole.
        LiveDetListBean room = replay.getParcelableExtra("LIVE_INFO_BEAN");
        // The bean is written to a Parcel and the position is reset to 0 before reading it back,
        // since reading otherwise starts at the end of the written data.
        android.os.Parcel parcel = android.os.Parcel.obtain();
        room.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertEquals(room, LiveDetListBean.CREATOR.createFromParcel(parcel));
        // The replay's video_time maps key "3" to "95".
        assertEquals("95", room.getVideo_time().get("3"));

        // Room 5003 has not begun, so no screen opens and the shell shows the aboutbegin_content
        // toast.
        assertNull(openFromShell("5003"));
        assertEquals(lastShell.getString(R.string.aboutbegin_content), ShadowToast.getTextOfLatestToast());
    }


    /**
     * One IM manager instance for the whole test; each im.login switches which user the following
     * calls act as.
     */
    private final V2TIMManager im = V2TIMManager.getInstance();
    /** What the anchor's phone sees in its room: members coming and going, messages. */
    private final List<String> anchorSaw = new ArrayList<>();
    /**
     * Decodes each custom message's bytes as UTF-8 and records the text in anchorSaw.
     */
    private final V2TIMAdvancedMsgListener anchorInbox = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            anchorSaw.add(new String(msg.getCustomElem().getData(), StandardCharsets.UTF_8));
        }
    };

    /** The session as the app's login stores it. */
    public static void signIn(String id, String name) {
        // The backend maps "token" plus id to id, and the preferences get the same token, the id
        // and the name.
        BackendServer.store().tokens.put("token" + id, id);
        SharedPreferencesUtils.INSTANCE.setTOKEN("token" + id);
        SharedPreferencesUtils.INSTANCE.setID(id);
        SharedPreferencesUtils.INSTANCE.setUSER_NAME(name);
    }

    /** Logged out, as the shell leaves it when the page has no user. */
    public static void signOut() {
        // Empty strings here, not "-1"; the password-login test checks that the id is still ""
        // after failed attempts.
        SharedPreferencesUtils.INSTANCE.setTOKEN("");
        SharedPreferencesUtils.INSTANCE.setID("");
    }

    /** The anchor (lisi) is live in room 5001 on another phone; the viewer opens it from the shell. */
    private AudienceActivity watchLive() {
        // As anchor 1002, creates AV chat room group 5001 and registers listeners that record
        // members entering and leaving, and messages, into anchorSaw. Then the viewer screen is
        // opened from the shell.
        im.login("1002", "sig", null);
        im.createGroup(V2TIMManager.GROUP_TYPE_AVCHATROOM, "5001", "5001", null);
        im.setGroupListener(new V2TIMGroupListener() {
            @Override
            public void onMemberEnter(String groupID, List<V2TIMGroupMemberInfo> memberList) {
                anchorSaw.add("enter " + memberList.get(0).getUserID());
            }

            @Override
            public void onMemberLeave(String groupID, V2TIMGroupMemberInfo member) {
                anchorSaw.add("leave " + member.getUserID());
            }
        });
        V2TIMManager.getMessageManager().addAdvancedMsgListener(anchorInbox);
        AudienceActivity a = start(AudienceActivity.class, openFromShell("5001"));
        // The enter event is matched against the id in the preferences, so signIn must run before
        // watchLive.
        waitFor(() -> anchorSaw.contains("enter " + SharedPreferencesUtils.INSTANCE.getID()));
        // entered once the room's play address is playing: the viewer tells the room it came
        waitFor(() -> anchorSaw.stream().anyMatch(m -> m.contains("\"cmd\":\"2\"")));
        return a;
    }

    /** Another viewer's phone says something in the room (a room message of the live-room core). */
    private void otherViewerSends(String json) {
        // Sent as whichever user IM last logged in as, with normal priority.
        im.sendGroupCustomMessage(json.getBytes(StandardCharsets.UTF_8), "5001", V2TIMMessage.V2TIM_PRIORITY_NORMAL, null);
    }

    /**
     * Copies the chat list adapter's items in display order.
     */
    private static List<TCChatEntity> chat(AudienceActivity a) {
        ListView list = a.findViewById(R.id.im_msg_listview);
        List<TCChatEntity> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            out.add((TCChatEntity) list.getAdapter().getItem(i));
        }
        return out;
    }

    @After
    public void anchorEndsTheRoom() {
        // Screens are closed first. IM logs in as 1002 again because a test may have switched
        // users, then the group listener is cleared, room 5001 is dismissed, and the looper is
        // idled to run what is left.
        closeStarted();
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(anchorInbox);
        im.login("1002", "sig", null);
        im.setGroupListener(null);
        im.dismissGroup("5001", null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void watchingLiveShowsTheAnchorTheChatAndWhoComesAndGoes() {
        signIn("1001", "张三");
        AudienceActivity a = watchLive();
        assertEquals("华彩纺织有限公司", ((TextView) a.findViewById(R.id.tv_anchor_name)).getText().toString());

        // Viewer 1003 joins and sends a cmd 2 message, a text message and a cmd 3 message. These
        // show as a join_live line, the text with its sender, and an out_live line.
        im.login("1003", "sig", null);
        im.joinGroup("5001", null, null);
        otherViewerSends("{\"type\":\"custom\",\"cmd\":\"2\",\"userName\":\"王五\"}");
        otherViewerSends("{\"type\":\"text\",\"userName\":\"王五\",\"msg\":\"有现货吗\"}");
        otherViewerSends("{\"type\":\"custom\",\"cmd\":\"3\",\"userName\":\"王五\"}");
        shadowOf(Looper.getMainLooper()).idle();
        List<TCChatEntity> chat = chat(a);
        assertEquals(3, chat.size());
        assertEquals("王五" + a.getString(R.string.join_live), chat.get(0).getContent());
        assertEquals("有现货吗", chat.get(1).getContent());
        assertEquals("王五", chat.get(1).getSenderName());
        assertEquals("王五" + a.getString(R.string.out_live), chat.get(2).getContent());

        // Past 1000 lines the oldest go, down to 900, before the new line.
        for (int i = 0; i < 999; i++) {
            otherViewerSends("{\"type\":\"text\",\"userName\":\"王五\",\"msg\":\"m" + i + "\"}");
        }
        shadowOf(Looper.getMainLooper()).idle();
        chat = chat(a);
        // 3 earlier lines plus 999 make 1002. The result is 901 lines from m98 to m998, so the
        // first 101 lines (the 3 earlier ones and m0 to m97) were dropped.
        assertEquals(901, chat.size());
        assertEquals("m98", chat.get(0).getContent());
        assertEquals("m998", chat.get(900).getContent());

        // IM is switched back to 1001 so that closing the room reports 1001 leaving.
        im.login("1001", "sig", null);
        a.findViewById(R.id.iv_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(anchorSaw.contains("leave 1001"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void aViewerPlaysTheRoomsPlayAddressFromTheBackend() {
        signIn("1001", "张三");
        watchLive();
        // The player is handed Api.HOST followed by live/5001.flv.
        assertEquals(Api.HOST + "live/5001.flv", Anchor.playing());
    }

    @Test
    public void withoutNetworkTheRoomSaysSoAndSignsInAgainAfterAPause() {
        signIn("1001", "张三");
        Intent live = openFromShell("5001");
        AudienceActivity[] started = new AudienceActivity[1];
        // The screen starts inside withoutNetwork; the one-slot array carries it out of the
        // lambda.
        TestScreens.withoutNetwork(() -> started[0] = start(AudienceActivity.class, live));
        AudienceActivity a = started[0];
        waitFor(() -> a.getString(R.string.mlvb_retry).equals(ShadowToast.getTextOfLatestToast()));
        // While offline, the title has not yet become mlvb_phone_live.
        assertNotEquals(a.getString(R.string.mlvb_phone_live), a.getTitle().toString());

        // Advancing the main looper by 3 seconds runs the delayed retry, now with network, after
        // which the title becomes mlvb_phone_live.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor(() -> a.getString(R.string.mlvb_phone_live).equals(a.getTitle().toString()));
    }

    @Test
    public void replayPlaysWithThemesSeekingAndTheReplayStrip() {
        AudienceActivity a = start(AudienceActivity.class, openFromShell("5002"));
        SuperPlayerView player = a.findViewById(R.id.superVodPlayerView);
        // The replay video comes from the backend file replay_5002.mp4, and the first frame is the
        // cached cover.
        assertEquals(BackendServer.store().url("files/replay_5002.mp4"), player.model.url);
        assertTrue(player.firstFrameBmp.endsWith("/live_5002.png"));
        assertEquals(a.getString(R.string.replay), ((TextView) a.findViewById(R.id.tv_host_status)).getText().toString());

        // Themes 2 and 3 of the replay start at 0 s and 95 s; the first is selected.
        a.findViewById(R.id.iv_piecewise).performClick();
        RecyclerView slice = a.findViewById(R.id.rv_slice);
        shadowOf(Looper.getMainLooper()).idle();
        // The slice list has 3 items. Tapping position 2 seeks to 95 s, and tapping position 1
        // seeks back to 0 s.
        assertEquals(3, slice.getAdapter().getItemCount());
        slice.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(95L, player.currentTime);
        slice.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(0L, player.currentTime);

        // A room shown as a list of replays: the strip plays the one tapped.
        Map<String, Object> room = BackendServer.store().find("lives", "rid", "5002");
        // Setting is_display to "1" and adding a second entry to replayList change the stored room
        // in place, so the next open from the shell sees both changes.
        room.put("is_display", "1");
        Map<String, Object> second = new HashMap<>();
        second.put("img_url", BackendServer.store().url("files/replay_5002_2.png"));
        second.put("video_url", BackendServer.store().url("files/replay_5002_2.mp4"));
        ((List<Object>) room.get("replayList")).add(second);
        // A second screen is opened. The first stays recorded and is closed after the test.
        a = start(AudienceActivity.class, openFromShell("5002"));
        player = a.findViewById(R.id.superVodPlayerView);
        RecyclerView strip = a.findViewById(R.id.rv_replay_list);
        shadowOf(Looper.getMainLooper()).idle();
        // The strip lists 3 items, and tapping position 2 plays the added replay's video_url.
        assertEquals(3, strip.getAdapter().getItemCount());
        strip.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(second.get("video_url"), player.model.url);
    }

    @Test
    public void followAndUnfollowTheExhibitorAfterLogin() {
        // While signed out, tapping follow shows BottomLoginDialog instead of sending a request.
        signOut();
        AudienceActivity a = start(AudienceActivity.class, openFromShell("5002"));
        TextView follow = a.findViewById(R.id.tv_following);
        follow.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(loginShown(a));

        signIn("1004", "赵六");
        // follows is the store's own list, so its size shows the screen's requests directly.
        List<Map<String, Object>> follows = BackendServer.store().table("company_follows");
        int before = follows.size();
        follow.performClick();
        // After a follow, the button is selected and labelled cancel_attention, and the table has
        // gained one row.
        waitFor(() -> follow.isSelected());
        assertEquals(a.getString(R.string.cancel_attention), follow.getText().toString());
        assertEquals(before + 1, follows.size());

        follow.performClick();
        waitFor(() -> !follow.isSelected());
        assertEquals(a.getString(R.string.text_follow), follow.getText().toString());
        assertEquals(before, follows.size());

        // Followed meanwhile elsewhere: "add" answers 10001, shown as followed; the next tap cancels.
        Map<String, Object> row = new HashMap<>();
        row.put("user_id", "1004");
        row.put("company_id", "2002");
        // 1004 is recorded as following company 2002 behind the screen's back. After the two taps
        // the table is back to its earlier size, so the cancel removed the injected row.
        follows.add(row);
        follow.performClick();
        waitFor(() -> follow.isSelected());
        follow.performClick();
        waitFor(() -> !follow.isSelected());
        assertEquals(before, follows.size());
    }

    /**
     * True when any fragment of the screen is the login dialog.
     */
    private static boolean loginShown(AudienceActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof BottomLoginDialog) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void chatMessageGoesToTheRoomAfterLogin() {
        // A signed-out tap on the comment button shows the login dialog.
        signOut();
        AudienceActivity out = start(AudienceActivity.class, openFromShell("5002"));
        out.findViewById(R.id.tv_comments).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(loginShown(out));

        signIn("1003", "王五");
        // A second screen, now watching the live room as 1003.
        AudienceActivity a = watchLive();
        a.findViewById(R.id.tv_comments).performClick();
        android.app.Dialog input = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_input_message)).setText("请问起订量");
        input.findViewById(R.id.tv_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请问起订量", chat(a).get(0).getContent());
        // The viewer's own line shows the sender as "我:" and also reaches the anchor.
        assertEquals("我:", chat(a).get(0).getSenderName());
        assertTrue(anchorSaw.get(anchorSaw.size() - 1).contains("请问起订量"));

        // Over 160 bytes: sent to the room, not echoed here.
        String longText = new String(new char[61]).replace("\0", "展");
        // 61 copies of 展 take 183 bytes in UTF-8, over the 160-byte limit. The earlier input
        // dialog reference is used again for this send.
        a.findViewById(R.id.tv_comments).performClick();
        ((EditText) input.findViewById(R.id.et_input_message)).setText(longText);
        input.findViewById(R.id.tv_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(anchorSaw.get(anchorSaw.size() - 1).contains(longText));
        // The long message reached the anchor, but the local chat still holds only the first line.
        assertEquals(1, chat(a).size());
    }

    /**
     * Returns the login dialog fragment, or null when none is attached.
     */
    private static BottomLoginDialog loginDialog(AudienceActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof BottomLoginDialog) {
                return (BottomLoginDialog) f;
            }
        }
        return null;
    }

    /**
     * The last JavaScript the shell's WebView evaluated, as recorded by the shadow.
     */
    private static String lastPageCall(MainActivity main) {
        WebView web = main.findViewById(R.id.webview);
        return shadowOf((android.webkit.WebView) web.getView()).getLastEvaluatedJavascript();
    }

    @Test
    public void loginInTheRoomBySmsCodeWithAreaCodes() {
        signOut();
        AudienceActivity a = start(AudienceActivity.class, openFromShell("5002"));
        a.findViewById(R.id.tv_comments).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.view.View login = loginDialog(a).requireView();
        TextView code = login.findViewById(R.id.tv_sign_in_international_code);

        // tv_sign_in_way opens an area-code list. It is found by scanning fragments for
        // rv_international_code; position 1 sets +852 and position 0 sets +86.
        login.findViewById(R.id.tv_sign_in_way).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView codes = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && f.getView().findViewById(R.id.rv_international_code) != null) {
                codes = f.getView().findViewById(R.id.rv_international_code);
            }
        }
        codes.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("+852", code.getText().toString());
        codes.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("+86", code.getText().toString());

        // A +86 number must be a mobile number; no code typed: refused without a request.
        ((EditText) login.findViewById(R.id.et_sign_in_mobile)).setText("12345");
        // 12345 is refused as a phone number. 13800000001 with no code is refused before any
        // request is sent.
        login.findViewById(R.id.tv_get_captcha).performClick();
        assertEquals(a.getString(R.string.incorrect_phone_number_input), ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.et_sign_in_mobile)).setText("13800000001");
        login.findViewById(R.id.tv_sign_in).performClick();
        assertEquals(a.getString(R.string.captcha_cannot_empty), ShadowToast.getTextOfLatestToast());

        // Clearing the stored codes means lastCode can only return the code from this request.
        BackendServer.store().codes.clear();
        login.findViewById(R.id.tv_get_captcha).performClick();
        waitFor(() -> BackendServer.store().lastCode("13800000001") != null);
        // a wrong code is refused with the backend's message and the dialog stays
        String sent = BackendServer.store().lastCode("13800000001");
        ((EditText) login.findViewById(R.id.et_verification_code)).setText(sent.equals("000000") ? "111111" : "000000");
        // The wrong code is whichever of 000000 and 111111 differs from the code that was sent.
        login.findViewById(R.id.tv_sign_in).performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) login.findViewById(R.id.et_verification_code)).setText(sent);
        login.findViewById(R.id.tv_sign_in).performClick();
        // The correct code signs in user 1001, whose new token the backend maps to 1001, and the
        // login dialog is removed.
        waitFor(() -> "1001".equals(SharedPreferencesUtils.INSTANCE.getID()));
        assertEquals("1001", BackendServer.store().tokens.get(SharedPreferencesUtils.INSTANCE.getTOKEN()));
        assertEquals(null, loginDialog(a));
    }

    @Test
    public void loginInTheRoomByPasswordTellsTheRoomAndThePage() {
        signOut();
        AudienceActivity a = start(AudienceActivity.class, openFromShell("5002"));
        TextView follow = a.findViewById(R.id.tv_following);
        assertEquals(a.getString(R.string.text_follow), follow.getText().toString());
        follow.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.view.View login = loginDialog(a).requireView();
        // Switches the dialog to account and password login.
        login.findViewById(R.id.tv_password_login).performClick();

        ((EditText) login.findViewById(R.id.et_mobile_email)).setText("zhangsan");
        // With the password field empty, sign-in is refused with
        // username_and_password_cannot_empty.
        login.findViewById(R.id.tv_sign_in).performClick();
        assertEquals(a.getString(R.string.username_and_password_cannot_empty), ShadowToast.getTextOfLatestToast());

        // a wrong password and a sign-in without network each say why, and nobody is signed in
        ((EditText) login.findViewById(R.id.et_password)).setText("654321");
        login.findViewById(R.id.tv_sign_in).performClick();
        waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        // While offline, the wait ends when a toast other than the wrong-password one shows.
        // Afterwards the saved id is still "".
        TestScreens.withoutNetwork(() -> {
            login.findViewById(R.id.tv_sign_in).performClick();
            waitFor(() -> !"用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        });
        assertEquals("", SharedPreferencesUtils.INSTANCE.getID());
        // With network back, the same password signs in as 1001.
        login.findViewById(R.id.tv_sign_in).performClick();
        waitFor(() -> "1001".equals(SharedPreferencesUtils.INSTANCE.getID()));
        // zhangsan follows this exhibitor: the room asks again and shows it.
        waitFor(follow::isSelected);
        assertEquals(a.getString(R.string.cancel_attention), follow.getText().toString());
        // the shell the app knows (its first one) hands the user to its page
        MainActivity shell = (MainActivity) FinishActivityManager.getManager().getActivity(MainActivity.class);
        // The first shell's page receives a saveUserInfo call carrying user 1001.
        assertTrue(lastPageCall(shell).startsWith("javascript:saveUserInfo("));
        assertTrue(lastPageCall(shell).contains("\"user_id\":\"1001\""));
    }

    /**
     * A missing field counts as 0; anything else is parsed as a long.
     */
    private static long num(Map<String, Object> row, String field) {
        Object v = row.get(field);
        return v == null ? 0 : Long.parseLong(String.valueOf(v));
    }

    @Test
    public void likesGoInBatchesWithHeartsAndEntryAndExitAreReported() {
        signIn("1001", "张三");
        Map<String, Object> room = BackendServer.store().find("lives", "rid", "5001");
        // Baselines taken before watching. Entering the room raises view_num and online by one
        // each.
        long views = num(room, "view_num");
        long likes = num(room, "up_num");
        long online = num(room, "online");
        AudienceActivity a = watchLive();
        waitFor(() -> num(room, "view_num") == views + 1 && num(room, "online") == online + 1);

        View heart = a.findViewById(R.id.iv_click_following);
        ViewGroup hearts = a.findViewById(R.id.heart_layout);
        // Three release events with event time 0 follow each other within a second, so they show 2
        // hearts, and one report adds 3 to up_num.
        for (int i = 0; i < 3; i++) {
            heart.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        }
        // a heart for each tap that follows another within a second; one report for the three
        assertEquals(2, hearts.getChildCount());
        waitFor(() -> num(room, "up_num") == likes + 3);

        // IM acts as 1001 before closing, and leaving brings online back to its baseline.
        im.login("1001", "sig", null);
        a.findViewById(R.id.iv_close).performClick();
        waitFor(() -> num(room, "online") == online);
    }

    /** The view a popup window of the screen shows. */
    public static View popupView(android.app.Activity a, int id) {
        // Searches every view root in the screen's window manager, popup windows included, and
        // returns the first view with that id, or null.
        ShadowWindowManagerImpl windows = Shadow.extract(a.getWindowManager());
        for (View root : windows.getViews()) {
            if (root.findViewById(id) != null) {
                return root.findViewById(id);
            }
        }
        return null;
    }

    @Test
    public void shareToAPlatformAndReportAfterLogin() {
        signOut();
        AudienceActivity a = start(AudienceActivity.class, openFromShell("5002"));
        a.findViewById(R.id.iv_forwarding).performClick();
        // Item 2 of the share dialog shares to QQ, with the room's h5/live page as the link.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertEquals(SHARE_MEDIA.QQ, ShareAction.lastShared.platform);
        assertEquals(BackendServer.store().url("h5/live?id=5002"), ((UMWeb) ShareAction.lastShared.media).url);

        a.findViewById(R.id.iv_report).performClick();
        // A signed-out report tap only shows backforlogin_content. Signed in, the tap opens
        // GoodsActivity on the tip-off page with type 3.
        assertEquals(a.getString(R.string.backforlogin_content), ShadowToast.getTextOfLatestToast());
        signIn("1001", "张三");
        a.findViewById(R.id.iv_report).performClick();
        Intent report = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodsActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("https://h5.example/tipOffs?id=5002&type=3", report.getStringExtra("GOODS_H5_URL"));
    }

    /**
     * Drains the started intents and returns the first one that targets GoodsActivity; intents
     * with no component are skipped, and every intent drained before the match is consumed.
     */
    private static Intent nextGoodsPage(AudienceActivity a) {
        for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; ) {
            if (GoodsActivity.class.getName().equals(i.getComponent() == null ? null : i.getComponent().getClassName())) {
                return i;
            }
        }
        return null;
    }

    @Test
    public void productsOpenTheSmallPlayerAndTheProductPageTheAnchorTheCompanyPage() {
        AudienceActivity a = start(AudienceActivity.class, openFromShell("5002"));
        // Tapping the anchor name opens the page of company 1003.
        a.findViewById(R.id.tv_anchor_name).performClick();
        assertEquals(Api.BASE + "company?id=1003", nextGoodsPage(a).getStringExtra("GOODS_H5_URL"));

        a.findViewById(R.id.ll_more_goods).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView products = null;
        // The products list is taken from the BottomShopFansDialog fragment.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof BottomShopFansDialog) {
                products = f.requireView().findViewById(R.id.rec_shop);
            }
        }
        assertEquals(2, products.getAdapter().getItemCount());
        // Tapping product 2 sets the player's play mode to 3 and opens the page for goods 3006.
        products.findViewHolderForAdapterPosition(1).itemView.performClick();
        SuperPlayerView player = a.findViewById(R.id.superVodPlayerView);
        assertEquals(3, player.getPlayMode());
        assertEquals(Api.BASE + "goods?id=3006", nextGoodsPage(a).getStringExtra("GOODS_H5_URL"));
    }

    @Test
    public void customerServiceListsTheStaffAndShowsABusinessCard() {
        signIn("1001", "张三");
        AudienceActivity a = start(AudienceActivity.class, openFromShell("5001"));
        RecyclerView staff = a.findViewById(R.id.rv_customer_service);
        // The staff adapter may still be null at first, so it is checked before its count.
        waitFor(() -> staff.getAdapter() != null && staff.getAdapter().getItemCount() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        staff.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The voice-call entry in the popup answers with function_not_open_yet.
        popupView(a, R.id.tv_voice_call).performClick();
        assertEquals(a.getString(R.string.function_not_open_yet), ShadowToast.getTextOfLatestToast());

        staff.findViewHolderForAdapterPosition(1).itemView.performClick();
        popupView(a, R.id.tv_electronic_business_card).performClick();
        BottomElectronicBusinessCardDialog[] card = new BottomElectronicBusinessCardDialog[1];
        // The card dialog attaches asynchronously, so fragments are scanned until it appears; the
        // one-slot array carries it out of the lambda.
        waitFor(() -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                if (f instanceof BottomElectronicBusinessCardDialog) {
                    card[0] = (BottomElectronicBusinessCardDialog) f;
                }
            }
            return card[0] != null;
        });
        assertEquals("陈七", ((TextView) card[0].requireView().findViewById(R.id.tv_name)).getText().toString());
    }
}
