/*
 * Loads an H5 goods page, whose URL comes in through the intent, into an X5 WebView whose user
 * agent carries a time-signed app token. init sets the layout and builds the WebView only when
 * that URL is present. initView sets the WebView's settings, video parameters, clients and
 * JavaScript bridge. The inner Chrome client moves a page's custom view into mFrameLayout and
 * back, sharing mCustomView and mCustomViewCallback between its show and hide callbacks. The
 * lifecycle overrides forward resume, pause and destroy to the WebView, and destroy also closes
 * the WebSocket singleton.
 */
package com.zalmerix.exhibition.view.activity.pushlive

import android.content.pm.ActivityInfo
import android.graphics.PixelFormat
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.view.View
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.zalmerix.exhibition.R
import com.zalmerix.exhibition.view.activity.BaseActivity
import com.zalmerix.exhibition.viewmodel.utils.MD5Utils
import com.zalmerix.exhibition.viewmodel.websocket.WebSocketConnect
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

import kotlinx.android.synthetic.main.activity_goods.*

class GoodsActivity: BaseActivity() {
    private var h5Url : String? = null

    override fun init() {
        window.setFormat(PixelFormat.TRANSLUCENT)
        setContentView(R.layout.activity_goods)
        h5Url = intent.getStringExtra("GOODS_H5_URL")
        // With a null or empty URL the WebView stays unconfigured and blank, though the lifecycle
        // overrides still call into it.
        if (!(h5Url.isNullOrEmpty())){
            initView()
        }
    }

    fun initView(){
        //初始化WebView布局
        val s = webview.getSettings()
        s.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN)
        s.setUseWideViewPort(true)
        s.setLoadWithOverviewMode(true)//缩放至屏幕大小
        s.setBuiltInZoomControls(false)//是否使用内置缩放机制
        s.setAllowFileAccess(true)
        s.setJavaScriptEnabled(true)//设置支持JS功能
        s.setMixedContentMode(0)
        s.setLoadWithOverviewMode(true)
        s.setUseWideViewPort(true)
        s.setCacheMode(WebSettings.LOAD_NO_CACHE)
        s.setDomStorageEnabled(true)//开启本地存储
        s.setPluginState(WebSettings.PluginState.ON);
        s.setLoadsImagesAutomatically(true);
        // The token is appended to the existing user agent and computed once here, so its
        // timestamp is the time of setup, not of each request.
        s.setUserAgentString(s.getUserAgentString() + getAPPToken())

        webview.loadUrl(h5Url)

        // Video parameters are set only when the X5 extension is available, and any exception is
        // printed and ignored so the page load goes on.
        try {
            if (webview.getX5WebViewExtension() != null){
                val param = Bundle()
                param.putBoolean("standardFullScreen", false)//false表示X5全屏
                param.putBoolean("supportLiteWnd", false)//false：关闭小窗
                param.putInt("DefaultVideoScreen", 1)//1：以页面内开始播放
                webview.getX5WebViewExtension().invokeMiscMethod("setVideoParams", param)
            }
        }catch (e: Exception){
            e.printStackTrace()
        }

        // Returning true consumes every long press, so the WebView's default long-press handling
        // never runs.
        webview.setOnLongClickListener({ true })

        mMyWebChromeClient = MyWebChromeClient()
        webview.setWebChromeClient(mMyWebChromeClient)

        webview.setWebViewClient(object : WebViewClient() {

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
            }

            override fun onReceivedSslError(webView: WebView?, sslErrorHandler: SslErrorHandler?, sslError: SslError?) {
                // Cancelling stops the load of any page whose certificate raises an error instead
                // of proceeding.
                sslErrorHandler?.cancel()
            }

            override fun onFormResubmission(p0: WebView?, p1: Message?, p2: Message?) {
                // Sending the resend message makes the WebView resubmit the form without asking
                // the user.
                p2?.sendToTarget()
            }

            override fun shouldOverrideUrlLoading(p0: WebView?, p1: String?): Boolean {
                return super.shouldOverrideUrlLoading(p0, p1)
            }

        })

        // Exposes this activity to page JavaScript under the name App.
        webview.addJavascriptInterface(this, "App")
    }

    override fun onResume() {
        webview?.onResume()
        super.onResume()
    }

    override fun onPause() {
        webview?.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        webview?.destroy()
        // Leaving this screen closes the WebSocket singleton obtained through getInstance.
        WebSocketConnect.getInstance().closeSocket()
        super.onDestroy()
    }

    // 生成附加到UA的应用标识：按秒时间戳签名
    fun getAPPToken() : String {
        // Seconds since the epoch, zero-padded to ten digits, so 999 becomes 0000000999; the same
        // padded string is both signed and sent as t.
        val t : Long = System.currentTimeMillis() / 1000
        var tempT = String.format("%010d", t)
        // Yields a leading space, a label, then an object with a quoted token and an unquoted
        // numeric t.
        val token = " eovobo-app-box:{\"token\":\"" + MD5Utils.digest(tempT, "YOUR_TOKEN_SALT") +
                "\",\"t\":" + tempT +"}"
        return token
    }

    // Non-null only while a custom view is shown, which lets the show callback refuse a second
    // one.
    private var mCustomView: View? = null
    private var mCustomViewCallback: IX5WebChromeClient.CustomViewCallback? = null
    private var mMyWebChromeClient: MyWebChromeClient? = null

    private inner class MyWebChromeClient:WebChromeClient(){
        override fun onShowCustomView(view: View, customViewCallback: IX5WebChromeClient.CustomViewCallback) {
            super.onShowCustomView(view, customViewCallback)
            // A second show request while one is active is declined at once by reporting it
            // hidden.
            if (mCustomView != null){
                customViewCallback.onCustomViewHidden()
                return
            }
            mCustomView = view
            mFrameLayout?.addView(mCustomView)
            // The page layout and WebView are hidden, and the screen is forced to landscape while
            // the custom view fills mFrameLayout.
            layout?.visibility = View.GONE
            mCustomViewCallback = customViewCallback
            webview.visibility = View.GONE
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }

        override fun onHideCustomView() {
            // The WebView is made visible before the null check, so it reappears even if no custom
            // view was shown.
            webview.visibility = View.VISIBLE
            if (mCustomView == null){
                return
            }
            mCustomView?.visibility = View.GONE
            mFrameLayout?.removeView(mCustomView)
            layout?.visibility = View.VISIBLE
            // The callback is told the view is hidden before mCustomView is cleared, and then the
            // screen returns to portrait.
            mCustomViewCallback?.onCustomViewHidden()
            mCustomView = null
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            super.onHideCustomView()
        }

        override fun onShowFileChooser(p0: WebView?, p1: ValueCallback<Array<Uri>>?, p2: FileChooserParams?): Boolean {
            return true
        }

        override fun openFileChooser(p0: ValueCallback<Uri>?, p1: String?, p2: String?) {
        }
    }
}
