// Stand-in for the SuperPlayer kit's IControllerCallback (LiteAV demo module): what a player controller reports.
package com.tencent.liteav.demo.play.controller;

import com.tencent.liteav.demo.play.bean.TCVideoQuality;

public interface IControllerCallback {
    void onSwitchPlayMode(int playMode);

    void onBackPressed(int playMode);

    void onFloatPositionChange(int x, int y);

    void onPause();

    void onResume();

    void onSeekTo(int position);

    void onResumeLive();

    void onDanmuToggle(boolean isOpen);

    void onSnapshot();

    void onQualityChange(TCVideoQuality quality);

    void onSpeedChange(float speedLevel);

    void onMirrorToggle(boolean isMirror);

    void onHWAccelerationToggle(boolean isAccelerate);
}
