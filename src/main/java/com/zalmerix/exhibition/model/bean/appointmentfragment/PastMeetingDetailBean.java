/*
 * Detail of a past meeting: its title, its open and stop times as strings, and a list of entries
 * of which only an icon is kept.
 */
package com.zalmerix.exhibition.model.bean.appointmentfragment;

import java.util.List;

public class PastMeetingDetailBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String meetTitle;
        private String add_open_time;
        private String add_stop_time;
        /**
         * Each entry of this list keeps only an icon string.
         */
        private List<ListBean> list;

        public String getMeetTitle() {
            return meetTitle;
        }

        public String getAdd_open_time() {
            return add_open_time;
        }

        public String getAdd_stop_time() {
            return add_stop_time;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String icon;

            public String getIcon() {
                return icon;
            }
        }
    }
}
