/*
 * Takes the IM config from an HTTP reply and logs into activity.mMLVBLiveRoom with it. On success
 * it sets up TUIKit; on failure it schedules activity.loginImRunnable again.
 */
package com.zalmerix.exhibition.view.activity

import android.text.TextUtils
import com.zalmerix.exhibition.model.bean.IMConfig
import com.zalmerix.exhibition.viewmodel.liveroom.IMLVBLiveRoomListener
import com.zalmerix.exhibition.viewmodel.liveroom.roomutil.commondef.LoginInfo
import com.zalmerix.exhibition.viewmodel.liveroom.roomutil.http.OkHttpUtil
import com.zalmerix.exhibition.viewmodel.utils.SharedPreferencesUtils
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.qcloud.tim.uikit.TUIKit
import com.tencent.qcloud.tim.uikit.config.CustomFaceConfig
import com.tencent.qcloud.tim.uikit.config.GeneralConfig
import okhttp3.Request

internal class LoginImCallback(private val activity: MainActivity) : OkHttpUtil.ResultCallback<IMConfig>() {
    /**
     * Network errors are ignored, so this path schedules no new attempt.
     */
    override fun onError(request: Request?, e: Exception?) {}
    override fun onResponse(response: IMConfig?) {
        val info = LoginInfo()
        info.sdkAppID = response!!.info.appid
        info.userID = response.info.user_id
        info.userSig = response.info.usersig
        // When no user name is stored, the current epoch time in milliseconds, written as a
        // decimal string, is used instead.
        info.userName =
            if (TextUtils.isEmpty(SharedPreferencesUtils.USER_NAME)) System.currentTimeMillis()
                .toString() + "" else SharedPreferencesUtils.USER_NAME
        info.userAvatar = SharedPreferencesUtils.AVATAR
        activity.mMLVBLiveRoom.login(info, object : IMLVBLiveRoomListener.LoginCallback {
            override fun onSuccess() {
                //TUIKit
                val configs = TUIKit.getConfigs()
                val v2TIMSDKConfig = V2TIMSDKConfig()
                // TUIKit's shared configs get a fresh V2TIMSDKConfig, CustomFaceConfig and
                // GeneralConfig before init runs with the same sdkAppID that was used for the room
                // login.
                configs.sdkConfig = v2TIMSDKConfig
                //调用TUIKit.init 初始化SDK
                configs.customFaceConfig = CustomFaceConfig()
                configs.generalConfig = GeneralConfig()
                TUIKit.init(activity, info.sdkAppID, configs)
            }

            override fun onError(errCode: Int, errInfo: String) {
                //im登录失败, retried after a pause
                activity.window.decorView.postDelayed(activity.loginImRunnable, 3000)
            }
        })
    }
}
