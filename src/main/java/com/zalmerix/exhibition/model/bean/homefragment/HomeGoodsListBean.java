/*
 * Holds a page of goods: result holds a page count and items, each with an id, a name, an image
 * and a price as strings.
 */
package com.zalmerix.exhibition.model.bean.homefragment;

import java.util.List;

public class HomeGoodsListBean extends BaseRefreshBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    /**
     * ResultBean and ListBean also extend BaseRefreshBean, so each level has its own refresh and
     * listType; setting them on the outer bean does not change the inner ones.
     */
    public static class ResultBean extends BaseRefreshBean {
        /**
         * Total page count as an int.
         */
        private int pages;
        private List<ListBean> list;

        public int getPages() {
            return pages;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Each item carries refresh and listType flags of its own as well.
         */
        public static class ListBean extends BaseRefreshBean {
            private String goods_id;
            private String goods_name;
            private String img_url;
            private String shop_price;

            public String getGoods_id() {
                return goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getImg_url() {
                return img_url;
            }

            public String getShop_price() {
                return shop_price;
            }
        }
    }
}
