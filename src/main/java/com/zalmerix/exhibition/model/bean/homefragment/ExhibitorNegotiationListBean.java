/*
 * Holds a page of exhibitors. Each has an id, a name, an avatar, two counts, a crang string, a
 * negotiation flag and a list of goods with id, name and image. Because it extends
 * BaseRefreshBean, the caller can mark the page as a reload or a next page and tag its list type.
 */
package com.zalmerix.exhibition.model.bean.homefragment;

import java.util.List;

public class ExhibitorNegotiationListBean extends BaseRefreshBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * The items sit under result, not directly on the bean.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String id;
            private String name;
            private String touxiang;
            /**
             * feed_num is a String while fensi_num is an int, so the two counts need different
             * handling before display or arithmetic.
             */
            private String feed_num;
            private int fensi_num;
            private String crang;
            /**
             * Kept as a String, not a boolean, so it has to be tested by comparing text.
             */
            private String is_negotiation;
            /**
             * Goods here carry a name, unlike the goods in HomeExhibitorNegotiationBean, which
             * keep only id and image.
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

            /**
             * One goods item: id, name and image URL, all strings.
             */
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
