/*
 * Holds forum data for a meeting: result holds one video URL and a list of forums, each with a
 * pid, a title, a video URL and an image URL.
 */
package com.zalmerix.exhibition.model.bean.homefragment;

import java.util.List;

public class MeetingBbsListBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * Both the result and each forum carry tencent_video_url; they are separate fields, and
         * setting one does not fill the other.
         */
        private String tencent_video_url;
        private List<ForumsBean> forums;

        public String getTencent_video_url() {
            return tencent_video_url;
        }

        public List<ForumsBean> getForums() {
            return forums;
        }

        /**
         * One forum entry, with its own video and image URLs.
         */
        public static class ForumsBean {
            private String pid;
            private String title;
            private String tencent_video_url;
            private String tencent_img_url;

            public String getPid() {
                return pid;
            }

            public String getTitle() {
                return title;
            }

            public String getTencent_video_url() {
                return tencent_video_url;
            }

            public String getTencent_img_url() {
                return tencent_img_url;
            }
        }
    }
}
