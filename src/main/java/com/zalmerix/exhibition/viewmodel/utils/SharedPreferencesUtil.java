/*
 * Reads and writes string values in one private preferences file through static methods. The file
 * handle is opened lazily on first use and cached in a shared static field. The put and get
 * helpers open it with a Context captured from AppContextUtil when the class loads.
 */
package com.zalmerix.exhibition.viewmodel.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 功能描述：SharedPreferences操作类
 */
public class SharedPreferencesUtil {

    public static SharedPreferences sharedPreferences;
    /**
     * This is read once when the class is initialized, so AppContextUtil.appContex must already be
     * set before any helper here is first used.
     */
    private static Context context = AppContextUtil.appContex;


    public static SharedPreferences getInstance(Context context) {
        // Only the first caller's context opens the file; later contexts are ignored while the
        // cached instance exists.
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences("eovobo_mvvm", Context.MODE_PRIVATE);
        }
        return sharedPreferences;
    }


    //写入：key代表唯一的标注，value代表写入的内容
    public static void putString(String key, String value) {
        sharedPreferences = SharedPreferencesUtil.getInstance(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        // commit writes synchronously, and its boolean success result is discarded.
        editor.commit();//提交
    }

    //读取
    public static String getString(String key) {
        sharedPreferences = SharedPreferencesUtil.getInstance(context);
        // A missing key yields an empty string, not null.
        String string = sharedPreferences.getString(key, "");
        return string;
    }


}
