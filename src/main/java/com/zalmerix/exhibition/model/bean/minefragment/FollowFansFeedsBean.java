/*
 * Carries three int counters under result: fansNum, feedsNum and followNum. A counter missing from
 * the reply reads 0, while a missing result makes getResult return null.
 */
package com.zalmerix.exhibition.model.bean.minefragment;

public class FollowFansFeedsBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private int fansNum;
        private int feedsNum;
        private int followNum;

        public int getFansNum() {
            return fansNum;
        }

        public int getFeedsNum() {
            return feedsNum;
        }

        public int getFollowNum() {
            return followNum;
        }
    }
}
