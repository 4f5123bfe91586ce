/*
 * Tests the web shell MainActivity by playing the page's side by hand: the test fires the web and
 * chrome client callbacks itself, reads the last javascript the app evaluated and answers it
 * through the stored callback, and calls the "App" bridge object directly. Each test enters
 * through launch(), which runs SplashActivity first and starts the shell with the intent Splash
 * started. Tests that raise the server's app_version to get an update offer set it back to 1.0.0
 * at their end.
 */
package com.zalmerix.exhibition.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.zalmerix.exhibition.AppTestBase;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.model.global.Api;
import com.zalmerix.exhibition.server.BackendServer;
import com.zalmerix.exhibition.view.activity.pushlive.LiveMeetingActivity;
import com.zalmerix.exhibition.view.widget.EnterVersionMoreDialog;
import com.zalmerix.exhibition.view.widget.LiveMeetingDialog;
import com.zalmerix.exhibition.viewmodel.utils.ChangeLanguageUtil;
import com.zalmerix.exhibition.viewmodel.utils.SharedPreferencesUtils;
import com.zalmerix.exhibition.viewmodel.utils.Utils;
import com.zalmerix.exhibition.viewmodel.websocket.WebSocketConnect;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MainActivityTest extends AppTestBase {

    private static final SharedPreferencesUtils PREFS = SharedPreferencesUtils.INSTANCE;
    /** getUserInfo()'s answer for a signed-in page user: a JSON string, as the page returns it. */
    private static final String USER = "\"{\\\"token\\\":\\\"tk1\\\",\\\"eid\\\":\\\"8\\\",\\\"info\\\":"
            + "{\\\"user_id\\\":\\\"%s\\\",\\\"first_name\\\":\\\"%s\\\",\\\"touxiang\\\":\\\"/a.png\\\"}}\"";
    /**
     * An empty token is what the shell takes as no signed-in page user; it is quoted and escaped
     * the same way as USER.
     */
    private static final String NO_USER = "\"{\\\"token\\\":\\\"\\\"}\"";

    /** The launcher as a returning user: Splash goes straight to the shell. */
    static ActivityController<MainActivity> launch() {
        PREFS.setIS_FIRST_INSTALLATION(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Building the shell from the intent Splash started keeps whatever extras Splash put on
        // it; getNextStartedActivity also removes it from the queue.
        return Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
    }

    static WebView inner(MainActivity a) {
        // The layout holds the com.tencent.smtt WebView wrapper; its getView() is cast to the
        // platform WebView, which is what Robolectric shadows and records calls on.
        return (WebView) ((com.tencent.smtt.sdk.WebView) a.findViewById(R.id.webview)).getView();
    }

    static ShadowWebView page(MainActivity a) {
        return shadowOf(inner(a));
    }

    /** The page finished loading; the calls it posts have run. */
    static void pageFinished(MainActivity a) {
        // Robolectric loads no page, so the client's onPageFinished is called by hand with the
        // home URL, and idling the main looper then runs what the app posted from it.
        page(a).getWebViewClient().onPageFinished(inner(a), Api.BASE);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The page answers the app's last call into it, which must be the one given. */
    static void answer(MainActivity a, String call, String value) {
        // Only the last evaluated call and its callback are kept, so each answer must come before
        // the app evaluates anything else.
        assertEquals(call, page(a).getLastEvaluatedJavascript());
        page(a).getLastEvaluatedJavascriptCallback().onReceiveValue(value);
    }

    static MainActivity.JsBridge bridge(MainActivity a) {
        // The bridge is the object the app registered under the javascript name "App", cast to its
        // own type so the test can call its methods as the page would.
        return (MainActivity.JsBridge) page(a).getJavascriptInterface("App");
    }

    static Fragment dialog(MainActivity a) {
        // Idling first lets pending fragment transactions commit, so a dialog shown or dismissed
        // by the last step is already reflected in the lookup by the activity's TAG.
        shadowOf(Looper.getMainLooper()).idle();
        return a.getSupportFragmentManager().findFragmentByTag(a.getTAG());
    }

    private static void grant(String... permissions) {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    @Test
    public void shellLoadsHomeShowsFailureOnTimeoutHidesCoverKeepsUrlAndCancelsSslErrors() throws Exception {
        MainActivity a = launch().get();
        assertEquals(Api.BASE, page(a).getLastLoadedUrl());

        Field timeout = MainActivity.class.getDeclaredField("timeout");
        timeout.setAccessible(true);
        // The timeout field is set to 50 so that the failure view appears soon after the page
        // start below.
        timeout.setInt(a, 50);
        // Calling onPageStarted with no onPageFinished after it lets that timeout run out.
        page(a).getWebViewClient().onPageStarted(inner(a), Api.BASE, null);
        View failure = a.findViewById(R.id.ll_loading_failure);
        waitFor(() -> failure.getVisibility() == View.VISIBLE);
        // Clicking the failure view hides it and reloads once, counted by the shadow's reload
        // invocations.
        failure.performClick();
        assertEquals(View.GONE, failure.getVisibility());
        assertEquals(1, page(a).getReloadInvocations());

        assertEquals(View.VISIBLE, a.findViewById(R.id.cl_advertising).getVisibility());
        pageFinished(a);
        assertEquals(View.GONE, a.findViewById(R.id.cl_advertising).getVisibility());

        // A followed link is saved as the home page address, full URL with its query.
        page(a).getWebViewClient().shouldOverrideUrlLoading(inner(a), Api.BASE + "company?id=1002");
        assertEquals(Api.BASE + "company?id=1002", PREFS.getHOME_PAGE_ADDRESS());

        boolean[] cancelled = {false};
        // The handler is subclassed only to record cancel(); the assert shows the client cancels
        // an SSL error rather than going on.
        page(a).getWebViewClient().onReceivedSslError(inner(a), new SslErrorHandler() {
            @Override
            public void cancel() {
                cancelled[0] = true;
            }
        }, new SslError(SslError.SSL_UNTRUSTED, (android.net.http.SslCertificate) null, Api.BASE));
        assertTrue(cancelled[0]);
    }

    @Test
    public void pageLanguageSwitchesTheAppAndPageCallsCarryTheirValues() {
        ActivityController<MainActivity> c = launch();
        MainActivity a = c.get();
        // One onPageFinished leaves a single getLanguageMode call whose callback is then fed three
        // answers in turn.
        page(a).getWebViewClient().onPageFinished(inner(a), Api.BASE);
        answer(a, "javascript:getLanguageMode()", "\"en_us\"");
        // "en_us" maps to "en" and switches the app's strings, shown by the English text of
        // R.string.downloading.
        assertEquals("en", PREFS.getLANG());
        assertEquals("Downloading…", ChangeLanguageUtil.getString(R.string.downloading));
        answer(a, "javascript:getLanguageMode()", "\"zh_cn\"");
        assertEquals("zh", PREFS.getLANG());
        answer(a, "javascript:getLanguageMode()", "\"fr_fr\"");
        // An unknown code such as "fr_fr" leaves the last language, "zh", as it was.
        assertEquals("zh", PREFS.getLANG());

        page(a).getWebChromeClient().onProgressChanged(inner(a), 100);
        // Progress 100 makes the shell send its version to the page; 1.0.0 equals the server's
        // usual app_version, which is why the update tests raise that to 1.0.1.
        assertEquals("javascript:setAppVers(\"1.0.0\")", page(a).getLastEvaluatedJavascript());
        bridge(a).openMeeting("9003", "0");
        // The result of the activity openMeeting started is fed back as RESULT_OK, whose value is
        // -1; the shell passes its request code and that value on to the page.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), android.app.Activity.RESULT_OK, null);
        assertEquals("javascript:onActivityResult(3,-1)", page(a).getLastEvaluatedJavascript());
    }

    @Test
    public void updateOfferDownloadsThePackageAndOpensTheInstaller() {
        // A server version above the app's 1.0.0 makes the shell offer an update once the page has
        // finished.
        BackendServer.store().config("app_version").put("version", "1.0.1");
        // Storage permissions are granted up front so no privacy notice or permission request
        // comes before the offer.
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity a = launch().get();
        pageFinished(a);
        waitFor(() -> dialog(a) instanceof EnterVersionMoreDialog);
        ((DialogFragment) dialog(a)).getDialog().findViewById(R.id.tv_update).performClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        // getNextStartedActivity consumes the intent the wait only peeked at, leaving the queue
        // empty for later checks.
        Intent install = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The downloaded package stays on disk under the app's APK path, which the second launch
        // relies on.
        assertTrue(new File(Utils.getApkPath(a), "exhibition-release.apk").length() > 0);
        assertTrue(ShadowToast.showedToast(a.getString(R.string.downloading)));

        // A package already downloaded is offered for install at once.
        MainActivity b = launch().get();
        pageFinished(b);
        waitFor(() -> shadowOf(b).peekNextStartedActivity() != null);
        assertEquals(Intent.ACTION_VIEW, shadowOf(b).getNextStartedActivity().getAction());
        assertNull(dialog(b));
        // Setting the version back keeps the offer from appearing in other tests that share the
        // store.
        BackendServer.store().config("app_version").put("version", "1.0.0");
    }

    @Test
    public void notNowHoldsTheOfferThreeDaysAndAskedCheckShowsTheMessage() {
        BackendServer.store().config("app_version").put("version", "1.0.1");
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity a = launch().get();
        pageFinished(a);
        waitFor(() -> dialog(a) instanceof EnterVersionMoreDialog);
        ((DialogFragment) dialog(a)).getDialog().findViewById(R.id.tv_later).performClick();
        assertNull(dialog(a));
        // The "later" tap stores the current time, checked here as within the last ten seconds.
        long later = PREFS.getTEMPORARILY_NOT_UPDATE();
        assertTrue(System.currentTimeMillis() - later < 10000);

        // Within three days nothing asks, not even for the permission.
        shadowOf((Application) RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Resetting the recorded alert dialog lets assertNull show that b raised no notice at all.
        ShadowAlertDialog.reset();
        MainActivity b = launch().get();
        pageFinished(b);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // 259200000 ms is three days; moving the stored time back by that plus 1 ms puts it just
        // outside the hold, so c asks again and an alert dialog appears.
        PREFS.setTEMPORARILY_NOT_UPDATE(later - 259200001L);
        MainActivity c = launch().get();
        pageFinished(c);
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());

        BackendServer.store().config("app_version").put("version", "1.0.0");
        // checkVersion is the page's own request; with the server back at 1.0.0 it shows a toast
        // instead of an offer dialog.
        bridge(c).checkVersion();
        waitFor(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(dialog(c));
    }

    /** 25 contacts, by name. */
    public static class Contacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The cursor takes the caller's projection as its columns, so each row's four values
            // (id, name, mime type, data) fit only a projection of four columns in that order.
            MatrixCursor c = new MatrixCursor(projection);
            for (int i = 1; i <= 25; i++) {
                String name = String.format("p%02d", i);
                // Each contact has two rows with the same id and name, one phone and one email;
                // for i = 1 the phone is "1380000" + 1001, giving "13800001001".
                c.addRow(new Object[]{i, name, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, "1380000" + (1000 + i)});
                c.addRow(new Object[]{i, name, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE, name + "@example.com"});
            }
            return c;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static JsonArray contactsSent(MainActivity a) {
        String js = page(a).getLastEvaluatedJavascript();
        // The JSON array is the text between "javascript:setContacts(" and the final ")".
        return JsonParser.parseString(js.substring("javascript:setContacts(".length(), js.length() - 1)).getAsJsonArray();
    }

    @Test
    public void contactsGoToThePageAPageAtATime() {
        // The provider is registered under the contacts authority, so the app's contact queries
        // read these rows.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        MainActivity a = launch().get();
        bridge(a).showContacts();
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(a.getString(R.string.main_privacy_contacts), shadowOf(notice).getMessage().toString());
        // Accepting the notice leads to the READ_CONTACTS request; the looper is idled so the
        // request is made before it is read.
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_CONTACTS, request.requestedPermissions[0]);
        grant(Manifest.permission.READ_CONTACTS);
        // The permission is granted in the shadow and then reported to the activity, as the system
        // would after the user allowed it.
        a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        waitFor(() -> String.valueOf(page(a).getLastEvaluatedJavascript()).startsWith("javascript:setContacts("));
        JsonArray first = contactsSent(a);
        // The 25 contacts go out as 20 then 5: the first call sends p01 to p20, each with its
        // phone and email merged into one object.
        assertEquals(20, first.size());
        assertEquals("p01", first.get(0).getAsJsonObject().get("name").getAsString());
        assertEquals("13800001001", first.get(0).getAsJsonObject().get("phone").getAsString());
        assertEquals("p01@example.com", first.get(0).getAsJsonObject().get("email").getAsString());
        bridge(a).showContacts();
        waitFor(() -> contactsSent(a).size() == 5);
        assertEquals("p21", contactsSent(a).get(0).getAsJsonObject().get("name").getAsString());
    }

    @Test
    public void storagePermissionFollowsThePrivacyNoticeAndFallsBackToSettings() {
        MainActivity a = launch().get();
        pageFinished(a);
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(Color.GRAY, notice.getButton(DialogInterface.BUTTON_NEGATIVE).getCurrentTextColor());
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        // The request code is the activity's own REQUEST_PERMISSION_READ_WRITE, which routes the
        // onRequestPermissionsResult call below.
        assertEquals(a.getREQUEST_PERMISSION_READ_WRITE(), request.requestCode);
        a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // With both permissions denied the shell shows a second alert; its positive button opens
        // this app's details page in the system settings.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(a).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:" + a.getPackageName(), settings.getDataString());
    }

    @Test
    public void pageUserIsStoredAndConnectedAndNoUserClearsIt() {
        MainActivity a = launch().get();
        pageFinished(a);
        // The page user is stored field by field: user_id to ID, token, eid to EID, first_name to
        // USER_NAME and touxiang to AVATAR.
        answer(a, "javascript:getUserInfo()", String.format(USER, "1001", "张三"));
        assertEquals("1001", PREFS.getID());
        assertEquals("tk1", PREFS.getTOKEN());
        assertEquals("8", PREFS.getEID());
        assertEquals("张三", PREFS.getUSER_NAME());
        assertEquals("/a.png", PREFS.getAVATAR());
        assertNotNull(WebSocketConnect.getInstance().mSocket);
        // The activity is registered as socket listener under its class name, the key the no-user
        // case later removes.
        assertSame(a, WebSocketConnect.getInstance().listener.getSocketMsgListener(MainActivity.class.getName()));
        // the socket is open: what the backend sends on it goes to the page
        WebSocketConnect.getInstance().mSocket.send("{\"action\":5,\"params\":{\"userId\":\"1001\",\"roomId\":\"r1\",\"type\":\"enter\"}}");
        // What the backend sends back on the socket reaches the page as an onDataEvent call.
        waitFor(() -> String.valueOf(page(a).getLastEvaluatedJavascript()).startsWith("javascript:onDataEvent("));
        assertTrue(page(a).getLastEvaluatedJavascript().contains("1015"));

        pageFinished(a);
        answer(a, "javascript:getUserInfo()", NO_USER);
        // No page user clears ID and token to "" but leaves EID at "8", and closes and unregisters
        // the socket.
        assertEquals("", PREFS.getID());
        assertEquals("", PREFS.getTOKEN());
        assertEquals("8", PREFS.getEID());
        assertNull(WebSocketConnect.getInstance().mSocket);
        assertNull(WebSocketConnect.getInstance().listener.getSocketMsgListener(MainActivity.class.getName()));
    }

    @Test
    public void pageUserSignsInToImAndTuiKit() {
        // The config is kept to compare by identity: it is already set before this launch, and the
        // sign-in must replace it.
        V2TIMSDKConfig before = TUIKit.getConfigs().getSdkConfig();
        MainActivity a = launch().get();
        pageFinished(a);
        answer(a, "javascript:getUserInfo()", String.format(USER, "1003", "王五"));
        waitFor(() -> "1003".equals(V2TIMManager.getInstance().getLoginUser()));
        waitFor(() -> TUIKit.getConfigs().getSdkConfig() != before);
        assertNotNull(TUIKit.getConfigs().getGeneralConfig());
        assertNotNull(TUIKit.getConfigs().getCustomFaceConfig());
    }

    /** The meeting prefix the shell looks for, as its page client names it. */
    private static String meetingPrefix() throws Exception {
        // The prefix is read from the Kotlin page client's source, relative to the working
        // directory, as the first startsWith("...") literal in it.
        String code = new String(Files.readAllBytes(Paths.get(
                "src/main/java/com/zalmerix/exhibition/view/activity/MainWebViewClient.kt")), "UTF-8");
        Matcher m = Pattern.compile("startsWith\\(\"([^\"]+)\"\\)").matcher(code);
        assertTrue(m.find());
        return m.group(1);
    }

    private static void copy(String text) {
        ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("", text));
    }

    @Test
    public void copiedMeetingCodeOpensThePushScreenOrShowsTheMessage() throws Exception {
        // The clipboard holds the prefix plus meeting 9003 before launch, so the shell finds it
        // when it starts.
        copy(meetingPrefix() + "9003");
        ActivityController<MainActivity> c = launch();
        MainActivity a = c.get();
        pageFinished(a);
        answer(a, "javascript:getUserInfo()", NO_USER);
        // With no page user the copied code first brings an offer dialog; its start button
        // replaces it with a second LiveMeetingDialog, and that one's button closes it.
        LiveMeetingDialog offer = (LiveMeetingDialog) dialog(a);
        offer.getDialog().findViewById(R.id.tv_start).performClick();
        LiveMeetingDialog login = (LiveMeetingDialog) dialog(a);
        assertNotSame(offer, login);
        login.getDialog().findViewById(R.id.tv_start).performClick();
        assertNull(dialog(a));

        // Signed in on the page: the copied code opens the push screen.
        pageFinished(a);
        answer(a, "javascript:getUserInfo()", String.format(USER, "1002", "李四"));
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent push = shadowOf(a).getNextStartedActivity();
        assertEquals(LiveMeetingActivity.class.getName(), push.getComponent().getClassName());
        // The push address carries the copied meeting number 9003.
        assertTrue(push.getStringExtra("PUSH_STREAM_ADDRESS").endsWith("/meet_9003"));
        assertEquals("", a.getFirstClipboardText()); // used once

        // A code copied later, of a meeting that is over, shows the server's message.
        copy(meetingPrefix() + "9001");
        // Going through stop, restart and resume makes the same activity read the clipboard again.
        c.pause().stop().restart().start().resume();
        pageFinished(a);
        answer(a, "javascript:getUserInfo()", String.format(USER, "1002", "李四"));
        waitFor(() -> "会议已结束".equals(ShadowToast.getTextOfLatestToast()));
        // No screen was started for the ended meeting 9001, only the server's message shown.
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
