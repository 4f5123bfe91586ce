/*
 * Sends text typed in the input dialog as a room text message and hands the text to a callback
 * that shows it once it is sent.
 */
package com.zalmerix.exhibition.view.activity.pushlive

import com.zalmerix.exhibition.view.widget.TextMsgInputDialog

class TextMsgInputListener(val activity: AudienceActivity) : TextMsgInputDialog.OnTextSendListener {
    override fun onTextSend(msg: String, tanmuOpen: Boolean) {
        //发送文本消息
        activity.mMLVBLiveRoom?.sendRoomTextMsg(
            msg,
            TextSendRoomMsgCallback(this, msg)
        )
    }
}
