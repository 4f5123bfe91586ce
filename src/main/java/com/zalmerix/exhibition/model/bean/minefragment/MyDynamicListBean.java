/*
 * Holds its list of posts directly on the bean, with no result wrapper. Each post has id,
 * first_name, touxiang and content, plus two nested lists: images, each only a file URL, and
 * comments, each a first name and a text.
 */
package com.zalmerix.exhibition.model.bean.minefragment;

import com.zalmerix.exhibition.model.bean.homefragment.BaseRefreshBean;

import java.util.List;

public class MyDynamicListBean extends BaseRefreshBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String first_name;
        private String touxiang;
        private String content;
        private List<ImglistBean> imglist;
        /**
         * Both imglist and comment stay null, not empty, when a post lacks them, so each needs a
         * check before it is iterated.
         */
        private List<CommentBean> comment;

        public String getId() {
            return id;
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
