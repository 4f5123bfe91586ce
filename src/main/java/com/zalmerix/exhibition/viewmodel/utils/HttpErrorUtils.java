/*
 * Turns a failed request's exception into one of three short toasts: timeout, unreachable host or
 * connection, and anything else.
 */
package com.zalmerix.exhibition.viewmodel.utils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * Shows a short message for a failed request.
 */
public class HttpErrorUtils {

    public static void showError(Exception e) {
        if (e instanceof SocketTimeoutException) {
            ToastUtils.showShortToast("网络连接超时");
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            ToastUtils.showShortToast("网络连接失败");
        } else {
            ToastUtils.showShortToast("请求失败");
        }
    }
}
