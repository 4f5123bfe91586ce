/*
 * Drives the call screen: init reads the intent extras, shows the other person's name and avatar,
 * and starts the call once camera and microphone permission are held, asking for them first
 * otherwise. startCall opens the shared TRTCCloud with a local preview, then fetches the user
 * signature over HTTP and enters the room; the inner listener reacts as the remote user enters,
 * publishes or stops video, leaves, or raises an error. onDestroy tears down the TRTC state and
 * clears mTRTCCloud, which a late HTTP reply checks before entering the room.
 */
package com.zalmerix.exhibition.viewmodel.rtc;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.model.bean.IMConfig;
import com.zalmerix.exhibition.model.bean.VideoCallBean;
import com.zalmerix.exhibition.model.global.Api;
import com.zalmerix.exhibition.view.activity.BaseActivity;
import com.zalmerix.exhibition.viewmodel.liveroom.roomutil.http.OkHttpUtil;
import com.zalmerix.exhibition.viewmodel.utils.HttpErrorUtils;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import okhttp3.Request;

/**
 * 一对一视频通话。The caller (INVITATION_USER_ID) enters the TRTC room ROOM_ID with its camera and
 * microphone and sees the invited person (INVITED_TO_USER_ID, AVATAR, NAME) as "waiting" until
 * someone else enters; that user's video then fills the screen. The call ends on hang-up, when
 * the other side leaves, or on an error.
 */
public class RTCActivity extends BaseActivity {
    /**
     * Tags the permission request so only its own result is handled in doRequestPermissionsResult.
     */
    private static final int REQ_PERMISSION_CODE = 0x1000;

    private String mRoomId;
    private VideoCallBean videoCallBean;
    private TRTCCloud mTRTCCloud;
    private TXCloudVideoView mRemoteView;
    private LinearLayout ll_video_call_progress;

    @Override
    protected void init() {
        setContentView(R.layout.activity_rtc);
        mRoomId = extra("ROOM_ID");
        // The HTTP call and enterRoom below both take the user id from the bean.
        videoCallBean = new VideoCallBean(extra("INVITED_TO_USER_ID"), extra("INVITATION_USER_ID"), extra("AVATAR"), extra("NAME"));
        mRemoteView = findViewById(R.id.trtc_tc_cloud_view_main);
        ll_video_call_progress = findViewById(R.id.ll_video_call_progress);
        ((TextView) findViewById(R.id.tv_name)).setText(videoCallBean.getName());
        // Loads the avatar with a circular crop.
        Glide.with(this).load(videoCallBean.getAvatar()).apply(RequestOptions.circleCropTransform()).into((ImageView) findViewById(R.id.iv_avatar));
        // Hanging up only finishes the activity; leaving the room happens in onDestroy.
        findViewById(R.id.bt_hang_up).setOnClickListener(v -> finish());
        if (hasPermission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)) {
            startCall();
        } else {
            requestPermission(REQ_PERMISSION_CODE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        }
    }

    /**
     * Missing extras become empty strings, so later text and URL use never sees null.
     */
    private String extra(String name) {
        String value = getIntent().getStringExtra(name);
        return value == null ? "" : value;
    }

    @Override
    public void doRequestPermissionsResult(int requestCode, @NonNull int[] grantResults) {
        if (requestCode != REQ_PERMISSION_CODE) {
            return;
        }
        // A single denied permission shows the tip and closes the screen; an empty result array
        // passes the loop and starts the call.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, getString(R.string.rtc_permisson_error_tip), Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
        }
        startCall();
    }

    /**
     * Starts the local preview, then fetches the IM config for the user signature and enters the
     * room as an anchor of a video call.
     */
    private void startCall() {
        // The preview starts at once, before the room is joined, so the user sees themselves while
        // the signature is fetched.
        mTRTCCloud = TRTCCloud.sharedInstance(getApplicationContext());
        mTRTCCloud.setListener(new TRTCCloudImplListener());
        mTRTCCloud.startLocalPreview(true, findViewById(R.id.trtc_tc_cloud_view_local));
        OkHttpUtil.getDataAsync(Api.GET_IM_CONFIG + "&user_id=" + videoCallBean.getUserId() + "&hash_id=0", new OkHttpUtil.ResultCallback<IMConfig>() {
            @Override
            public void onError(Request request, Exception e) {
                HttpErrorUtils.showError(e);
                finish();
            }

            @Override
            public void onResponse(IMConfig imConfig) {
                // The reply can come after the call was hung up.
                if (mTRTCCloud == null || imConfig == null) {
                    return;
                }
                TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
                params.sdkAppId = imConfig.getInfo().getAppid();
                params.userId = videoCallBean.getUserId();
                // The room id is parsed as an int, so ROOM_ID must be numeric text.
                params.roomId = Integer.parseInt(mRoomId);
                params.userSig = imConfig.getInfo().getUsersig();
                // Joins as an anchor, which publishes the local camera and microphone.
                params.role = TRTCCloudDef.TRTCRoleAnchor;
                mTRTCCloud.enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL);
                // Audio is started only after enterRoom, unlike the preview, which starts before
                // it.
                mTRTCCloud.startLocalAudio();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Runs only if startCall ran; the teardown stops local capture before exiting the room,
        // and the null field makes any reply still in flight return without entering.
        if (mTRTCCloud != null) {
            mTRTCCloud.stopLocalAudio();
            mTRTCCloud.stopLocalPreview();
            mTRTCCloud.exitRoom();
            mTRTCCloud.setListener(null);
            mTRTCCloud = null;
            // Releases the shared TRTCCloud; the next call creates a fresh one through
            // sharedInstance.
            TRTCCloud.destroySharedInstance();
        }
        super.onDestroy();
    }

    private class TRTCCloudImplListener extends TRTCCloudListener {
        @Override
        public void onRemoteUserEnterRoom(String userId) {
            // 对方已接听
            ll_video_call_progress.setVisibility(View.GONE);
        }

        @Override
        public void onUserVideoAvailable(String userId, boolean available) {
            // Binds that user's video to the full-screen view when it becomes available and
            // unbinds it when it stops.
            if (available) {
                mTRTCCloud.startRemoteView(userId, mRemoteView);
            } else {
                mTRTCCloud.stopRemoteView(userId);
            }
        }

        @Override
        public void onRemoteUserLeaveRoom(String userId, int reason) {
            // 对方挂断
            finish();
        }

        @Override
        public void onError(int errCode, String errMsg, Bundle extraInfo) {
            // Shows the SDK's message and code, then ends the call.
            Toast.makeText(RTCActivity.this, "onError: " + errMsg + "[" + errCode + "]", Toast.LENGTH_SHORT).show();
            finish();
        }
    }
}
