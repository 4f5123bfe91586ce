/*
 * Holds the detail of one news article under list: title, time, image, read count, like state and
 * content.
 */
package com.zalmerix.exhibition.model.bean.homefragment;

public class NewsDetailBean {
    /**
     * list holds a single ListBean, not a List.
     */
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        private String title;
        private String add_time;
        private String file_url;
        /**
         * read_count is a String while is_like is an int, so they need different handling.
         */
        private String read_count;
        private int is_like;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getFile_url() {
            return file_url;
        }

        public String getRead_count() {
            return read_count;
        }

        public int getIs_like() {
            return is_like;
        }

        public String getContent() {
            return content;
        }
    }
}
