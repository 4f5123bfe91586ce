// Stand-in for TUIKit's TUIKitConstants: the settable CHAT_FIST flag the app resets.
package com.tencent.qcloud.tim.uikit.utils;

public class TUIKitConstants {

    public static boolean CHAT_FIST = false;
}
