/*
 * Holds a page of news articles, each with an id, a title, a time, keywords and an image, with the
 * list directly on the bean rather than under result.
 */
package com.zalmerix.exhibition.model.bean.homefragment;

import java.util.List;

public class HomeNewsListBean extends BaseRefreshBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Each item also extends BaseRefreshBean with flags of its own, separate from those of the
     * page.
     */
    public static class ListBean extends BaseRefreshBean {
        private String article_id;
        private String title;
        private String add_time;
        /**
         * keywords is a single string; the class does not split it.
         */
        private String keywords;
        private String file_url;

        public String getArticle_id() {
            return article_id;
        }

        public String getTitle() {
            return title;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getKeywords() {
            return keywords;
        }

        public String getFile_url() {
            return file_url;
        }
    }
}
