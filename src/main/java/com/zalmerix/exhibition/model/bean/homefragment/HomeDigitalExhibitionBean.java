/*
 * Holds a page of exhibitions for a home list: id, image, title, open and stop times and a hot
 * value, all as strings.
 */
package com.zalmerix.exhibition.model.bean.homefragment;

import java.util.List;

/**
 * As a BaseRefreshBean, refresh and listType tell the receiver whether to replace or extend which
 * list.
 */
public class HomeDigitalExhibitionBean extends BaseRefreshBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String eid;
        private String img_url;
        private String title;
        private String open_time;
        private String stop_time;
        /**
         * hot is a String, so compare it as text, not as a number or boolean.
         */
        private String hot;

        public String getEid() {
            return eid;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getTitle() {
            return title;
        }

        public String getOpen_time() {
            return open_time;
        }

        public String getStop_time() {
            return stop_time;
        }

        public String getHot() {
            return hot;
        }
    }
}
