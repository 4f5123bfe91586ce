package com.zalmerix.exhibition.viewmodel.websocket;

import com.zalmerix.exhibition.model.global.Api;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;

/**
 * The app's one socket to the backend ({@link Api#SOCKET}). mSocket is null while not connected;
 * incoming text goes to the listeners registered on {@link #listener}.
 */
public class WebSocketConnect {

    private static WebSocketConnect sInstance;

    public WebSocket mSocket;
    public final EchoWebSocketListener listener = new EchoWebSocketListener();

    private final OkHttpClient mClient = new OkHttpClient();

    public static synchronized WebSocketConnect getInstance() {
        if (sInstance == null) {
            sInstance = new WebSocketConnect();
        }
        return sInstance;
    }

    /** Opens a new socket, closing the previous one so each message arrives once. */
    public void connectSocket() {
        closeSocket();
        mSocket = mClient.newWebSocket(new Request.Builder().url(Api.SOCKET).build(), listener);
    }

    public void closeSocket() {
        if (mSocket != null) {
            mSocket.close(1000, null);
            mSocket = null;
        }
    }
}
