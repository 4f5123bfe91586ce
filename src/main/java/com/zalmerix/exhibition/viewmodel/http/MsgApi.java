/*
 * Retrofit interface with two GET calls that take only the token and return the counters as beans;
 * the app parameter in the path selects each action.
 */
package com.zalmerix.exhibition.viewmodel.http;

import com.zalmerix.exhibition.model.bean.messagefragment.PraiseNumberMsgBean;
import com.zalmerix.exhibition.model.bean.messagefragment.ReplyNumberMsgBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * Message counters: the replies to and the likes on the user's posts.
 */
public interface MsgApi {
    /**
     * The token travels in the query string, so the caller has to supply it on every call.
     */
    @GET("/index.php?app=api/message/replyNumber")
    @Headers({"Accept: application/json", "Content-Type: application/x-www-form-urlencoded;charset=UTF-8"})
    public Call<ReplyNumberMsgBean> getReplyNumber(@Query("token") String token);

    @GET("/index.php?app=api/message/praiseNumber")
    @Headers({"Accept: application/json", "Content-Type: application/x-www-form-urlencoded;charset=UTF-8"})
    public Call<PraiseNumberMsgBean> getPraiseNumber(@Query("token") String token);
}
