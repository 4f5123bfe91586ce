package com.zalmerix.exhibition.model.bean.dynamicfragment;

/**
 * Result of posting a comment: info is the stored comment, null when it failed; position is the
 * list row it was sent for.
 */
public class CommentTextBean {
    private int position;
    private Object info;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public Object getInfo() {
        return info;
    }
}
