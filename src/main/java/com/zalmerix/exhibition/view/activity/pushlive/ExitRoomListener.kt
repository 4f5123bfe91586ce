/*
 * An exit room callback that ignores both the success and the failure of leaving.
 */
package com.zalmerix.exhibition.view.activity.pushlive

import com.zalmerix.exhibition.viewmodel.liveroom.IMLVBLiveRoomListener

class ExitRoomListener : IMLVBLiveRoomListener.ExitRoomCallback {
    override fun onError(errCode: Int, errInfo: String) {}
    override fun onSuccess() {}
}
