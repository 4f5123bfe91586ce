// Stand-in for the IM SDK's V2TIMConversationManager: the signed-in user's one-to-one conversations, newest first.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class V2TIMConversationManager {

    private final Set<V2TIMConversationListener> mListeners = new LinkedHashSet<>();

    V2TIMConversationManager() {
    }

    public synchronized void addConversationListener(V2TIMConversationListener listener) {
        mListeners.add(listener);
    }

    public synchronized void removeConversationListener(V2TIMConversationListener listener) {
        mListeners.remove(listener);
    }

    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        String self = V2TIMManager.getInstance().getLoginUser();
        if (self == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<V2TIMConversation> all = new ArrayList<>();
        V2TIMMessageManager messages = V2TIMManager.getMessageManager();
        synchronized (messages) {
            for (Map.Entry<String, List<V2TIMMessage>> e : messages.mC2CHistory.entrySet()) {
                String[] users = e.getKey().split("\\|", 2);
                if (users[0].equals(self) || users[1].equals(self)) {
                    String peer = users[0].equals(self) ? users[1] : users[0];
                    all.add(new V2TIMConversation(peer, e.getValue().get(e.getValue().size() - 1)));
                }
            }
        }
        Collections.sort(all, (a, b) -> Long.compare(b.getLastMessage().mSeq, a.getLastMessage().mSeq));
        // nextSeq is used as an index into the newest-first list; for example, nextSeq 0 with
        // count 20 and 3 conversations returns all 3, whereas the SDK's nextSeq is a cursor.
        int from = (int) Math.min(nextSeq, all.size());
        int to = (int) Math.min(nextSeq + count, all.size());
        V2TIMManager.succeed(callback, new V2TIMConversationResult(new ArrayList<>(all.subList(from, to))));
    }

    synchronized void notifySyncFinished() {
        for (V2TIMConversationListener listener : mListeners) {
            V2TIMManager.runOnMain(listener::onSyncServerFinish);
        }
    }

    /** A message between the signed-in user and peer changed (or started) their conversation. */
    synchronized void notifyConversation(String peer, V2TIMMessage lastMessage, boolean isNew) {
        List<V2TIMConversation> changed = Collections.singletonList(new V2TIMConversation(peer, lastMessage));
        for (V2TIMConversationListener listener : mListeners) {
            V2TIMManager.runOnMain(() -> {
                if (isNew) {
                    listener.onNewConversation(changed);
                } else {
                    listener.onConversationChanged(changed);
                }
            });
        }
    }
}
