/*
 * Wraps android.util.Log. A null message is written as the text "null".
 */
package com.zalmerix.exhibition.viewmodel.utils;

import android.util.Log;

public class LogUtil {

    public static void logD(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void logE(String msg) {
        Log.e("LogUtil", String.valueOf(msg));
    }
}
