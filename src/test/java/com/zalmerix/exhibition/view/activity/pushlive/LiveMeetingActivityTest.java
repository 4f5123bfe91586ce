/*
 * Drives the meeting push screen LiveMeetingActivity against the shared MLVBLiveRoom instance.
 * setUp grants the four permissions, registers a fake accelerometer and logs in to the live room,
 * and it must run before the screen is built. rotate sends a reading that the screen takes as
 * landscape, which brings up its start button. sendToRoom probes whether the user is in a room
 * right now by sending a room text message and reading which callback fires. The permission test
 * skips setUp on purpose, so the screen has to ask for the permissions itself.
 */
package com.zalmerix.exhibition.view.activity.pushlive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.zalmerix.exhibition.AppTestBase;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.viewmodel.liveroom.IMLVBLiveRoomListener;
import com.zalmerix.exhibition.viewmodel.liveroom.MLVBLiveRoom;
import com.zalmerix.exhibition.viewmodel.liveroom.MLVBLiveRoomImpl;
import com.zalmerix.exhibition.viewmodel.liveroom.roomutil.commondef.LoginInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;

public class LiveMeetingActivityTest extends AppTestBase {

    /**
     * With these four granted before the screen starts, it does not ask; with none granted it asks
     * for exactly four, as deniedPermissionsExplainAndClose checks.
     */
    private static final String[] NEEDED = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private static Intent push(String room) {
        // The last path segment of the push address names the room;
        // roomThatCannotBeCreatedShowsTheErrorAndCloses creates an IM group with that same name
        // beforehand.
        return new Intent(RuntimeEnvironment.getApplication(), LiveMeetingActivity.class)
                .putExtra("PUSH_STREAM_ADDRESS", "rtmp://127.0.0.1/live/" + room);
    }

    /** Whether the live room takes a room message now, i.e. the user is in a room. */
    private static int[] sendToRoom() {
        // 0 means no answer yet, 1 success and -1 error; waitFor returns once a callback has set
        // it, and the array itself is returned so callers read element 0.
        int[] result = {0};
        MLVBLiveRoom.sharedInstance(RuntimeEnvironment.getApplication()).sendRoomTextMsg("hi",
                new IMLVBLiveRoomListener.SendRoomTextMsgCallback() {
                    @Override
                    public void onSuccess() {
                        result[0] = 1;
                    }

                    @Override
                    public void onError(int errCode, String errInfo) {
                        result[0] = -1;
                    }
                });
        waitFor(() -> result[0] != 0);
        return result;
    }

    /** Signed in to IM as the shell does after the page's user is read; the phone has an accelerometer. */
    private static Sensor setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // Granting before the activity is built keeps the screen from requesting permissions;
        // without the grant the rotate prompt stays hidden, as the last test shows.
        shadowOf(app).grantPermissions(NEEDED);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // The screen can only register a listener on a sensor the shadow SensorManager knows, and
        // rotate later sends events to those listeners.
        shadowOf(sensors()).addSensor(accelerometer);
        LoginInfo info = new LoginInfo();
        info.userID = "1002";
        info.userSig = "sig";
        boolean[] in = {false};
        // The login is asynchronous; onError leaves in[0] false, so the wait below only ends
        // through onSuccess.
        MLVBLiveRoom.sharedInstance(app).login(info, new IMLVBLiveRoomListener.LoginCallback() {
            @Override
            public void onSuccess() {
                in[0] = true;
            }

            @Override
            public void onError(int errCode, String errInfo) {
            }
        });
        waitFor(() -> in[0]);
        return accelerometer;
    }

    private static SensorManager sensors() {
        return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
    }

    /** The phone is turned to landscape. */
    private static void rotate(Sensor accelerometer) {
        // A reading of 9.8 on x and 0 on y and z puts gravity along the device's x axis, i.e. the
        // phone on its side, which the screen treats as landscape.
        shadowOf(sensors()).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{9.8f, 0f, 0f}).setTimestamp(1).build());
    }

    @Test
    public void meetingPushPreviewsWaitsForRotationStartsTheRoomAndCloses() {
        Sensor accelerometer = setUp();
        LiveMeetingActivity m = Robolectric.buildActivity(LiveMeetingActivity.class, push("meet_9003")).setup().get();
        View prompt = m.findViewById(R.id.ll_rotating_prompt);
        View start = m.findViewById(R.id.iv_start_live);
        // Before the rotation the screen shows the rotate prompt and hides the start button, and
        // the rotation swaps the two.
        assertEquals(View.VISIBLE, prompt.getVisibility());
        assertEquals(View.GONE, start.getVisibility());

        rotate(accelerometer);
        assertEquals(View.GONE, prompt.getVisibility());
        assertEquals(View.VISIBLE, start.getVisibility());
        m.findViewById(R.id.iv_switching_camera).performClick();
        // A tap on the switch-camera button leaves it in the selected state.
        assertTrue(m.findViewById(R.id.iv_switching_camera).isSelected());

        start.performClick();
        assertEquals(View.GONE, start.getVisibility());
        // Entering the room completes some time after the click, so messages are sent again until
        // one succeeds; each check sends a new message.
        waitFor(() -> sendToRoom()[0] == 1);

        m.findViewById(R.id.btn_close).performClick();
        waitFor(m::isFinishing);
        // Once the screen has finished, a room message fails, which shows the close also left the
        // room.
        assertEquals(-1, sendToRoom()[0]);
    }

    @Test
    public void roomThatCannotBeCreatedShowsTheErrorAndCloses() {
        Sensor accelerometer = setUp();
        boolean[] taken = {false};
        ((MLVBLiveRoomImpl) MLVBLiveRoom.sharedInstance(RuntimeEnvironment.getApplication())).createIMGroup("meet_9004", "meet_9004",
                new MLVBLiveRoomImpl.StandardCallback() {
                    @Override
                    public void onError(int errCode, String errInfo) {
                    }

                    @Override
                    public void onSuccess() {
                        taken[0] = true;
                    }
                });
        waitFor(() -> taken[0]);
        LiveMeetingActivity m = Robolectric.buildActivity(LiveMeetingActivity.class, push("meet_9004")).setup().get();
        rotate(accelerometer);
        m.findViewById(R.id.iv_start_live).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(m.getString(R.string.mlvb_create_live_room_error), shadowOf(error).getTitle().toString());
        // The dialog's message ends with the error code in brackets, here [10021].
        assertTrue(((TextView) shadowOf(error).getView()).getText().toString().endsWith("[10021]"));
        // The negative button closes the screen, and idling the main looper runs what the click
        // posted before isFinishing is checked.
        error.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(m.isFinishing());
    }

    @Test
    public void deniedPermissionsExplainAndClose() {
        // Without setUp nothing is granted, so the screen requests the permissions and the rotate
        // prompt stays hidden.
        LiveMeetingActivity m = Robolectric.buildActivity(LiveMeetingActivity.class, push("meet_9003")).setup().get();
        assertEquals(View.GONE, m.findViewById(R.id.ll_rotating_prompt).getVisibility());
        String[] asked = shadowOf(m).getLastRequestedPermission().requestedPermissions;
        assertEquals(4, asked.length);
        // Denying only the second of the four results is enough to bring up the permission hint
        // dialog.
        m.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        AlertDialog hint = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(m.getString(R.string.mlvb_permission_hint), shadowOf(hint).getMessage().toString());
        hint.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button finishes the screen once the main looper has run the work the click
        // posted.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(m.isFinishing());
    }
}
