/*
 * Stores and reads a user id and a project id packed into one preference string.
 */
package com.zalmerix.exhibition.model.repository;

import com.zalmerix.exhibition.viewmodel.utils.SharedPreferencesUtil;

public class _LoginRepository {
    //SharePreferences 中键 userid，值 userid;projectid
    public String saveUserId(String userid, String projectid) {
        //保存 userid
        SharedPreferencesUtil.putString("userid", userid + ";" + projectid);
        // For saveUserId("12", "7") the stored value is "12;7", yet only "12" is returned, while
        // getUserIdFromCache returns the whole "12;7".
        return userid;
    }

    public String getUserIdFromCache() {
        return SharedPreferencesUtil.getString("userid");
    }

}
