/*
 * Handles the step after login. On failure it shows the error as the title, toasts a retry notice
 * and schedules the activity's setup runnable again. On success it titles the screen and enters
 * the room given by the live detail's rid, drawing into the anchor video view, then sends a custom
 * room message once inside. Each callback first checks whether the activity is finishing or
 * destroyed; the success paths then call exitRoom instead of going on.
 */
package com.zalmerix.exhibition.view.activity.pushlive

import android.os.Build
import android.widget.Toast

import com.zalmerix.exhibition.R
import com.zalmerix.exhibition.view.widget.TXCloudVideoWeightView
import com.zalmerix.exhibition.viewmodel.liveroom.IMLVBLiveRoomListener

class InitLoginCallback(val parent: InitLiveRoomCallback) : IMLVBLiveRoomListener.LoginCallback {
    override fun onError(errCode: Int, errInfo: String) {
        // A dead activity gets no title, toast or retry, so the retry loop ends here.
        if (parent.activity.isFinishing || Build.VERSION.SDK_INT >= 17 && parent.activity.isDestroyed) {
            return
        }
        parent.activity.setTitle(errInfo)
        Toast.makeText(
            parent.activity,
            parent.activity.getString(R.string.mlvb_retry),
            Toast.LENGTH_SHORT
        ).show()
        // A failed login retries the whole setup after a pause, not at once.
        parent.activity.handler.postDelayed(parent.activity.initLiveRoomRunnable, 3000)
    }

    override fun onSuccess() {
        // Login worked but the screen is gone, so the activity's exitRoom is called instead of
        // entering.
        if (parent.activity.isFinishing || Build.VERSION.SDK_INT >= 17 && parent.activity.isDestroyed) {
            parent.activity.exitRoom()
            return
        }
        parent.activity.setTitle(parent.activity.getString(R.string.mlvb_phone_live))
        if (parent.activity.mMLVBLiveRoom != null) {
            parent.activity.mMLVBLiveRoom?.enterRoom(
                if (parent.activity.liveDetListBeal != null) parent.activity.liveDetListBeal!!.rid else null,
                parent.activity.findViewById<TXCloudVideoWeightView>(R.id.anchor_video_view),
                "",
                object : IMLVBLiveRoomListener.EnterRoomCallback {
                    override fun onError(errorCode: Int, errorMessage: String) {
                        if (parent.activity.isFinishing || Build.VERSION.SDK_INT >= 17 && parent.activity.isDestroyed) {
                            parent.activity.exitRoom()
                            return
                        }
                        // Entry failure hands a fixed message plus the error code and text to the
                        // activity's errorGoBack.
                        parent.activity.errorGoBack(
                            parent.activity.getString(R.string.mlvb_join_live_room_error),
                            errorCode,
                            errorMessage
                        )
                    }

                    override fun onSuccess() {
                        if (parent.activity.isFinishing || Build.VERSION.SDK_INT >= 17 && parent.activity.isDestroyed) {
                            parent.activity.exitRoom()
                            return
                        }

                        // Once joined, sends the custom command "2" with null data and no
                        // callback.
                        parent.activity.mMLVBLiveRoom?.sendRoomCustomMsg(2.toString(), null, null)
                    }
                })
        }
    }

}
