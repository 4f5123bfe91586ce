/*
 * Holds a list of users under result, each with id, first_name and icon. Unlike FansListBean, it
 * extends no base class and carries no count.
 */
package com.zalmerix.exhibition.model.bean.minefragment;

import java.util.List;

public class ShieldUsersListBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String id;
            private String first_name;
            /**
             * Uses icon where the other user entries here use touxiang.
             */
            private String icon;

            public String getId() {
                return id;
            }

            public String getFirst_name() {
                return first_name;
            }

            public String getIcon() {
                return icon;
            }
        }
    }
}
