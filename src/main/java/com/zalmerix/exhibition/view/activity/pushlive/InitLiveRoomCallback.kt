/*
 * Turns the IM config reply into a login. App ID, user ID and signature come from the reply, and
 * name and avatar come from stored preferences. The activity's room object then logs in, and
 * InitLoginCallback either enters the room or schedules a retry.
 */
package com.zalmerix.exhibition.view.activity.pushlive

import android.os.Build
import android.text.TextUtils

import com.zalmerix.exhibition.model.bean.IMConfig
import com.zalmerix.exhibition.viewmodel.liveroom.roomutil.commondef.LoginInfo
import com.zalmerix.exhibition.viewmodel.liveroom.roomutil.http.OkHttpUtil
import com.zalmerix.exhibition.viewmodel.utils.SharedPreferencesUtils

import okhttp3.Request

class InitLiveRoomCallback(val activity: AudienceActivity) : OkHttpUtil.ResultCallback<IMConfig>() {
    /**
     * A failed config request is shown and retried as a failed login is.
     */
    override fun onError(request: Request, e: Exception) = InitLoginCallback(this).onError(-1, e.toString())
    override fun onResponse(response: IMConfig) {
        val info = LoginInfo()
        info.sdkAppID = response.info.appid
        info.userID = response.info.user_id
        info.userSig = response.info.usersig
        // With no stored user name, the current time in milliseconds, written as digits, becomes
        // the name.
        info.userName = if (TextUtils.isEmpty(SharedPreferencesUtils.USER_NAME)) System.currentTimeMillis().toString() else SharedPreferencesUtils.USER_NAME
        info.userAvatar = SharedPreferencesUtils.AVATAR
        // A finishing or destroyed activity stops before login; isDestroyed exists only from API
        // 17, hence the version check.
        if (activity.isFinishing || Build.VERSION.SDK_INT >= 17 && activity.isDestroyed) {
            return
        }
        if (activity.mMLVBLiveRoom != null) {
            activity.mMLVBLiveRoom?.login(info, InitLoginCallback(this@InitLiveRoomCallback))
        }
    }

}
