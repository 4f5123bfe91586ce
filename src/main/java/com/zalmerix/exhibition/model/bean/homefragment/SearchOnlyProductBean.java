/*
 * Holds a product-only search result: a hasMore flag, a nextOffset and a list of items with eight
 * string fields each, read through getters only. Compared with the product section of
 * SearchHomeProductBean, it adds nextOffset and has no company section.
 */
package com.zalmerix.exhibition.model.bean.homefragment;

import java.util.List;

public class SearchOnlyProductBean {
    private ProductListBean productList;

    public ProductListBean getProductList() {
        return productList;
    }

    public static class ProductListBean {
        private String hasMore;
        /**
         * nextOffset is kept as a string and stays null when the reply has none.
         */
        private String nextOffset;
        private List<ListBean> list;

        public String getHasMore() {
            return hasMore;
        }

        public String getNextOffset() {
            return nextOffset;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Matches SearchHomeProductBean's ListBeanX field for field, yet it is a separate type and
         * has no setters.
         */
        public static class ListBean {
            private String goods_id;
            private String goods_name;
            private String cname;
            private String shop_price;
            private String min_order;
            private String img_url;
            private String region;
            private String user_id;

            public String getGoods_id() {
                return goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getCname() {
                return cname;
            }

            public String getShop_price() {
                return shop_price;
            }

            public String getMin_order() {
                return min_order;
            }

            public String getImg_url() {
                return img_url;
            }

            public String getRegion() {
                return region;
            }

            public String getUser_id() {
                return user_id;
            }
        }
    }
}
