/*
 * Shows the loading overlay, then posts the room id to the appointment-info endpoint, and
 * LiveInfoCallback routes the result. It touches a view, so run() has to execute on the UI thread.
 */
package com.zalmerix.exhibition.view.activity

import android.view.View
import android.widget.LinearLayout

import com.zalmerix.exhibition.R
import com.zalmerix.exhibition.model.global.Api
import com.zalmerix.exhibition.viewmodel.liveroom.roomutil.http.OkHttpUtil
import com.zalmerix.exhibition.viewmodel.utils.SharedPreferencesUtils

import java.util.IdentityHashMap

internal class LiveRoomRunnable(val activity: MainActivity, private val roomId: String) : Runnable {
    override fun run() {
        activity.findViewById<LinearLayout>(R.id.ll_loading).visibility = View.VISIBLE
        // IdentityHashMap compares keys by reference; this map holds only one key.
        val params = IdentityHashMap<String, String>()
        params["info[room_id]"] = roomId
        // The stored token is appended to the URL as a query parameter, while the room id goes in
        // the post body.
        OkHttpUtil.postDataAsync(
            Api.GET_APPOINT_INFO + "&token=" + SharedPreferencesUtils.TOKEN,
            LiveInfoCallback(this),
            params
        )
    }
}
