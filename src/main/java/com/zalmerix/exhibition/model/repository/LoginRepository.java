/*
 * Logs a user in with a username and password using two chained requests. The first fetches a salt
 * and a t value, signed with an MD5 of a key string plus the current time. The second sends a
 * salted hash of the password that also includes that t value. Every failure path (a transport
 * error or an empty body at either step) calls loadFailed with null, and a successful login
 * delivers the login body.
 */
package com.zalmerix.exhibition.model.repository;

import com.zalmerix.exhibition.model.bean.minefragment.MyLoginInfoBean;
import com.zalmerix.exhibition.model.bean.ServerTimeBean;
import com.zalmerix.exhibition.viewmodel.http.LoginApi;
import com.zalmerix.exhibition.viewmodel.http.RetrofitManager;
import com.zalmerix.exhibition.viewmodel.interfaces.LoadDataCallBack;
import com.zalmerix.exhibition.viewmodel.utils.LogUtil;
import com.zalmerix.exhibition.viewmodel.utils.MD5Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginRepository {
    public void loginInPwd(final String username,final String pwd,final LoadDataCallBack<MyLoginInfoBean> back){
        // Password login adds nothing of its own; all work happens in getSaltBeforeLogin.
        getSaltBeforeLogin(username,pwd,back);
    }

    public void getSaltBeforeLogin(final String username,final String pwd,final LoadDataCallBack<MyLoginInfoBean> loadDataCallBack) {

        String token = "ANDROID";
        // Time is in whole seconds as a string; for example, 12345678 ms gives "12345". The
        // signature is the MD5 of the fixed prefix followed by that string.
        String time = System.currentTimeMillis()/1000+"";
        String key = "YOUR_API_SIGN_KEY"+time;
        String MD5_token1 = MD5Utils.md5(key);
        final LoginApi loginApi = RetrofitManager.getInstance().create(LoginApi.class);
        loginApi.getSalt(username,time,
                token,MD5_token1).enqueue(new Callback<ServerTimeBean>() {
            @Override
            public void onResponse(Call<ServerTimeBean> call, Response<ServerTimeBean> response) {
                if (response.body() != null){
                    ServerTimeBean saltBean = response.body();
                    LogUtil.logD("debug,salt",saltBean.toString());
                    // The hash is built as md5(username + md5(md5(pwd) + salt) + t). The salt and
                    // t both come from this response, so the second request cannot start until
                    // this one has finished.
                    String pwdMD5 = MD5Utils.md5(pwd);
                    String pwd_salt = pwdMD5+saltBean.getSalt();
                    String pwd_salt_md5 = MD5Utils.md5(pwd_salt);
                    String userName_pwd = username+pwd_salt_md5;
                    String password = userName_pwd+saltBean.getT();
                    String MD5_password = MD5Utils.md5(password);
                    // The same t value that went into the hash is sent alongside it, converted to
                    // a string.
                    loginApi.Login(username,MD5_password,saltBean.getT()+"").enqueue(new Callback<MyLoginInfoBean>() {
                        @Override
                        public void onResponse(Call<MyLoginInfoBean> call, Response<MyLoginInfoBean> response) {
                            if (response.body() != null){
                                MyLoginInfoBean myLoginInfoBean = response.body();
                                loadDataCallBack.loadSuccess(myLoginInfoBean);
                            } else {
                                loadDataCallBack.loadFailed(null);
                            }
                        }

                        @Override
                        public void onFailure(Call<MyLoginInfoBean> call, Throwable t) {
                            loadDataCallBack.loadFailed(null);
                        }
                    });
                } else {
                    loadDataCallBack.loadFailed(null);
                }
            }

            @Override
            public void onFailure(Call<ServerTimeBean> call, Throwable t) {
                loadDataCallBack.loadFailed(null);
            }
        });
    }
}
