package com.zalmerix.exhibition.model.bean.homefragment;

/**
 * A local list page: data is the item count to show.
 */
public class PersonHomeDynamicListBean extends BaseRefreshBean {
    public int data;
}
