/*
 * Holds a list of news articles, each with an id, a title, a time and an image. Unlike
 * HomeNewsListBean it has no keywords and does not extend BaseRefreshBean, so it carries no
 * refresh or listType.
 */
package com.zalmerix.exhibition.model.bean.homefragment;

import java.util.List;

public class NewsListHomeBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String article_id;
        private String title;
        private String add_time;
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

        public String getFile_url() {
            return file_url;
        }
    }
}
