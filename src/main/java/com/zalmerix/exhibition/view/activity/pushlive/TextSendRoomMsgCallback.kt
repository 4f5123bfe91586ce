/*
 * After a room text message is sent, adds it to the activity's chat list as the user's own line.
 * Send errors are dropped.
 */
package com.zalmerix.exhibition.view.activity.pushlive

import com.zalmerix.exhibition.viewmodel.common.msg.TCChatEntity
import com.zalmerix.exhibition.viewmodel.liveroom.IMLVBLiveRoomListener

import java.io.UnsupportedEncodingException

class TextSendRoomMsgCallback(private val listener: TextMsgInputListener, private val msg: String) : IMLVBLiveRoomListener.SendRoomTextMsgCallback {
    override fun onError(errCode: Int, errInfo: String?) {}
    override fun onSuccess() {
        // Messages that are empty or over 160 bytes in UTF-8 are not shown.
        if (msg.length == 0) return
        var msgLenghth = 0
        try {
            msgLenghth = msg.toByteArray(charset("utf8")).size
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            return
        }
        // A Chinese character takes 3 bytes, so 54 of them (162 bytes) are skipped, while 53 (159
        // bytes) are shown.
        if (msgLenghth > 160) {
            return
        }
        val entity = TCChatEntity()
        entity.senderName = "我:"
        entity.content = msg
        entity.type = 0
        listener.activity.notifyMsg(entity)
    }
}
