/*
 * A join anchor callback that ignores both the success and the failure result.
 */
package com.zalmerix.exhibition.view.activity.pushlive

import com.zalmerix.exhibition.viewmodel.liveroom.IMLVBLiveRoomListener

class JoinAnchorListener : IMLVBLiveRoomListener.JoinAnchorCallback {
    override fun onError(errCode: Int, errInfo: String?) {}
    override fun onSuccess() {}
}
