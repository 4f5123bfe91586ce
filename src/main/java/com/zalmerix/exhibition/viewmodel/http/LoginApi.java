/*
 * Declares two form POST login calls that both send info[username], info[t] and info[hash];
 * getSalt also sends info[from] and replies with a ServerTimeBean.
 */
package com.zalmerix.exhibition.viewmodel.http;

import com.zalmerix.exhibition.model.bean.minefragment.MyLoginInfoBean;
import com.zalmerix.exhibition.model.bean.ServerTimeBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface LoginApi {
    /**
     * This call sets only Content-Type, and no Accept header.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @POST("/index.php?app=api/user/login")
    public Call<MyLoginInfoBean> Login(@Field("info[username]") String username, @Field("info[hash]") String hash, @Field("info[t]") String t);

    /**
     * The fields are posted in the order username, t, from, then hash, unlike Login. All four are
     * Strings, so a null one is omitted from the body.
     */
    @FormUrlEncoded
    @Headers({"Accept: application/json, text/plain, */*", "Content-Type: application/x-www-form-urlencoded", "Content-Length: 352"})
    @POST("/index.php?app=api/user/getSalt")
    public Call<ServerTimeBean> getSalt(@Field("info[username]") String username, @Field("info[t]") String t, @Field("info[from]") String from, @Field("info[hash]") String hash);

}
