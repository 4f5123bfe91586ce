package com.zalmerix.exhibition.model.bean.homefragment;

/**
 * A banner item; the banner adapter reads it as a HomeBannerListBean.ResultBean.
 */
public class HomeBannerBean extends HomeBannerListBean.ResultBean {
}
