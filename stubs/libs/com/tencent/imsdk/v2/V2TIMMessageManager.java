// Stand-in for the IM SDK's V2TIMMessageManager: one-to-one message history and message listeners of the users of this process.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class V2TIMMessageManager {

    /** listener → the user signed in when it was added; it hears that user's messages */
    private final Map<V2TIMAdvancedMsgListener, String> mListeners = new LinkedHashMap<>();
    /** the two users of a conversation ("a|b", sorted) → their messages, oldest first */
    final Map<String, List<V2TIMMessage>> mC2CHistory = new HashMap<>();

    V2TIMMessageManager() {
    }

    static String pairKey(String a, String b) {
        return a.compareTo(b) <= 0 ? a + "|" + b : b + "|" + a;
    }

    public synchronized void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        mListeners.put(listener, V2TIMManager.getInstance().getLoginUser());
    }

    public synchronized void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        mListeners.remove(listener);
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        return new V2TIMMessage(V2TIMManager.getInstance().getLoginUser(), null, new V2TIMCustomElem(data));
    }

    /** Newest first, up to count messages older than lastMsg (from the newest when lastMsg is null). */
    public synchronized void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        String self = V2TIMManager.getInstance().getLoginUser();
        if (self == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<V2TIMMessage> history = mC2CHistory.get(pairKey(self, userID));
        List<V2TIMMessage> result = new ArrayList<>();
        if (history != null) {
            int end = lastMsg == null ? history.size() : history.indexOf(lastMsg);
            for (int i = end - 1; i >= 0 && result.size() < count; i--) {
                result.add(history.get(i));
            }
        }
        V2TIMManager.succeed(callback, result);
    }

    /** Adds a sent one-to-one message to its conversation; true when the conversation is new. */
    synchronized boolean storeC2C(V2TIMMessage msg, String receiver) {
        List<V2TIMMessage> history = mC2CHistory.get(pairKey(msg.getSender(), receiver));
        boolean isNew = history == null;
        if (isNew) {
            history = new ArrayList<>();
            mC2CHistory.put(pairKey(msg.getSender(), receiver), history);
        }
        history.add(msg);
        return isNew;
    }

    synchronized void deliver(V2TIMMessage msg, String receiver) {
        for (Map.Entry<V2TIMAdvancedMsgListener, String> e : mListeners.entrySet()) {
            if (receiver.equals(e.getValue())) {
                V2TIMAdvancedMsgListener listener = e.getKey();
                V2TIMManager.runOnMain(() -> listener.onRecvNewMessage(msg));
            }
        }
    }
}
