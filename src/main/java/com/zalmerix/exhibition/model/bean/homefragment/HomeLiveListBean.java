/*
 * Holds a page of live rooms: result holds a page count and rooms, each with a rid, a title, a
 * name, an image and an avatar as strings.
 */
package com.zalmerix.exhibition.model.bean.homefragment;

import java.util.List;

public class HomeLiveListBean extends BaseRefreshBean {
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

        public static class ListBean extends BaseRefreshBean {
            /**
             * rid is kept as a String, so it is passed on as text.
             */
            private String rid;
            private String title;
            private String name;
            private String img_url;
            private String touxiang;

            public String getRid() {
                return rid;
            }

            public String getTitle() {
                return title;
            }

            public String getName() {
                return name;
            }

            public String getImg_url() {
                return img_url;
            }

            public String getTouxiang() {
                return touxiang;
            }
        }
    }
}
