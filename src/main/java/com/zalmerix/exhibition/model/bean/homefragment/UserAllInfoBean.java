package com.zalmerix.exhibition.model.bean.homefragment;

/**
 * A user's profile summary; headUrl is a drawable resource id.
 */
public class UserAllInfoBean {
    public String username;
    public int headUrl;
    public int focusNum;
    public int fansNum;
    public int dynamicNum;
}
