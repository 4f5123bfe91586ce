package com.zalmerix.exhibition.model.bean.dynamicfragment;

/**
 * Result of a like or unlike; position is the list row it was sent for (-1 for the page header).
 */
public class ClickLikeBean {
    private int position;
    private ListBean list;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        private String is_like;

        public String getIs_like() {
            return is_like;
        }
    }
}
