/*
 * Drives the page lifecycle of MainActivity's web view. onPageStarted arms a load timeout on
 * activity.timer. onPageFinished cancels that timeout, pulls the token and language mode from the
 * page, hides the advertising layer and may start a version check. Visited URLs are stored, SSL
 * errors abort the load and resubmitted forms are sent again.
 */
package com.zalmerix.exhibition.view.activity

import android.graphics.Bitmap
import android.os.Message
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalmerix.exhibition.R
import com.zalmerix.exhibition.view.widget.LiveMeetingDialog
import com.zalmerix.exhibition.viewmodel.utils.SharedPreferencesUtils
import com.zalmerix.exhibition.viewmodel.utils.Utils
import com.tencent.mm.opensdk.utils.Log
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import java.util.Timer
import java.util.TimerTask

internal class MainWebViewClient(private val activity: MainActivity) : WebViewClient() {
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        //定时器处理超时
        if (activity.timer != null) {
            activity.timer?.cancel()
            activity.timer?.purge()
            activity.timer = null
        }
        activity.timer = Timer()
        val task: TimerTask = object : TimerTask() {
            override fun run() {
                activity.runOnUiThread {
                    // The check runs on the UI thread because views may only be touched there. A
                    // page still below 100 progress is stopped, and the failure layout is shown.
                    if (activity.findViewById<WebView>(R.id.webview).progress < 100) {
                        Log.d("testTimeout", "timeout...........")
                        activity.findViewById<WebView>(R.id.webview).stopLoading()
                        activity.findViewById<LinearLayout>(R.id.ll_loading_failure).visibility = View.VISIBLE
                        activity.timer?.cancel()
                        activity.timer?.purge()
                    }
                }
            }
        }
        // The task first fires activity.timeout ms after the start and then repeats every 1 ms
        // until a cancel stops the timer.
        activity.timer?.schedule(task, activity.timeout.toLong(), 1)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        //取消定时器的任务
        activity.timer?.cancel()
        activity.timer?.purge()
        activity.getToken()
        activity.getLanguageMode()
        activity.findViewById<WebView>(R.id.webview).post {
            //加载完成，移除广告
            if (activity.findViewById<ConstraintLayout>(R.id.cl_advertising).visibility == View.VISIBLE) {
                activity.findViewById<ConstraintLayout>(R.id.cl_advertising).visibility = View.GONE
                if (Utils.getNavHeight(activity) != 0) {
                    activity.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
                }
                //检查app版本更新
                if (System.currentTimeMillis() - SharedPreferencesUtils.TEMPORARILY_NOT_UPDATE > 259200000L
                    && activity.showPermission(activity.REQUEST_PERMISSION_READ_WRITE)) {
                    // The check runs only when more than 259200000 ms (72 hours) have passed since
                    // TEMPORARILY_NOT_UPDATE and showPermission returns true.
                    activity.checkVersion(false)
                }
            }
        }

        //判断第一次打开app时剪切板内容
        if (!activity.firstClipboardText.isNullOrEmpty() && activity.firstClipboardText!!.startsWith("EOVOBO:")) {
            // The dialog is shown on every finished page while firstClipboardText holds the
            // prefix; it stops once GetTokenRunnable picks that field and resets it.
            activity.liveMeetingDialog = LiveMeetingDialog.newInstance("LIVE_MEETING")
            activity.liveMeetingDialog?.show(activity.supportFragmentManager, activity.TAG)
        }
    }

    //记录当前页面地址
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // A null url is stored as the text "null", since toString on a null value returns that.
        SharedPreferencesUtils.HOME_PAGE_ADDRESS = url.toString()
        return super.shouldOverrideUrlLoading(view, url)
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        handler?.cancel() // 证书校验失败时取消加载
    }

    override fun onFormResubmission(view: WebView?, dontResend: Message?, resend: Message?) {
        resend?.sendToTarget()
    }
}
