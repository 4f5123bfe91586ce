/*
 * Holds the detail of one post: its author, text, images, like state and count, comment count, and
 * a list of comments. The post and each comment let their like state and like count be set, so a
 * like can be applied locally. Every other field has only a getter.
 */
package com.zalmerix.exhibition.model.bean.dynamicfragment;

import java.util.List;

public class DynamicDetailBean {
    private String id;
    private String user_id;
    private String user_name;
    private String touxiang;
    private String content;
    private List<ImgListBean> imgList;
    private int is_like;
    /**
     * comment_count is a String while like_num is an int; DynamicListBean.ListBean keeps its
     * comment count as an int, so parse this one before any arithmetic.
     */
    private String comment_count;
    private int like_num;
    /**
     * Top-level comments only; each carries a comment_count but no list of replies.
     */
    private List<CommentListBean> commentList;

    public String getId() {
        return id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getTouxiang() {
        return touxiang;
    }

    public String getContent() {
        return content;
    }

    public List<ImgListBean> getImgList() {
        return imgList;
    }

    public int getIs_like() {
        return is_like;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public String getComment_count() {
        return comment_count;
    }

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public List<CommentListBean> getCommentList() {
        return commentList;
    }

    /**
     * Each image entry is only a file URL.
     */
    public static class ImgListBean {
        private String file_url;

        public String getFile_url() {
            return file_url;
        }
    }

    public static class CommentListBean {
        private String id;
        private String first_name;
        private String user_touxiang;
        private String content;
        /**
         * Comments here carry update_time, where CommentReplybean uses add_time, so code reading
         * both must ask for different fields.
         */
        private String update_time;
        private int comment_count;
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

        public String getUpdate_time() {
            return update_time;
        }

        public int getComment_count() {
            return comment_count;
        }

        public int getLike_num() {
            return like_num;
        }

        /**
         * Paired with setIs_like so a comment's count and like state can be changed together after
         * a like.
         */
        public void setLike_num(int like_num) {
            this.like_num = like_num;
        }

        public int getIs_like() {
            return is_like;
        }

        public void setIs_like(int is_like) {
            this.is_like = is_like;
        }
    }
}
