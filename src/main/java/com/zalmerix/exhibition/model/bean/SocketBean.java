package com.zalmerix.exhibition.model.bean;

/**
 * A socket message, as JSON. The app sends action 5 with params (type "enter", "closeAll" or
 * "closeOne"); the server answers with an action (1015 entry granted, 1016 notice, 1017 notice
 * and leave) and data.message.
 */
public class SocketBean {
    private int action;
    private Params params;
    private Data data;

    public SocketBean(int action, Params params, Data data) {
        this.action = action;
        this.params = params;
        this.data = data;
    }

    public int getAction() {
        return action;
    }

    public Data getData() {
        return data;
    }

    public static class Params {
        private String userId;
        private String toId;
        private String roomId;
        private String type;

        public Params(String userId, String toId, String roomId, String type) {
            this.userId = userId;
            this.toId = toId;
            this.roomId = roomId;
            this.type = type;
        }
    }

    public static class Data {
        private String message;

        public String getMessage() {
            return message;
        }
    }
}
