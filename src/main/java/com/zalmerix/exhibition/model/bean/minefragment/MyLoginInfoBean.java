package com.zalmerix.exhibition.model.bean.minefragment;

import com.zalmerix.exhibition.model.bean.UserInfoBean;

/**
 * Reply of the password login; a login succeeded when info carries a user_id.
 */
public class MyLoginInfoBean {
    private int error;
    private String token;
    private UserInfoBean info;

    public int getError() {
        return error;
    }

    public String getToken() {
        return token;
    }

    public UserInfoBean getInfo() {
        return info;
    }
}
