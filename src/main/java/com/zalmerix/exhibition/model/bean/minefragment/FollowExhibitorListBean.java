/*
 * Holds a page of entries under result. result gives an int count and a list whose items carry id,
 * first_name, touxiang, add_time and rang.
 */
package com.zalmerix.exhibition.model.bean.minefragment;

import com.zalmerix.exhibition.model.bean.homefragment.BaseRefreshBean;

import java.util.List;

public class FollowExhibitorListBean extends BaseRefreshBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * A missing count reads 0, while a missing list reads null.
         */
        private int count;
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * Entries use id, not the user_id of FansListBean and FollowUserListBean, and add
             * add_time and rang, all kept as strings.
             */
            private String id;
            private String first_name;
            private String touxiang;
            private String add_time;
            private String rang;

            public String getId() {
                return id;
            }

            public String getFirst_name() {
                return first_name;
            }

            public String getTouxiang() {
                return touxiang;
            }

            public String getAdd_time() {
                return add_time;
            }

            public String getRang() {
                return rang;
            }
        }
    }
}
