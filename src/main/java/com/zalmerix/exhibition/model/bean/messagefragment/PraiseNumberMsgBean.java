/*
 * Lists posts, each with its id, content, file URL and a list of users. Each user entry gives
 * add_time, touxiang and first_name. All values are strings read through getters, with nothing to
 * change them.
 */
package com.zalmerix.exhibition.model.bean.messagefragment;

import java.util.List;

public class PraiseNumberMsgBean {
    /**
     * Nulls nest two levels deep: feed can be null, and so can each post's userList.
     */
    private List<FeedBean> feed;

    public List<FeedBean> getFeed() {
        return feed;
    }

    public static class FeedBean {
        private String id;
        private String content;
        private String file_url;
        private List<UserListBean> userList;

        public String getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public String getFile_url() {
            return file_url;
        }

        public List<UserListBean> getUserList() {
            return userList;
        }

        public static class UserListBean {
            private String add_time;
            private String touxiang;
            private String first_name;

            public String getAdd_time() {
                return add_time;
            }

            public String getTouxiang() {
                return touxiang;
            }

            public String getFirst_name() {
                return first_name;
            }
        }
    }
}
