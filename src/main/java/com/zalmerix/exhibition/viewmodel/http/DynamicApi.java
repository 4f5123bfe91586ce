/*
 * Declares Retrofit endpoints for the feed: liking a post or a comment, publishing a comment,
 * fetching a post's detail, paging the newest posts and loading a comment's sub-replies. Each
 * method only builds a Call, which sends nothing until execute() or enqueue() runs. The reply is
 * parsed into the named bean by the converter of the Retrofit instance that creates this
 * interface. Paths start with a slash, so they resolve against the base URL's host.
 */
package com.zalmerix.exhibition.viewmodel.http;

import com.zalmerix.exhibition.model.bean.dynamicfragment.ClickLikeBean;
import com.zalmerix.exhibition.model.bean.dynamicfragment.ClickReplyBean;
import com.zalmerix.exhibition.model.bean.dynamicfragment.CommentReplybean;
import com.zalmerix.exhibition.model.bean.dynamicfragment.CommentTextBean;
import com.zalmerix.exhibition.model.bean.dynamicfragment.DynamicDetailBean;
import com.zalmerix.exhibition.model.bean.dynamicfragment.DynamicListBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface DynamicApi {
    /**
     * The token goes in the form body here, not in the URL, and the int isLike is always sent.
     */
    @FormUrlEncoded
    @Headers({"Accept: application/json, text/plain, */*", "Content-Type: application/x-www-form-urlencoded"})
    @POST("/index.php?app=api/feed/supportLike")
    public Call<ClickLikeBean> clickLike(@Field("info[user_id]") String userId, @Field("info[target_id]") String targetId, @Field("info[source_id]") String sourceId, @Field("info[is_like]") int isLike, @Field("token") String token);

    /**
     * This is a GET, so type, cid and token are appended to the URL after the app parameter, and a
     * null one is left out.
     */
    @GET("/index.php?app=shop/likeFeedComment")
    @Headers({"Accept: application/json", "Content-Type: application/x-www-form-urlencoded;charset=UTF-8"})
    public Call<ClickReplyBean> clickReplyLike(@Query("type") String type, @Query("cid") String cid, @Query("token") String token);

    @FormUrlEncoded
    @Headers({"Accept: application/json, text/plain, */*", "Content-Type: application/x-www-form-urlencoded"})
    @POST("/index.php?app=api/feed/publishComment")
    public Call<CommentTextBean> comment(@Field("info[user_id]") String user_id, @Field("info[target_id]") String target_id, @Field("info[source_id]") String source_id, @Field("info[content]") String content);

    @GET("/index.php?app=api/feed/getFeedDetail")
    @Headers({"Accept: application/json", "Content-Type: application/x-www-form-urlencoded;charset=UTF-8"})
    public Call<DynamicDetailBean> getDynamicDetail(@Query("type") String type, @Query("fid") String fid);

    /**
     * For example, pageNum 2 and pageSize 10 post info[pageNum]=2&info[pageSize]=10, with the
     * brackets percent-escaped, beside info[user_id] and token.
     */
    @FormUrlEncoded
    @Headers({"Accept: application/json, text/plain, */*", "Content-Type: application/x-www-form-urlencoded", "Content-Length: 352"})
    @POST("/index.php?app=api/feed/newestFeed")
    public Call<DynamicListBean> getDynamicList(@Field("info[user_id]") String userId, @Field("info[pageNum]") int pageNum, @Field("info[pageSize]") int pageSize, @Field("token") String token);

    @GET("/index.php?app=api/feed/getMainCommentSub")
    @Headers({"Accept: application/json", "Content-Type: application/x-www-form-urlencoded;charset=UTF-8"})
    public Call<CommentReplybean> getCommentsReply(@Query("cid") String cid);
}
