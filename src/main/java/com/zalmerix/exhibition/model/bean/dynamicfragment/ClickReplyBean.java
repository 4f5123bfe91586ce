package com.zalmerix.exhibition.model.bean.dynamicfragment;

/**
 * Result of a like on a comment; position is the row it was sent for (-1 for the main comment).
 */
public class ClickReplyBean {
    private int position;
    private String msg;
    private int num;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getMsg() {
        return msg;
    }

    public int getNum() {
        return num;
    }
}
