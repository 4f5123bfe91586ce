/*
 * Holds a page of meeting history: a result with a hasMore value and a list of titled groups, each
 * group holding meetings with their day, weekday text, time and two user icons. Because it extends
 * BaseRefreshBean, the caller can also mark the page as a reload or a next page and tag its list
 * type.
 */
package com.zalmerix.exhibition.model.bean.appointmentfragment;

import com.zalmerix.exhibition.model.bean.homefragment.BaseRefreshBean;

import java.util.List;

public class MeetingHistroyListBean extends BaseRefreshBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * Kept as an int, not a boolean, so a caller must compare it with a number to decide
         * whether to ask for more.
         */
        private int hasMore;
        /**
         * Each entry is a group, not a single meeting; the meetings sit one level deeper, in data.
         */
        private List<ListBean> list;

        public int getHasMore() {
            return hasMore;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One titled group of meetings.
         */
        public static class ListBean {
            private String title;
            private List<DataBean> data;

            public String getTitle() {
                return title;
            }

            public List<DataBean> getData() {
                return data;
            }

            /**
             * One meeting; it has only getters, so nothing can be changed after it is filled.
             */
            public static class DataBean {
                private String meet_id;
                private String title;
                private String selectedDay;
                private String weekInfo;
                /**
                 * Day, weekday text and time are three separate strings; the class does not join
                 * or check them.
                 */
                private String beijing_time;
                private String user_my_icon;
                private String user_to_icon;

                public String getMeet_id() {
                    return meet_id;
                }

                public String getTitle() {
                    return title;
                }

                public String getSelectedDay() {
                    return selectedDay;
                }

                public String getWeekInfo() {
                    return weekInfo;
                }

                public String getBeijing_time() {
                    return beijing_time;
                }

                public String getUser_my_icon() {
                    return user_my_icon;
                }

                public String getUser_to_icon() {
                    return user_to_icon;
                }
            }
        }
    }
}
