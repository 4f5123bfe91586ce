// Stand-in for the IM SDK's V2TIMConversation: a one-to-one conversation of the signed-in user.
package com.tencent.imsdk.v2;

public class V2TIMConversation {

    private final String mUserID;
    private final V2TIMMessage mLastMessage;

    V2TIMConversation(String userID, V2TIMMessage lastMessage) {
        mUserID = userID;
        mLastMessage = lastMessage;
    }

    public String getUserID() {
        return mUserID;
    }

    public V2TIMMessage getLastMessage() {
        return mLastMessage;
    }
}
