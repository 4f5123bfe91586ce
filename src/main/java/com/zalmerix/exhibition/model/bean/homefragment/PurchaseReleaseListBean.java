/*
 * Wraps a list of goods entries under result. Each entry carries touxiang, goods name, goods_desc,
 * goods_num and update time, all as strings. There are getters only and no setters.
 */
package com.zalmerix.exhibition.model.bean.homefragment;

import java.util.List;

public class PurchaseReleaseListBean extends BaseRefreshBean {
    /**
     * There are two levels of null: result can be null, and so can its list. Each stays null when
     * the reply lacks it.
     */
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
            private String touxiang;
            private String goods_name;
            private String goods_desc;
            /**
             * goods_num is a string, so any arithmetic with it needs parsing first.
             */
            private String goods_num;
            private String update_time;

            public String getTouxiang() {
                return touxiang;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_desc() {
                return goods_desc;
            }

            public String getGoods_num() {
                return goods_num;
            }

            public String getUpdate_time() {
                return update_time;
            }
        }
    }
}
