// Stand-in for the SuperPlayer kit's VideoDataMgr (LiteAV demo module): holds the video-list listener.
package com.tencent.liteav.demo.player.server;

public class VideoDataMgr {
    private static final VideoDataMgr INSTANCE = new VideoDataMgr();
    private GetVideoInfoListListener listener;

    public static VideoDataMgr getInstance() {
        return INSTANCE;
    }

    public void setGetVideoInfoListListener(GetVideoInfoListListener listener) {
        this.listener = listener;
    }
}
