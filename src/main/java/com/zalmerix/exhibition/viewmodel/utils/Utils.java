/*
 * Static helpers for screen measurements, dp/px/sp conversion, month names, phone-number checks,
 * JSON through one shared Gson instance, version info and installing a downloaded update package.
 * The conversions and getVersionInfo read AppContextUtil.appContex, so they need it set first.
 */
package com.zalmerix.exhibition.viewmodel.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;

import com.google.gson.Gson;
import com.zalmerix.exhibition.utils.PhoneUtilsKt;

import java.io.File;
import java.util.regex.Pattern;

public class Utils {

    private static final Gson gson = new Gson();
    private static final String[] EN_MONTHS = {"January", "February", "March", "April", "May", "June", "July",
            "August", "September", "October", "November", "December"};

    /**
     * Looks up the system dimension by name. getIdentifier returns 0 when it is missing, and the
     * method then returns 0.
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /** Height of the on-screen navigation bar, 0 when there is none. */
    public static int getNavHeight(Activity activity) {
        Resources resources = activity.getResources();
        int show = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        // When the system flag is missing or false, the result is 0 even if a
        // navigation_bar_height dimension exists.
        if (show == 0 || !resources.getBoolean(show)) {
            return 0;
        }
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * The 0.5f is added but the result is not truncated, so 10 dp at density 2 gives 20.5, not 20.
     */
    public static float dp2px(float dp) {
        return dp * AppContextUtil.appContex.getResources().getDisplayMetrics().density + 0.5f;
    }

    public static float dp2px(int dp) {
        return dp2px((float) dp);
    }

    /**
     * Adding 0.5 before the int cast rounds to the nearest value: 25 px at density 2 gives 12.5 +
     * 0.5, which becomes 13.
     */
    public static int px2dp(int px) {
        return (int) (px / AppContextUtil.appContex.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Uses scaledDensity, so the user's font-size setting changes the result.
     */
    public static int px2sp(float px) {
        return (int) (px / AppContextUtil.appContex.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /** "1".."12" to the English month name. */
    public static String getEnMonth(String month) {
        // "01" parses to 1 and gives January. "0" or "13" throws ArrayIndexOutOfBoundsException,
        // and text that is not a number throws NumberFormatException.
        return EN_MONTHS[Integer.parseInt(month) - 1];
    }

    /** A mainland China mobile number: 11 digits starting with 1[3-9]. */
    public static boolean isMobileNO(String mobile) {
        // Pattern.matches needs the whole string to match, so a number with a "+86" prefix or
        // spaces fails.
        return Pattern.matches("^1[3-9]\\d{9}$", mobile);
    }

    public static Bitmap getBitmap(Resources resources, int id) {
        return PhoneUtilsKt.decodeResource(resources, id);
    }

    public static String objectToJson(Object object) {
        return gson.toJson(object);
    }

    public static <T> T jsonToObject(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    public static PackageInfo getVersionInfo() {
        Context context = AppContextUtil.appContex;
        try {
            // The app's own package must exist, so NameNotFoundException is rethrown unchecked.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The folder that downloaded update packages go to. */
    public static String getApkPath(Activity activity) {
        return new File(activity.getExternalFilesDir(null), "apk").getPath();
    }

    /**
     * Looks for a downloaded update package; when there is one it opens the installer for it and
     * returns true.
     */
    public static boolean checkVersionLocalApk(Activity activity) {
        // listFiles returns null when the folder does not exist or cannot be read.
        File[] files = new File(getApkPath(activity)).listFiles();
        if (files == null) {
            return false;
        }
        // Only the first ".apk" file in listing order is opened. File.listFiles does not define
        // that order.
        for (File file : files) {
            if (file.getName().endsWith(".apk")) {
                // A content URI from a FileProvider, plus the read-grant flag, lets the installer
                // read the file. The authority built here has to match a provider declared for the
                // app.
                Uri uri = PhoneUtilsKt.getUri(activity, activity.getPackageName() + ".fileprovider", file);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activity.startActivity(intent);
                return true;
            }
        }
        return false;
    }

    /** The file name extension of the path ("jpg", "png", ...). */
    public static String getMimeType(String path) {
        // With no dot, lastIndexOf returns -1 and the whole path comes back. "a/b.tar.gz" gives
        // "gz".
        return path.substring(path.lastIndexOf('.') + 1);
    }
}
