/*
 * Carries one search reply with two separate sections, products and companies, each holding a
 * hasMore flag and a list. The product section and its items have setters, so their values can be
 * replaced after the reply is built; the company section and its entries have getters only. Each
 * company entry nests a short list of its own goods with id, name and image. Any section, list or
 * string left unset is null, while fensi_num reads 0.
 */
package com.zalmerix.exhibition.model.bean.homefragment;

import java.util.List;

public class SearchHomeProductBean extends BaseRefreshBean {
    /**
     * productList and companyList are independent: one can be null while the other is filled.
     */
    private ProductListBean productList;
    private CompanyListBean companyList;

    public ProductListBean getProductList() {
        return productList;
    }

    /**
     * Replaces the whole product section, hasMore and list together.
     */
    public void setProductList(ProductListBean productList) {
        this.productList = productList;
    }

    public CompanyListBean getCompanyList() {
        return companyList;
    }

    public static class ProductListBean {
        /**
         * hasMore is a string, not a boolean, so whether more items exist is read from its text.
         */
        private String hasMore;
        private List<ListBeanX> list;

        public String getHasMore() {
            return hasMore;
        }

        public void setHasMore(String hasMore) {
            this.hasMore = hasMore;
        }

        public List<ListBeanX> getList() {
            return list;
        }

        /**
         * Stores the given list as is, without a copy, so later changes to that list show through
         * this bean.
         */
        public void setList(List<ListBeanX> list) {
            this.list = list;
        }

        /**
         * Has the same eight string fields as SearchOnlyProductBean.ListBean, but it is a separate
         * type, so a list of one cannot be passed where the other is expected.
         */
        public static class ListBeanX {
            private String goods_id;
            private String goods_name;
            private String cname;
            /**
             * shop_price and min_order are strings, so numeric use needs parsing.
             */
            private String shop_price;
            private String min_order;
            private String img_url;
            private String region;
            private String user_id;

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getCname() {
                return cname;
            }

            public void setCname(String cname) {
                this.cname = cname;
            }

            public String getShop_price() {
                return shop_price;
            }

            public void setShop_price(String shop_price) {
                this.shop_price = shop_price;
            }

            public String getMin_order() {
                return min_order;
            }

            public void setMin_order(String min_order) {
                this.min_order = min_order;
            }

            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }

            public String getRegion() {
                return region;
            }

            public void setRegion(String region) {
                this.region = region;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }
        }
    }

    public static class CompanyListBean {
        /**
         * This hasMore is reported separately from the product section's own flag.
         */
        private String hasMore;
        private List<ListBean> list;

        public String getHasMore() {
            return hasMore;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String id;
            private String name;
            private String touxiang;
            private String feed_num;
            /**
             * fensi_num is an int while feed_num is a string, so a missing fensi_num reads 0 and a
             * missing feed_num reads null.
             */
            private int fensi_num;
            private String crang;
            private String is_negotiation;
            /**
             * goodsList belongs to one company and may be null. Its entries hold only id, name and
             * image, fewer fields than a product item.
             */
            private List<GoodsListBean> goodsList;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getTouxiang() {
                return touxiang;
            }

            public String getFeed_num() {
                return feed_num;
            }

            public int getFensi_num() {
                return fensi_num;
            }

            public String getCrang() {
                return crang;
            }

            public String getIs_negotiation() {
                return is_negotiation;
            }

            public List<GoodsListBean> getGoodsList() {
                return goodsList;
            }

            public static class GoodsListBean {
                private String goods_id;
                private String goods_name;
                private String img_url;

                public String getGoods_id() {
                    return goods_id;
                }

                public String getGoods_name() {
                    return goods_name;
                }

                public String getImg_url() {
                    return img_url;
                }
            }
        }
    }
}
