package com.zalmerix.exhibition.viewmodel.websocket;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * Passes every text message of the socket to each registered listener on the main thread.
 * Listeners are kept by a key (the registering class's name), one per key.
 */
public class EchoWebSocketListener extends WebSocketListener {

    private final Map<String, SocketMsgListener> mListeners = new LinkedHashMap<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public interface SocketMsgListener {
        void getMsg(String data);
    }

    public synchronized SocketMsgListener getSocketMsgListener(String key) {
        return mListeners.get(key);
    }

    public synchronized void putSocketMsgListener(String key, SocketMsgListener listener) {
        mListeners.put(key, listener);
    }

    public synchronized void removeSocketMsgListener(String key) {
        mListeners.remove(key);
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        final ArrayList<SocketMsgListener> listeners;
        synchronized (this) {
            listeners = new ArrayList<>(mListeners.values());
        }
        mMainHandler.post(() -> {
            for (SocketMsgListener l : listeners) {
                l.getMsg(text);
            }
        });
    }
}
