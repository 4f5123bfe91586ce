// Stand-in for the LiteAV SDK's TXLivePlayer: records the URL it plays and the view it plays into; nothing is decoded.
package com.tencent.rtmp;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {

    public static final int PLAY_TYPE_LIVE_RTMP = 0;
    public static final int PLAY_TYPE_LIVE_FLV = 1;

    private TXCloudVideoView mPlayerView;
    private String mPlayUrl;
    private int mPlayType;

    public TXLivePlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
        mPlayerView = view;
    }

    public int startPlay(String url, int playType) {
        mPlayUrl = url;
        mPlayType = playType;
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        mPlayUrl = null;
        return 0;
    }

    public boolean isPlaying() {
        return mPlayUrl != null;
    }
}
