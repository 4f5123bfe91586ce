// Stand-in for the SuperPlayer kit's SuperPlayerModel (LiteAV demo module): what the player is asked to play.
package com.tencent.liteav.demo.play;

public class SuperPlayerModel {
    public int appId;
    public String url;
}
