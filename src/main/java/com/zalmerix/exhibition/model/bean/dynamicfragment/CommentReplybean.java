/*
 * Holds a comment with its replies. Each has an author name, an avatar, text, a time, a like count
 * and a like state, and the main comment also has a reply count and the children list. On the main
 * comment only the like state can be set. On a reply both the like state and the like count can be
 * set, so a reply's like can be shown without a reload.
 */
package com.zalmerix.exhibition.model.bean.dynamicfragment;

import java.util.List;

public class CommentReplybean {
    private String id;
    private String first_name;
    private String user_touxiang;
    private String content;
    private String add_time;
    private int like_num;
    /**
     * is_like is an int here, while ClickLikeBean carries its is_like as a String, so a value
     * copied between them needs converting.
     */
    private int is_like;
    private int comment_count;
    private List<ChildrenBean> children;

    public String getId() {
        return id;
    }

    public String getFirst_name() {
        return first_name;
    }

    public String getUser_touxiang() {
        return user_touxiang;
    }

    public String getContent() {
        return content;
    }

    public String getAdd_time() {
        return add_time;
    }

    public int getLike_num() {
        return like_num;
    }

    public int getIs_like() {
        return is_like;
    }

    /**
     * The main comment has no setter for like_num, so through this class a like on it can change
     * only is_like.
     */
    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public int getComment_count() {
        return comment_count;
    }

    public List<ChildrenBean> getChildren() {
        return children;
    }

    /**
     * A reply has no children list of its own, so replies nest only one level deep.
     */
    public static class ChildrenBean {
        private String id;
        private String first_name;
        private String user_touxiang;
        private String content;
        private String add_time;
        private int like_num;
        private int is_like;

        public String getId() {
            return id;
        }

        public String getFirst_name() {
            return first_name;
        }

        public String getUser_touxiang() {
            return user_touxiang;
        }

        public String getContent() {
            return content;
        }

        public String getAdd_time() {
            return add_time;
        }

        public int getLike_num() {
            return like_num;
        }

        public int getIs_like() {
            return is_like;
        }

        /**
         * Lets a reply's count move with its like state, so both can be set together.
         */
        public void setLike_num(int like_num) {
            this.like_num = like_num;
        }

        public void setIs_like(int is_like) {
            this.is_like = is_like;
        }
    }
}
