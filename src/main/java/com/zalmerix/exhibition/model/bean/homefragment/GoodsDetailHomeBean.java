/*
 * Holds the detail of one goods item: name, price, target market, minimum order, description and a
 * gallery of image URLs, all nested under goods_gallery.
 */
package com.zalmerix.exhibition.model.bean.homefragment;

import java.util.List;

public class GoodsDetailHomeBean {
    private GoodsGalleryBean goods_gallery;

    public GoodsGalleryBean getGoods_gallery() {
        return goods_gallery;
    }

    public static class GoodsGalleryBean {
        private String goods_name;
        /**
         * Price is a String, so it can be shown as given but must be parsed before any arithmetic.
         */
        private String shop_price;
        private String target_market;
        /**
         * Minimum order is also a String, not a number.
         */
        private String min_order;
        private String goods_desc;
        /**
         * The gallery holds only image URLs, kept in list order.
         */
        private List<ImglistBean> imglist;

        public String getGoods_name() {
            return goods_name;
        }

        public String getShop_price() {
            return shop_price;
        }

        public String getTarget_market() {
            return target_market;
        }

        public String getMin_order() {
            return min_order;
        }

        public String getGoods_desc() {
            return goods_desc;
        }

        public List<ImglistBean> getImglist() {
            return imglist;
        }

        public static class ImglistBean {
            private String img_url;

            public String getImg_url() {
                return img_url;
            }
        }
    }
}
