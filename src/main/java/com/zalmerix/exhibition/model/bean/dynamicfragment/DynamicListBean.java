/*
 * Holds a page of posts for a feed list. Each post has its author, text, images, comment and like
 * counts, like state, and a few comments given only as name and text. As a BaseRefreshBean it also
 * says whether the page replaces the list or is added to it. Id, user id, comment count, like
 * count and like state can be set, so a row can change after a like or comment without a reload.
 */
package com.zalmerix.exhibition.model.bean.dynamicfragment;

import com.zalmerix.exhibition.model.bean.homefragment.BaseRefreshBean;

import java.util.List;

public class DynamicListBean extends BaseRefreshBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String user_id;
        private String first_name;
        private String touxiang;
        private String content;
        /**
         * Counts are ints here, while DynamicDetailBean keeps its comment count as a String.
         */
        private int comment_num;
        private int like_num;
        private int is_like;
        private List<ImglistBean> imglist;
        /**
         * Each comment keeps only the author's name and the text.
         */
        private List<CommentBean> comment;

        public String getId() {
            return id;
        }

        /**
         * Id and user id can be set, unlike the other text fields, which only have getters.
         */
        public void setId(String id) {
            this.id = id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getFirst_name() {
            return first_name;
        }

        public String getTouxiang() {
            return touxiang;
        }

        public String getContent() {
            return content;
        }

        public int getComment_num() {
            return comment_num;
        }

        /**
         * Setting comment_num does not add to the comment list; the two are kept apart and must be
         * changed separately.
         */
        public void setComment_num(int comment_num) {
            this.comment_num = comment_num;
        }

        public int getLike_num() {
            return like_num;
        }

        public void setLike_num(int like_num) {
            this.like_num = like_num;
        }

        public int getIs_like() {
            return is_like;
        }

        public void setIs_like(int is_like) {
            this.is_like = is_like;
        }

        public List<ImglistBean> getImglist() {
            return imglist;
        }

        public List<CommentBean> getComment() {
            return comment;
        }

        public static class ImglistBean {
            private String file_url;

            public String getFile_url() {
                return file_url;
            }
        }

        /**
         * Only a name and text are kept, so a reply count or like count for these comments is not
         * available here.
         */
        public static class CommentBean {
            private String first_name;
            private String content;

            public String getFirst_name() {
                return first_name;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
