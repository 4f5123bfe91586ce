// Stand-in for the IM SDK's V2TIMConversationResult: one page of conversations.
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMConversationResult {

    private final List<V2TIMConversation> mConversationList;

    V2TIMConversationResult(List<V2TIMConversation> conversationList) {
        mConversationList = conversationList;
    }

    public List<V2TIMConversation> getConversationList() {
        return mConversationList;
    }
}
