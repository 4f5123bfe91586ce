// Stand-in for the IM SDK's V2TIMMessage: a text or custom message of this process's IM stand-in.
package com.tencent.imsdk.v2;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Holds only a sender, a text or custom element and a group ID, unlike the real message with its
 * other element kinds.
 */
public class V2TIMMessage {

    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_PRIORITY_NORMAL = 2;

    private static final AtomicLong sSeq = new AtomicLong();

    final long mSeq = sSeq.incrementAndGet();
    final String mMsgID = "msg_" + mSeq;
    private final String mSender;
    private final V2TIMTextElem mTextElem;
    private final V2TIMCustomElem mCustomElem;
    String mGroupID;

    V2TIMMessage(String sender, V2TIMTextElem textElem, V2TIMCustomElem customElem) {
        mSender = sender;
        mTextElem = textElem;
        mCustomElem = customElem;
    }

    public String getSender() {
        return mSender;
    }

    public String getGroupID() {
        return mGroupID;
    }

    public int getElemType() {
        return mTextElem != null ? V2TIM_ELEM_TYPE_TEXT : V2TIM_ELEM_TYPE_CUSTOM;
    }

    public V2TIMTextElem getTextElem() {
        return mTextElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return mCustomElem;
    }

    /** Whether the user signed in now sent it. */
    public boolean isSelf() {
        return mSender != null && mSender.equals(V2TIMManager.getInstance().getLoginUser());
    }
}
