/*
 * Holds a page of users under result. result gives an int count and a list whose entries carry
 * user_id, first_name, touxiang and is_follow.
 */
package com.zalmerix.exhibition.model.bean.minefragment;

import com.zalmerix.exhibition.model.bean.homefragment.BaseRefreshBean;

import java.util.List;

public class FansListBean extends BaseRefreshBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * count is an int, so a missing value reads 0 rather than null.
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
            private String user_id;
            private String first_name;
            private String touxiang;
            /**
             * is_follow is an int and reads 0 when absent; this class does not interpret its other
             * values.
             */
            private int is_follow;

            public String getUser_id() {
                return user_id;
            }

            public String getFirst_name() {
                return first_name;
            }

            public String getTouxiang() {
                return touxiang;
            }

            public int getIs_follow() {
                return is_follow;
            }
        }
    }
}
