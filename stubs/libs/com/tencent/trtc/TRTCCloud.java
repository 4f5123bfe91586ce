// Stand-in for the LiteAV SDK's TRTCCloud: records the room, camera, audio and views it is asked for and calls its listener back on the main thread; no media runs.
package com.tencent.trtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.HashMap;
import java.util.Map;

public class TRTCCloud {

    private static TRTCCloud sInstance;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final TXBeautyManager mBeautyManager = new TXBeautyManager();
    private final Map<String, TXCloudVideoView> mRemoteViews = new HashMap<>();
    /**
     * Only onEnterRoom and onExitRoom are ever called here. onRemoteUserEnterRoom,
     * onUserVideoAvailable and onError never fire, unlike in the SDK.
     */
    private TRTCCloudListener mListener;
    private TRTCCloudDef.TRTCParams mRoomParams;
    private int mAppScene;
    private TXCloudVideoView mLocalPreviewView;
    private boolean mFrontCamera = true;
    private boolean mLocalAudio;
    private int mDebugViewLevel;
    private TRTCCloudDef.TRTCVideoEncParam mVideoEncParam;

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TRTCCloud();
        }
        return sInstance;
    }

    public static synchronized void destroySharedInstance() {
        sInstance = null;
    }

    public void setListener(TRTCCloudListener listener) {
        mListener = listener;
    }

    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        final long start = SystemClock.elapsedRealtime();
        mRoomParams = params;
        mAppScene = scene;
        // Entry always succeeds here: after one main-thread hop, the listener gets a positive
        // time. The SDK reports a failed entry as a negative error code.
        mMainHandler.post(() -> {
            if (mListener != null) {
                // a positive result is the time the entry took, in ms
                mListener.onEnterRoom(Math.max(1, SystemClock.elapsedRealtime() - start));
            }
        });
    }

    public void exitRoom() {
        mRoomParams = null;
        mRemoteViews.clear();
        mMainHandler.post(() -> {
            if (mListener != null) {
                mListener.onExitRoom(0);
            }
        });
    }

    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        mFrontCamera = frontCamera;
        mLocalPreviewView = view;
    }

    public void stopLocalPreview() {
        mLocalPreviewView = null;
    }

    public void startLocalAudio() {
        mLocalAudio = true;
    }

    public void stopLocalAudio() {
        mLocalAudio = false;
    }

    public void startRemoteView(String userId, TXCloudVideoView view) {
        mRemoteViews.put(userId, view);
    }

    public void stopRemoteView(String userId) {
        mRemoteViews.remove(userId);
    }

    public void switchCamera() {
        mFrontCamera = !mFrontCamera;
    }

    public void showDebugView(int level) {
        mDebugViewLevel = level;
    }

    public TXBeautyManager getBeautyManager() {
        return mBeautyManager;
    }

    public void setVideoEncoderParam(TRTCCloudDef.TRTCVideoEncParam param) {
        mVideoEncParam = param;
    }
}
