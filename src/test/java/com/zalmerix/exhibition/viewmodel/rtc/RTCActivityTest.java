/*
 * Drives a video call through the app's screens. It signs in user 1001, opens the audience room
 * for 5002 from the shell, taps its single customer-service entry and picks video call from the
 * popup. It then starts RTCActivity with the intent the room asked for and checks the call
 * parameters by reading private fields of the shared TRTCCloud through trtc. Finally it hangs up,
 * and starts the same call again with no network.
 */
package com.zalmerix.exhibition.viewmodel.rtc;

import static com.zalmerix.exhibition.view.activity.pushlive.AudienceActivityTest.closeStarted;
import static com.zalmerix.exhibition.view.activity.pushlive.AudienceActivityTest.openFromShell;
import static com.zalmerix.exhibition.view.activity.pushlive.AudienceActivityTest.popupView;
import static com.zalmerix.exhibition.view.activity.pushlive.AudienceActivityTest.signIn;
import static com.zalmerix.exhibition.view.activity.pushlive.AudienceActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.zalmerix.exhibition.AppTestBase;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.TestScreens;
import com.zalmerix.exhibition.view.activity.pushlive.AudienceActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

public class RTCActivityTest extends AppTestBase {

    /** What the call stand-in was asked for (its recorded state). */
    static Object trtc(String field) {
        try {
            // getDeclaredField looks only at TRTCCloud itself, so a field declared in a superclass
            // is not found; any reflection failure becomes an AssertionError, which fails the test
            // and carries the cause.
            Field f = TRTCCloud.class.getDeclaredField(field);
            f.setAccessible(true);
            return f.get(TRTCCloud.sharedInstance(RuntimeEnvironment.getApplication()));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @After
    public void close() {
        closeStarted();
    }

    @Test
    public void videoCallFromTheRoomsCustomerServiceCallsTheStaffAndHangsUp() {
        signIn("1001", "张三");
        // Granted on the application up front, so the call screen started later already holds both
        // permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        AudienceActivity room = start(AudienceActivity.class, openFromShell("5002"));
        RecyclerView staff = room.findViewById(R.id.rv_customer_service);
        waitFor(() -> staff.getAdapter() != null && staff.getAdapter().getItemCount() == 1);
        // Running the posted main-thread work lays the list out; before that,
        // findViewHolderForAdapterPosition(0) can give null and the click would throw.
        shadowOf(Looper.getMainLooper()).idle();
        staff.findViewHolderForAdapterPosition(0).itemView.performClick();
        popupView(room, R.id.tv_video_call).performClick();
        // Robolectric only records this intent and does not launch it, so the test starts
        // RTCActivity itself with the same intent.
        Intent call = shadowOf(room).getNextStartedActivity();
        assertEquals(RTCActivity.class.getName(), call.getComponent().getClassName());

        RTCActivity rtc = start(RTCActivity.class, call);
        assertEquals("王五", ((TextView) rtc.findViewById(R.id.tv_name)).getText().toString());
        // The room parameters appear only after the screen starts, so the test waits for them
        // before casting.
        waitFor(() -> trtc("mRoomParams") != null);
        TRTCCloudDef.TRTCParams params = (TRTCCloudDef.TRTCParams) trtc("mRoomParams");
        // The room id 1001 and the user id "1001" both match the id passed to signIn.
        assertEquals(1001, params.roomId);
        assertEquals("1001", params.userId);
        assertEquals(true, trtc("mLocalAudio"));

        rtc.findViewById(R.id.bt_hang_up).performClick();
        assertTrue(rtc.isFinishing());

        // without the signature the call cannot start: it says so and ends
        int toasts = ShadowToast.shownToastCount();
        TestScreens.withoutNetwork(() -> {
            RTCActivity offline = start(RTCActivity.class, call);
            waitFor(offline::isFinishing);
        });
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
    }
}
