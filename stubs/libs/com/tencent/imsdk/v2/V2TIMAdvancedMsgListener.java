// Stand-in for the IM SDK's V2TIMAdvancedMsgListener: new messages for the user it was added for.
package com.tencent.imsdk.v2;

public abstract class V2TIMAdvancedMsgListener {

    public void onRecvNewMessage(V2TIMMessage msg) {
    }
}
