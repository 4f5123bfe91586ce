// Stand-in for the LiteAV SDK's TXLivePusher: records the push URL, preview view, camera side and mute state; nothing is captured or sent.
package com.tencent.rtmp;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePusher {

    private TXLivePushConfig mConfig = new TXLivePushConfig();
    private TXCloudVideoView mPreviewView;
    private String mPushUrl;
    private boolean mMute;

    public TXLivePusher(Context context) {
    }

    public void setConfig(TXLivePushConfig config) {
        mConfig = config;
    }

    public void startCameraPreview(TXCloudVideoView view) {
        mPreviewView = view;
    }

    public void stopCameraPreview(boolean clearLastFrame) {
        mPreviewView = null;
    }

    public int startPusher(String url) {
        mPushUrl = url;
        return 0;
    }

    public void stopPusher() {
        mPushUrl = null;
    }

    public boolean isPushing() {
        return mPushUrl != null;
    }

    public void switchCamera() {
        mConfig.mFrontCamera = !mConfig.mFrontCamera;
    }

    public void setMute(boolean mute) {
        mMute = mute;
    }
}
