/*
 * Runs the anchor's push screen TCCameraAnchorActivity from start to end. The test signs in, logs
 * in to the live room as 1002, grants camera and microphone, and posts room 5001 with two themes
 * as a sticky "bean" event. Only then does it build the screen with pro_list "1,3,". It checks
 * that the push goes to the room's address, that the title and joined theme names are shown, and
 * that a viewer can join group 5001 while it is live but not after the screen is destroyed. joinAs
 * changes the IM login to another user as a side effect.
 */
package com.zalmerix.exhibition.view.activity.pushlive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;


import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.zalmerix.exhibition.AppTestBase;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.model.bean.ObjEvent;
import com.zalmerix.exhibition.viewmodel.liveroom.IMLVBLiveRoomListener;
import com.zalmerix.exhibition.viewmodel.liveroom.MLVBLiveRoom;
import com.zalmerix.exhibition.viewmodel.liveroom.roomutil.commondef.LoginInfo;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

public class TCCameraAnchorActivityTest extends AppTestBase {

    private static int joinAs(String user) {
        int[] code = {-1};
        // This login has no callback and is not awaited, and the join follows at once; code holds
        // -1 until an answer comes, then 0 on success or the error code.
        V2TIMManager.getInstance().login(user, "sig", null);
        V2TIMManager.getInstance().joinGroup("5001", "", new V2TIMCallback() {
            @Override
            public void onSuccess() {
                code[0] = 0;
            }

            @Override
            public void onError(int errCode, String errInfo) {
                code[0] = errCode;
            }
        });
        waitFor(() -> code[0] != -1);
        return code[0];
    }

    @Test
    public void anchorPreviewsPushesTheRoomAndEndsIt() {
        Anchor.signIn();
        Application app = org.robolectric.RuntimeEnvironment.getApplication();
        LoginInfo me = new LoginInfo();
        me.userID = "1002";
        me.userSig = "sig";
        me.userName = "李四";
        boolean[] in = {false};
        MLVBLiveRoom.sharedInstance(app).login(me, new IMLVBLiveRoomListener.LoginCallback() {
            @Override
            public void onError(int errCode, String errInfo) {
            }

            @Override
            public void onSuccess() {
                in[0] = true;
            }
        });
        waitFor(() -> in[0]);
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        EventBus.getDefault().postSticky(new ObjEvent("bean", Anchor.room(
                "{rid:'5001',title:'秋季新品',live_theme:[{id:'1',title:'新品发布'},{id:'3',title:'采购答疑'}]}")));

        ActivityController<TCCameraAnchorActivity> c = Robolectric.buildActivity(TCCameraAnchorActivity.class,
                new Intent().putExtra("pro_list", "1,3,")).setup();
        TCCameraAnchorActivity a = c.get();
        // Anchor.pushing stays null until the screen starts pushing, so the wait ends when the
        // push begins.
        waitFor(() -> Anchor.pushing() != null);
        assertTrue(Anchor.pushing().endsWith("/live/5001"));
        assertEquals("秋季新品", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        // The theme names from the sticky room are joined with "、" in list order.
        assertEquals("新品发布、采购答疑", ((TextView) a.findViewById(R.id.tv_theme)).getText().toString());

        // A viewer can enter the pushed room.
        assertEquals(0, joinAs("1001"));
        // joinAs left IM signed in as 1001, so this switches back to the anchor 1002 before the
        // room is closed.
        V2TIMManager.getInstance().login("1002", "sig", null);

        a.findViewById(R.id.btn_close).performClick();
        assertTrue(a.isFinishing());
        // Driving the controller through pause, stop and destroy runs the screen's teardown after
        // the close has only marked it finishing.
        c.pause().stop().destroy();
        waitFor(() -> true);
        // Once the room has ended, joining its group fails with 10010 instead of succeeding with 0
        // as it did while live.
        assertEquals(10010, joinAs("1003"));
    }
}
