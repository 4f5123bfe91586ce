// Stand-in for the LiteAV SDK's TXBeautyManager: records the levels it is given; no image is processed.
package com.tencent.liteav.beauty;

public class TXBeautyManager {

    private float mBeautyLevel;
    private float mWhitenessLevel;

    public void setBeautyLevel(float level) {
        mBeautyLevel = level;
    }

    public void setWhitenessLevel(float level) {
        mWhitenessLevel = level;
    }
}
