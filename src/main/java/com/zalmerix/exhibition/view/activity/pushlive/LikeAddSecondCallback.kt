/*
 * Ignores the string reply and any request error. Only code in this module can construct it.
 */
package com.zalmerix.exhibition.view.activity.pushlive

import com.zalmerix.exhibition.viewmodel.liveroom.roomutil.http.OkHttpUtil

import okhttp3.Request

class LikeAddSecondCallback internal constructor() : OkHttpUtil.ResultCallback<String?>() {
    override fun onError(request: Request?, e: Exception?) {}
    override fun onResponse(response: String?) {
    }

}
