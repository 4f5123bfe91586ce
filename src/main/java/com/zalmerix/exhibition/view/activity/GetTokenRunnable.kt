/*
 * Reads the signed-in user from the web page and brings the app's session in line with it. The run
 * method calls getUserInfo() in the page, removes every backslash from the returned string and
 * passes it through activity.custom_trim with '"' before Gson maps it to a LoginBean. When user
 * info is present, it stores the user fields and opens the web socket with the activity as a
 * listener. It may also fetch a live push address for an ID taken from the clipboard fields, then
 * calls loginIm. When info is missing, it clears the stored user and closes the socket.
 */
package com.zalmerix.exhibition.view.activity

import android.content.Intent
import android.text.TextUtils
import com.google.gson.Gson
import com.zalmerix.exhibition.R
import com.zalmerix.exhibition.model.bean.LoginBean
import com.zalmerix.exhibition.model.bean.OpenMeetPushUrlBean
import com.zalmerix.exhibition.model.global.Api
import com.zalmerix.exhibition.view.activity.pushlive.LiveMeetingActivity
import com.zalmerix.exhibition.viewmodel.liveroom.roomutil.http.OkHttpUtil
import com.zalmerix.exhibition.viewmodel.utils.SharedPreferencesUtils
import com.zalmerix.exhibition.viewmodel.utils.ToastUtils
import com.zalmerix.exhibition.viewmodel.websocket.WebSocketConnect
import com.tencent.smtt.sdk.WebView
import okhttp3.Request

internal class GetTokenRunnable(private val activity: MainActivity) : Runnable {
    override fun run() {
        // The getUserInfo() result arrives later on this callback, so all of the logic below runs
        // after run has returned; a null or empty value does nothing.
        activity.findViewById<WebView>(R.id.webview)
            .evaluateJavascript("javascript:getUserInfo()") { value: String? ->
                if (!TextUtils.isEmpty(value)) {
                    // Removing backslashes turns escaped quotes in the returned string into plain
                    // JSON quotes; if Gson yields null, the callback ends without changes.
                    val loginBean: LoginBean? = Gson().fromJson(
                        activity.custom_trim(value!!.replace("\\", ""), '\"'),
                        LoginBean::class.java
                    )
                    if (loginBean != null) {
                        if (loginBean.info != null) {
                            activity.run {
                                // Each missing field is stored as an empty string rather than
                                // null.
                                SharedPreferencesUtils.AVATAR = loginBean.info.touxiang ?: ""
                                SharedPreferencesUtils.TOKEN = loginBean.token ?: ""
                                SharedPreferencesUtils.EID = loginBean.eid ?: ""
                                SharedPreferencesUtils.ID = loginBean.info.user_id ?: ""
                                SharedPreferencesUtils.USER_NAME = loginBean.info.first_name ?: ""
                            }
                            WebSocketConnect.getInstance().connectSocket()
                            // The activity is registered under MainActivity's class name, the same
                            // key that is removed below when the user info is missing.
                            WebSocketConnect.getInstance().listener.putSocketMsgListener(
                                MainActivity::class.java.getName(),
                                activity
                            )
                            // clipboardText takes priority over firstClipboardText, and a field
                            // counts only if it starts with "EOVOBO:". The field that is picked is
                            // reset to "" inside also, so the same ID is not used twice. The
                            // prefix is not stripped and goes into the request URL unchanged.
                            var liveMeetingID = if (activity.clipboardText.isNullOrEmpty() || !activity.clipboardText!!.startsWith(
                                    "EOVOBO:"
                                )
                            ) {
                                if (activity.firstClipboardText.isNullOrEmpty() || !activity.firstClipboardText!!.startsWith(
                                        "EOVOBO:"
                                    )
                                ) {
                                    ""
                                } else {
                                    activity.firstClipboardText!!.also {
                                        activity.firstClipboardText =
                                            ""
                                    }
                                }
                            } else {
                                //获取剪切板中的直播活动ID
                                activity.clipboardText!!.also { activity.clipboardText = "" }
                            }
                            // When neither clipboard field holds the prefix, the ID is "" and no
                            // request is made.
                            if (!liveMeetingID.isNullOrEmpty()) {
                                //拉取直播的推流地址
                                OkHttpUtil.getDataAsync(
                                    Api.GET_OPEN_MEET_PUSH_URL + liveMeetingID,
                                    object :
                                        OkHttpUtil.ResultCallback<OpenMeetPushUrlBean>() {
                                        // A failed request is dropped without notice; loginIm
                                        // below runs either way, because it does not wait for this
                                        // call.
                                        override fun onError(request: Request?, e: Exception?) {
                                        }

                                        override fun onResponse(response: OpenMeetPushUrlBean?) {
                                            if (response != null) {
                                                // Only status 0 with a non-empty url opens
                                                // LiveMeetingActivity, with the url passed as
                                                // PUSH_STREAM_ADDRESS. Any other reply shows its
                                                // message if it has one and otherwise does nothing.
                                                if (response.status == 0
                                                    && !response.url.isNullOrEmpty()
                                                ) {
                                                    val intent = Intent(
                                                        activity,
                                                        LiveMeetingActivity::class.java
                                                    )
                                                    intent.putExtra(
                                                        "PUSH_STREAM_ADDRESS",
                                                        response.url
                                                    )
                                                    activity.startActivity(intent)
                                                } else if (!response.message.isNullOrEmpty()) {
                                                    ToastUtils.showCenterLongToast(response.message)
                                                }
                                            }
                                        }
                                    })
                            }
                            activity.loginIm()
                        } else if (loginBean.info == null) {
                            //清空本地用户信息
                            activity.run {
                                SharedPreferencesUtils.AVATAR = ""
                                SharedPreferencesUtils.TOKEN = ""
                                SharedPreferencesUtils.ID = ""
                                SharedPreferencesUtils.USER_NAME = ""
                            }
                            // The socket is closed and the listener removed only when mSocket
                            // exists; EID is left as it is.
                            if (WebSocketConnect.getInstance().mSocket != null) {
                                WebSocketConnect.getInstance().closeSocket()
                                WebSocketConnect.getInstance().listener.removeSocketMsgListener(
                                    MainActivity::class.java.getName()
                                )
                            }
                        }
                    }
                }
            }
    }
}
