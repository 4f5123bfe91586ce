/*
 * Holds one user's first_name and touxiang under userInfo. This nested UserInfoBean is a different
 * type from the UserInfoBean that MyLoginInfoBean imports.
 */
package com.zalmerix.exhibition.model.bean.minefragment;

public class MyUserInfoBean {
    private UserInfoBean userInfo;

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public static class UserInfoBean {
        private String first_name;
        private String touxiang;

        public String getFirst_name() {
            return first_name;
        }

        public String getTouxiang() {
            return touxiang;
        }
    }
}
