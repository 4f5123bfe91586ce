// Stand-in for the SuperPlayer kit's GetVideoInfoListListener (LiteAV demo module): the app only ever clears it.
package com.tencent.liteav.demo.player.server;

public interface GetVideoInfoListListener {
}
