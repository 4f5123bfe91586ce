/*
 * Shows Toast messages on the application context from MyApplication, with variants for duration,
 * gravity, a custom layout, a custom display time and string resources. The custom-time variant
 * keeps re-showing a long Toast on one Timer until a second Timer cancels both the Toast and the
 * first Timer. The resource variant resolves the text through ChangeLanguageUtil before delegating
 * to showShortToast.
 */
package com.zalmerix.exhibition.viewmodel.utils;

import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zalmerix.exhibition.MyApplication;
import com.zalmerix.exhibition.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 功能描述：Toast工具类
 */
public class ToastUtils {

    /**
     * 短时间显示Toast
     */
    public static void showShortToast(String message) {
        // Using the application context lets these calls work without an Activity.
        Toast.makeText(MyApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 长时间显示Toast
     */
    public static void showLongToast(String message) {
        Toast.makeText(MyApplication.getInstance(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * 居中显示的短时间Toast
     * @param message
     */
    public static void showCenterShortToast(String message) {
        Toast toast = Toast.makeText(MyApplication.getInstance(), message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * 居中显示的长时间Toast
     * @param message
     */
    public static void showCenterLongToast(String message) {
        Toast toast = Toast.makeText(MyApplication.getInstance(), message, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * 顶部显示的短时间Toast
     * @param message
     */
    public static void showTopShortToast(String message) {
        Toast toast = Toast.makeText(MyApplication.getInstance(), message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP, 0, 0);
        toast.show();
    }

    /**
     * 顶部显示的长时间Toast
     * @param message
     */
    public static void showTopLongToast(String message) {
        Toast toast = Toast.makeText(MyApplication.getInstance(), message, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.TOP, 0, 0);
        toast.show();
    }

    /**
     * 自定义布局的短时间Toast，居中显示
     * @param message
     */
    public static void showCustomShortToast(String message) {
        // With a null parent, the layout_ attributes on the inflated root are not applied.
        View toastRoot = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.toast_layout, null);
        // toast_layout must contain a TextView with the id id_content, or setText below fails.
        TextView content = (TextView) toastRoot.findViewById(R.id.id_content);
        //请在此修改要显示的内容
        content.setText(message);
        //Toast的初始化
        Toast toast = new Toast(MyApplication.getInstance());
        //可以自定义提示框显示位置
        toast.setGravity(Gravity.CENTER, 0, 0);
        // A Toast built with the constructor has no view until setView, so show depends on this
        // step.
        toast.setView(toastRoot);
        toast.show();
    }

    /**
     * 自定义显示调整时间的Toast
     * @param message
     * @param time
     */
    public static void showCustomTimeShortToast(String message,int time) {
        // The duration is LENGTH_LONG; the repeating timer below stretches it to about the
        // requested time.
        Toast toast = Toast.makeText(MyApplication.getInstance(), message, Toast.LENGTH_LONG);
        // The first timer shows the Toast at once and then every 3500 ms, about the length of one
        // long Toast, so it looks continuous.
        Timer timer = new Timer();
        //in millisecond
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                toast.show();
            }
        }, 0, 3500);
        // After time ms, the second timer cancels both the Toast and the repeating timer;
        // time=7000 shows it at 0 and 3500 ms before the cancel.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                toast.cancel();
                timer.cancel();
            }
        }, time);
    }

    /**
     * 按字符串资源id显示短时间Toast
     * @param resId
     */
    public static void showShortToast(int resId) {
        // On API 24 and above, the string is read through ChangeLanguageUtil's configuration
        // context; below that, through its getString helper.
        if (Build.VERSION.SDK_INT >= 24) {
            showShortToast(ChangeLanguageUtil.getConfigurationContext().getResources().getString(resId));
        } else {
            showShortToast(ChangeLanguageUtil.getString(resId));
        }
    }

}
