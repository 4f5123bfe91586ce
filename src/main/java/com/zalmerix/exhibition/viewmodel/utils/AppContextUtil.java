package com.zalmerix.exhibition.viewmodel.utils;

import android.content.Context;

/**
 * The application context, set by MyApplication.onCreate.
 */
public class AppContextUtil {
    public static Context appContex;
}
