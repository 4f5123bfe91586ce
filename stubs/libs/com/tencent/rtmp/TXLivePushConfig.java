// Stand-in for the LiteAV SDK's TXLivePushConfig: the camera side and the picture shown while the camera is muted.
package com.tencent.rtmp;

import android.graphics.Bitmap;

public class TXLivePushConfig {

    boolean mFrontCamera = true;
    Bitmap mPauseImg;

    public void setFrontCamera(boolean front) {
        mFrontCamera = front;
    }

    public void setPauseImg(Bitmap bitmap) {
        mPauseImg = bitmap;
    }
}
