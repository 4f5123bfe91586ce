package com.zalmerix.exhibition.model.bean.homefragment;

/**
 * A local friend list: data is the item count to show.
 */
public class FriendsListBean {
    public int data;
}
