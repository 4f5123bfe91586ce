package com.zalmerix.exhibition.server;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * The backend stand-in's meeting socket (/socket). A text starting with "PING" gets "PONG_" + time.
 * Otherwise the text is a SocketBean: {action:5, params:{userId, toId, roomId, type}}. "enter"
 * puts the sender in the room, answers 1015 (join granted) and tells the others 1016; "closeOne"
 * takes the sender out and tells the others 1016; "closeAll" tells the others 1017 and empties
 * the room. Answers are {action, params, data:{message}}.
 */
public class SocketListener extends WebSocketListener {
    private final Store store;
    private final Gson gson = new Gson();

    public SocketListener(Store store) {
        this.store = store;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onMessage(WebSocket socket, String text) {
        if (text.startsWith("PING")) {
            socket.send("PONG_" + System.currentTimeMillis() / 1000);
            return;
        }
        Map<String, Object> bean;
        try {
            bean = gson.fromJson(text, Map.class);
        } catch (RuntimeException e) {
            return;
        }
        if (bean == null || !(bean.get("params") instanceof Map)) {
            return;
        }
        Map<String, Object> params = (Map<String, Object>) bean.get("params");
        String userId = String.valueOf(params.get("userId"));
        String roomId = String.valueOf(params.get("roomId"));
        String type = String.valueOf(params.get("type"));
        synchronized (store) {
            Map<String, Object> user = store.user(userId);
            String name = user != null ? String.valueOf(user.get("first_name")) : userId;
            Map<WebSocket, String> room = store.rooms.computeIfAbsent(roomId, k -> new LinkedHashMap<>());
            List<WebSocket> others = new ArrayList<>(room.keySet());
            others.remove(socket);
            switch (type) {
                case "enter":
                    room.put(socket, userId);
                    send(socket, 1015, params, "加入会议成功");
                    for (WebSocket s : others) {
                        send(s, 1016, params, name + " 进入了会议");
                    }
                    break;
                case "closeOne":
                    room.remove(socket);
                    for (WebSocket s : others) {
                        send(s, 1016, params, name + " 离开了会议");
                    }
                    break;
                case "closeAll":
                    store.rooms.remove(roomId);
                    for (WebSocket s : others) {
                        send(s, 1017, params, "会议已结束");
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void send(WebSocket socket, int action, Map<String, Object> params, String message) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("action", action);
        out.put("params", params);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("message", message);
        out.put("data", data);
        socket.send(gson.toJson(out));
    }

    @Override
    public void onClosing(WebSocket socket, int code, String reason) {
        socket.close(code, null);
        leave(socket);
    }

    @Override
    public void onFailure(WebSocket socket, Throwable t, Response response) {
        leave(socket);
    }

    private void leave(WebSocket socket) {
        synchronized (store) {
            for (Map<WebSocket, String> room : store.rooms.values()) {
                room.remove(socket);
            }
        }
    }
}
