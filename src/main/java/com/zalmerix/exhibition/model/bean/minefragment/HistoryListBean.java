/*
 * Holds a list of entries under result, each with title, time and accessNum, all kept as strings
 * and read through getters only.
 */
package com.zalmerix.exhibition.model.bean.minefragment;

import com.zalmerix.exhibition.model.bean.homefragment.BaseRefreshBean;

import java.util.List;

public class HistoryListBean extends BaseRefreshBean {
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
            private String title;
            private String time;
            /**
             * accessNum is a string, not a number, so counting or sorting by it needs parsing
             * first. It stays null when absent.
             */
            private String accessNum;

            public String getTitle() {
                return title;
            }

            public String getTime() {
                return time;
            }

            public String getAccessNum() {
                return accessNum;
            }
        }
    }
}
