// Stand-in for TUIKit's ITitleBarLayout: title bar with a title position and a right-hand group.
package com.tencent.qcloud.tim.uikit.base;

import android.view.View;

public interface ITitleBarLayout {

    enum POSITION {
        MIDDLE
    }

    void setTitle(String title, POSITION position);

    View getRightGroup();
}
