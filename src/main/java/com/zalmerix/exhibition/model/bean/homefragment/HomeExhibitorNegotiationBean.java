/*
 * Holds a page of exhibitors for the home screen, each with an id, a user id, a name, an avatar,
 * and goods reduced to id and image. It is a lighter form of ExhibitorNegotiationListBean, without
 * counts, negotiation flag or goods names.
 */
package com.zalmerix.exhibition.model.bean.homefragment;

import java.util.List;

/**
 * Extends BaseRefreshBean, so the page can be marked as a reload or a next page.
 */
public class HomeExhibitorNegotiationBean extends BaseRefreshBean {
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
            /**
             * Both id and user_id are kept as separate strings; the class does not tie one to the
             * other.
             */
            private String user_id;
            private String name;
            private String touxiang;
            private List<GoodsListBean> goodsList;

            public String getId() {
                return id;
            }

            public String getUser_id() {
                return user_id;
            }

            public String getName() {
                return name;
            }

            public String getTouxiang() {
                return touxiang;
            }

            public List<GoodsListBean> getGoodsList() {
                return goodsList;
            }

            /**
             * Goods keep only an id and an image URL, with no name.
             */
            public static class GoodsListBean {
                private String goods_id;
                private String img_url;

                public String getGoods_id() {
                    return goods_id;
                }

                public String getImg_url() {
                    return img_url;
                }
            }
        }
    }
}
