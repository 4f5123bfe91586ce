/*
 * Holds a list under result whose entries give goods_name, cat_name, update_time, goods_num and
 * goods_desc, all strings read through getters only.
 */
package com.zalmerix.exhibition.model.bean.minefragment;

import com.zalmerix.exhibition.model.bean.homefragment.BaseRefreshBean;

import java.util.List;

public class RequestForPriceListBean extends BaseRefreshBean {
    /**
     * result and its list both read null when the reply lacks them.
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
            /**
             * Carries cat_name where PurchaseReleaseListBean's entries carry touxiang. The other
             * four fields match by name, but the types are separate.
             */
            private String goods_name;
            private String cat_name;
            private String update_time;
            private String goods_num;
            private String goods_desc;

            public String getGoods_name() {
                return goods_name;
            }

            public String getCat_name() {
                return cat_name;
            }

            public String getUpdate_time() {
                return update_time;
            }

            public String getGoods_num() {
                return goods_num;
            }

            public String getGoods_desc() {
                return goods_desc;
            }
        }
    }
}
