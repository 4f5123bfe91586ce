/*
 * Holds meeting dates for a calendar: a list of hour entries, each with a selected date given in
 * three forms and a count, and a separate flat list of date strings.
 */
package com.zalmerix.exhibition.model.bean.homefragment;

import java.util.List;

public class DateOfMeetingListBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * Each hour entry keeps a count beside its dates, as an int.
         */
        private List<HoursInfoBean> hoursInfo;
        /**
         * A flat list of dates, kept apart from hoursInfo; the class does not link the two lists.
         */
        private List<DataAllBean> dataAll;

        public List<HoursInfoBean> getHoursInfo() {
            return hoursInfo;
        }

        public List<DataAllBean> getDataAll() {
            return dataAll;
        }

        /**
         * selectedDateBuDa and selectedDateYinDu are further strings for the same entry; the class
         * does not derive one from another.
         */
        public static class HoursInfoBean {
            private String selectedDate;
            private String selectedDateBuDa;
            private String selectedDateYinDu;
            private int count;

            public String getSelectedDate() {
                return selectedDate;
            }

            public String getSelectedDateBuDa() {
                return selectedDateBuDa;
            }

            public String getSelectedDateYinDu() {
                return selectedDateYinDu;
            }

            public int getCount() {
                return count;
            }
        }

        /**
         * Each entry is only a date string.
         */
        public static class DataAllBean {
            private String date;

            public String getDate() {
                return date;
            }
        }
    }
}
