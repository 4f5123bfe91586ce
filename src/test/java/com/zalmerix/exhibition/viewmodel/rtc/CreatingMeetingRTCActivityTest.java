/*
 * Robolectric tests of CreatingMeetingRTCActivity. They check entry by room id or by typed number,
 * other members' video and chat, socket notices, the controls, the timed end and the hang-up
 * paths. Each test signs in as 1001, grants camera, audio and storage permissions, and connects
 * the app's meeting socket. It also opens a second socket that records every text it receives as
 * another member would. Meetings are opened through helpers from AudienceActivityTest. TRTC state
 * is read by field name through RTCActivityTest.trtc. After each test, the started activities and
 * both sockets are closed.
 */
package com.zalmerix.exhibition.viewmodel.rtc;

import static com.zalmerix.exhibition.view.activity.pushlive.AudienceActivityTest.closeStarted;
import static com.zalmerix.exhibition.view.activity.pushlive.AudienceActivityTest.fromShell;
import static com.zalmerix.exhibition.view.activity.pushlive.AudienceActivityTest.signIn;
import static com.zalmerix.exhibition.view.activity.pushlive.AudienceActivityTest.start;
import static com.zalmerix.exhibition.viewmodel.rtc.RTCActivityTest.trtc;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;
import com.zalmerix.exhibition.AppTestBase;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.model.global.Api;
import com.zalmerix.exhibition.server.BackendServer;
import com.zalmerix.exhibition.view.widget.EnterMeetingDialog;
import com.zalmerix.exhibition.viewmodel.common.msg.TCChatEntity;
import com.zalmerix.exhibition.viewmodel.websocket.WebSocketConnect;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class CreatingMeetingRTCActivityTest extends AppTestBase {

    /** Another member's phone on the meeting socket: what it hears. */
    private final List<String> otherHeard = new CopyOnWriteArrayList<>();
    private WebSocket other;

    @Before
    public void signedInWithTheSocket() {
        signIn("1001", "张三");
        // The permissions are granted up front. The last test denies two of them to take the
        // asking path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // as the shell's session sync does
        WebSocketConnect.getInstance().connectSocket();
        // The second socket connects to the same Api.SOCKET address as the app's own socket.
        other = new OkHttpClient().newWebSocket(new Request.Builder().url(Api.SOCKET).build(), new WebSocketListener() {
            @Override
            public void onMessage(WebSocket webSocket, String text) {
                otherHeard.add(text);
            }
        });
    }

    @After
    public void close() {
        closeStarted();
        // Code 1000 is the WebSocket normal-closure code.
        other.close(1000, null);
        WebSocketConnect.getInstance().closeSocket();
    }

    private void otherSends(String userId, String roomId, String type) {
        // Sends an action 5 message with an empty toId. type is "enter" or "closeAll" in these
        // tests, and userId says who it is sent for.
        other.send("{\"action\":5,\"params\":{\"userId\":\"" + userId + "\",\"toId\":\"\",\"roomId\":\"" + roomId + "\",\"type\":\"" + type + "\"}}");
    }

    private static CreatingMeetingRTCActivity meeting(String roomId, String endOfTime) {
        // The intent comes from the page's openMeeting call with the room id and end time, and the
        // activity is then started with it.
        return start(CreatingMeetingRTCActivity.class,
                fromShell(CreatingMeetingRTCActivity.class, page -> page.openMeeting(roomId, endOfTime)));
    }

    private static TRTCCloudListener trtcListener() {
        // Fetches the TRTC listener so the test can fire remote-user callbacks itself.
        return (TRTCCloudListener) trtc("mListener");
    }

    @Test
    public void meetingByNumberOrRoomIdShowsMembersAndTheSocketsNotices() {
        // The page gives the room: TRTC and the IM group of the room.
        CreatingMeetingRTCActivity m = meeting("10010001", "0");
        // Room params appear only once the room has been entered, which makes them the signal for
        // the checks that follow.
        waitFor(() -> trtc("mRoomParams") != null);
        // The string room id arrives as the numeric TRTC roomId.
        assertEquals(10010001, ((TRTCCloudDef.TRTCParams) trtc("mRoomParams")).roomId);
        V2TIMManager im = V2TIMManager.getInstance();
        // The title changes to mlvb_phone_live. This file uses that change as the sign that the
        // room's IM group has been joined.
        waitFor(() -> m.getTitle().toString().equals(m.getString(R.string.mlvb_phone_live)));
        // A second IM user, 1003, joins the room's group and sends a cmd "1" custom message. Its
        // msg becomes the first entry in the meeting's chat list.
        im.login("1003", "sig", null);
        im.joinGroup("10010001", null, null);
        im.sendGroupCustomMessage("{\"type\":\"custom\",\"cmd\":\"1\",\"userName\":\"王五\",\"msg\":\"大家好\"}".getBytes(StandardCharsets.UTF_8),
                "10010001", V2TIMMessage.V2TIM_PRIORITY_NORMAL, null);
        // Runs the main looper so the IM message reaches the chat list.
        shadowOf(Looper.getMainLooper()).idle();
        ListView chat = m.findViewById(R.id.im_msg_listview);
        assertEquals("大家好", ((TCChatEntity) chat.getAdapter().getItem(0)).getContent());

        // Another member's video shows in the first free view, and goes.
        View first = m.findViewById(R.id.trtc_tc_cloud_view_1);
        // A remote user's video takes the first free cloud view and hides it again when the video
        // stops.
        trtcListener().onUserVideoAvailable("1003", true);
        assertEquals(View.VISIBLE, first.getVisibility());
        trtcListener().onUserVideoAvailable("1003", false);
        assertEquals(View.GONE, first.getVisibility());
        closeStarted();

        // No room: the number typed is entered through the socket, granted with 1015.
        CreatingMeetingRTCActivity n = meeting("", "");
        EnterMeetingDialog dialog = null;
        for (Fragment f : n.getSupportFragmentManager().getFragments()) {
            if (f instanceof EnterMeetingDialog) {
                dialog = (EnterMeetingDialog) f;
            }
        }
        // The field takes digits only: letters typed are refused.
        ((EditText) dialog.requireView().findViewById(R.id.et_meeting_number)).append("1006ab0001");
        dialog.requireView().findViewById(R.id.tv_enter_meeting).performClick();
        waitFor(() -> trtc("mRoomParams") != null);
        assertEquals(10060001, ((TRTCCloudDef.TRTCParams) trtc("mRoomParams")).roomId);
        // Once the room is granted, the dialog fragment has dismissed its dialog.
        assertNull(((DialogFragment) dialog).getDialog());

        // Others entering (1016), then the owner ending it for all (1017).
        otherSends("1003", "10060001", "enter");
        // The enter notice for 1003 shows a toast with that member's name.
        waitFor(() -> "王五 进入了会议".equals(ShadowToast.getTextOfLatestToast()));
        // A closeAll sent for 1006 ends the meeting on this phone, which finishes with a toast.
        otherSends("1006", "10060001", "closeAll");
        waitFor(n::isFinishing);
        assertEquals("会议已结束", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void muteSwitchCameraDebugViewAndTheCountdownToTheEnd() {
        // The end time is a millisecond timestamp three seconds ahead, so the countdown runs out
        // during the test.
        CreatingMeetingRTCActivity m = meeting("10010002", String.valueOf(java.util.Calendar.getInstance().getTimeInMillis() + 3000));
        waitFor(() -> trtc("mRoomParams") != null);
        // Flipped to the back camera, video off and on again stays on the back camera.
        m.findViewById(R.id.trtc_btn_switch_camera).performClick();
        assertEquals(false, trtc("mFrontCamera"));
        View muteVideo = m.findViewById(R.id.trtc_btn_mute_video);
        View mutedTips = m.findViewById(R.id.ll_trtc_mute_video_default);
        muteVideo.performClick();
        assertTrue(muteVideo.isSelected());
        // Muting video drops the local preview view and shows the muted tips. Unmuting creates a
        // preview again, still on the back camera.
        assertNull(trtc("mLocalPreviewView"));
        assertEquals(View.VISIBLE, mutedTips.getVisibility());
        muteVideo.performClick();
        assertNotNull(trtc("mLocalPreviewView"));
        assertEquals(View.GONE, mutedTips.getVisibility());
        assertEquals(false, trtc("mFrontCamera"));

        View muteAudio = m.findViewById(R.id.trtc_btn_mute_audio);
        muteAudio.performClick();
        assertEquals(false, trtc("mLocalAudio"));
        muteAudio.performClick();
        assertEquals(true, trtc("mLocalAudio"));

        View debug = m.findViewById(R.id.trtc_btn_log_info);
        debug.performClick();
        assertEquals(1, trtc("mDebugViewLevel"));
        debug.performClick();
        debug.performClick();
        // After one click the debug level is 1, and three clicks bring it back to 0.
        assertEquals(0, trtc("mDebugViewLevel"));

        // END_OF_TIME passes: the meeting ends by itself.
        waitFor(m::isFinishing);
        assertEquals(m.getString(R.string.the_meeting_ended), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aMeetingPastItsEndOrAllowedOnlyWhenAskedStillChats() {
        // Opened after its end time: the comment box still opens.
        CreatingMeetingRTCActivity late = meeting("10010005", String.valueOf(System.currentTimeMillis() - 60000));
        waitFor(() -> trtc("mRoomParams") != null);
        late.findViewById(R.id.tv_comments).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        closeStarted();

        // Camera and microphone granted only when asked: the meeting's chat room is joined all the same.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        CreatingMeetingRTCActivity asked = meeting("10010006", "0");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        asked.onRequestPermissionsResult(0x1000, new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        waitFor(() -> asked.getTitle().toString().equals(asked.getString(R.string.mlvb_phone_live)));
        waitFor(() -> trtc("mRoomParams") != null);
    }

    private List<Map<String, Object>> leaves() {
        // Rows the backend records when a member leaves a meeting.
        return BackendServer.store().table("meeting_leaves");
    }

    @Test
    public void ownersHangUpClosesTheMeetingForAllAMembersOnlyItsOwn() {
        // The server also sends the message back to this socket, so its log reaches one entry.
        otherSends("1003", "10010003", "enter");
        waitFor(() -> otherHeard.size() == 1);
        CreatingMeetingRTCActivity owner = meeting("10010003", "0");
        // The owner's hang-up finishes the activity at once. It sends action 1017 to the others
        // and records one leave row with the meeting and user ids.
        owner.findViewById(R.id.bt_hang_up).performClick();
        assertTrue(owner.isFinishing());
        waitFor(() -> otherHeard.size() == 2);
        assertTrue(otherHeard.get(1).contains("\"action\":1017"));
        waitFor(() -> leaves().size() == 1);
        assertEquals("10010003", leaves().get(0).get("meetId"));
        assertEquals("1001", leaves().get(0).get("userId"));

        // Signing in as 1003 turns this phone into a member, while the other socket announces 1001
        // in room 10010004.
        signIn("1003", "王五");
        otherSends("1001", "10010004", "enter");
        waitFor(() -> otherHeard.size() == 3);
        CreatingMeetingRTCActivity member = meeting("10010004", "0");
        // A member's hang-up sends action 1016 with the leave notice instead of 1017, and records
        // a leave row for 1003 only.
        member.findViewById(R.id.bt_hang_up).performClick();
        waitFor(() -> otherHeard.size() == 4);
        assertTrue(otherHeard.get(3).contains("\"action\":1016"));
        assertTrue(otherHeard.get(3).contains("王五 离开了会议"));
        waitFor(() -> leaves().size() == 2);
        assertEquals("1003", leaves().get(1).get("userId"));
    }
}
