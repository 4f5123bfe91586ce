package com.zalmerix.exhibition.model.bean;

/**
 * The JSON data of a custom chat message: who sent it and its text (or link).
 */
public class TIMCustomMsgBean {
    private String userName;
    private String msg;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
