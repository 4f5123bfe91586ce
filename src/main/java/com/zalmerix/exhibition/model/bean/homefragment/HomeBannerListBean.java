/*
 * Holds a banner list: a message and a list of results, each holding one image string.
 */
package com.zalmerix.exhibition.model.bean.homefragment;

import java.util.List;

public class HomeBannerListBean {
    private String message;
    private List<ResultBean> result;

    public String getMessage() {
        return message;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * HomeBannerBean extends this type, so a banner item can be passed wherever a ResultBean is
     * expected.
     */
    public static class ResultBean {
        private String image;

        public String getImage() {
            return image;
        }
    }
}
