/*
 * Declares Retrofit endpoints for the user's own area: profile, logout, own posts, fans and
 * follows, shielded users, collected products, price requests and browsing history. GET methods
 * carry every argument as a URL query parameter. Form POSTs put @Field values in the body, mostly
 * under info[...] names, and send the token, where present, in the URL. Nothing is sent until the
 * returned Call is executed or enqueued.
 */
package com.zalmerix.exhibition.viewmodel.http;

import com.zalmerix.exhibition.model.bean.minefragment.CancelShieldUserBean;
import com.zalmerix.exhibition.model.bean.minefragment.CollectProductListBean;
import com.zalmerix.exhibition.model.bean.minefragment.DeleteCollectProductBean;
import com.zalmerix.exhibition.model.bean.minefragment.FansFollowBean;
import com.zalmerix.exhibition.model.bean.minefragment.FansListBean;
import com.zalmerix.exhibition.model.bean.minefragment.FollowExhibitorListBean;
import com.zalmerix.exhibition.model.bean.minefragment.FollowFansFeedsBean;
import com.zalmerix.exhibition.model.bean.minefragment.FollowUserListBean;
import com.zalmerix.exhibition.model.bean.minefragment.HistoryListBean;
import com.zalmerix.exhibition.model.bean.minefragment.LoginOutMineBean;
import com.zalmerix.exhibition.model.bean.minefragment.MyDynamicListBean;
import com.zalmerix.exhibition.model.bean.minefragment.MyUserInfoBean;
import com.zalmerix.exhibition.model.bean.minefragment.RequestForPriceListBean;
import com.zalmerix.exhibition.model.bean.minefragment.ShieldUsersListBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MineApi {
    @GET("/index.php?app=api/user/getUserInfo")
    @Headers({"Accept: application/json", "Content-Type: application/x-www-form-urlencoded;charset=UTF-8"})
    public Call<MyUserInfoBean> getUserInfo(@Query("token") String token);

    /**
     * The id goes in the form body as a plain field, not under info[...], while token rides in the
     * URL.
     */
    @FormUrlEncoded
    @Headers({"Accept: application/json, text/plain, */*", "Content-Type: application/x-www-form-urlencoded"})
    @POST("/index.php?app=api%2Fuser%2Flogout")
    public Call<LoginOutMineBean> loginOut(@Field("id") String id, @Query("token") String token);

    /**
     * For example, ("5", 1, 10, t) posts info[user_id]=5&info[pageNum]=1&info[pageSize]=10 and
     * appends &token=t to the URL.
     */
    @FormUrlEncoded
    @Headers({"Accept: application/json, text/plain, */*", "Content-Type: application/x-www-form-urlencoded"})
    @POST("/index.php?app=api%2Ffeed%2FmyFeedList")
    public Call<MyDynamicListBean> getMyDynamicList(@Field("info[user_id]") String user_id, @Field("info[pageNum]") int pageNum, @Field("info[pageSize]") int pageSize, @Query("token") String token);

    @GET("/index.php?app=api/user/getFans")
    @Headers({"Accept: application/json", "Content-Type: application/x-www-form-urlencoded;charset=UTF-8"})
    public Call<FollowFansFeedsBean> getFollowFansFeeds(@Query("token") String token);

    /**
     * This shares the shieldingList app with getShieldUsersList. In the URL, the extra ID query
     * parameter is the only thing that sets the two requests apart.
     */
    @GET("/index.php?app=api%2Fmessage%2FshieldingList")
    @Headers({"Accept: application/json", "Content-Type: application/x-www-form-urlencoded;charset=UTF-8"})
    public Call<CancelShieldUserBean> cancelShieldUsers(@Query("source") String source, @Query("ID") String ID, @Query("token") String token);

    /**
     * It sends source and token only, and a null source is dropped from the URL.
     */
    @GET("/index.php?app=api%2Fmessage%2FshieldingList")
    @Headers({"Accept: application/json", "Content-Type: application/x-www-form-urlencoded;charset=UTF-8"})
    public Call<ShieldUsersListBean> getShieldUsersList(@Query("source") String source, @Query("token") String token);

    /**
     * The user_id is an int here, whereas getMyDynamicList takes it as a String. All three ints
     * are always posted.
     */
    @FormUrlEncoded
    @Headers({"Accept: application/json, text/plain, */*", "Content-Type: application/x-www-form-urlencoded"})
    @POST("/index.php?app=api%2Fgoods%2FgoodsCollect")
    public Call<CollectProductListBean> getCollectProductList(@Field("info[user_id]") int user_id, @Field("info[pageNum]") int pageNum, @Field("info[pageSize]") int pageSize, @Query("token") String token);

    /**
     * The pageNum and pageSize are Strings, so a null one is left out of the body rather than
     * sent.
     */
    @FormUrlEncoded
    @Headers({"Accept: application/json, text/plain, */*", "Content-Type: application/x-www-form-urlencoded"})
    @POST("/index.php?app=api%2Fuser%2FgetMySupply")
    public Call<RequestForPriceListBean> requestForPriceList(@Field("info[pageNum]") String pageNum, @Field("info[pageSize]") String pageSize, @Query("token") String token);

    /**
     * The paging ints always go in the body and token in the URL.
     */
    @FormUrlEncoded
    @Headers({"Accept: application/json, text/plain, */*", "Content-Type: application/x-www-form-urlencoded"})
    @POST("/index.php?app=api%2Fuser%2FgetHistory")
    public Call<HistoryListBean> getHistoryList(@Field("info[pageNum]") int pageNum, @Field("info[pageSize]") int pageSize, @Query("token") String token);

    /**
     * Each array element becomes its own info[goods_id][] field, so {"4","9"} posts
     * info[goods_id][]=4 and info[goods_id][]=9, and a null array adds none.
     */
    @FormUrlEncoded
    @Headers({"Accept: application/json, text/plain, */*", "Content-Type: application/x-www-form-urlencoded"})
    @POST("/index.php?app=api%2Fgoods%2FdeleteCollectGoods")
    public Call<DeleteCollectProductBean> deleteCollectProduct(@Field("info[user_id]") int user_id, @Field("info[goods_id][]") String[] goods_ids, @Query("token") String token);

    /**
     * This sends no token. The user is chosen by info[toid], whereas the two follow lists below
     * use info[fromid].
     */
    @FormUrlEncoded
    @Headers({"Accept: application/json, text/plain, */*", "Content-Type: application/x-www-form-urlencoded"})
    @POST("/index.php?app=api%2Fcenter%2FfensiUser")
    public Call<FansListBean> getFansList(@Field("info[toid]") String toid, @Field("info[pageNum]") int pageNum, @Field("info[pageSize]") int pageSize);

    /**
     * It uses the same paging layout as getFansList, but is keyed by info[fromid] and carries the
     * token in the URL.
     */
    @FormUrlEncoded
    @Headers({"Accept: application/json, text/plain, */*", "Content-Type: application/x-www-form-urlencoded"})
    @POST("/index.php?app=api%2Fcenter%2FfollowUser")
    public Call<FollowUserListBean> getFollowUserList(@Field("info[fromid]") String fromid, @Field("info[pageNum]") int pageNum, @Field("info[pageSize]") int pageSize, @Query("token") String token);

    /**
     * It takes the same parameters as getFollowUserList; only the app value and the response bean
     * differ.
     */
    @FormUrlEncoded
    @Headers({"Accept: application/json, text/plain, */*", "Content-Type: application/x-www-form-urlencoded"})
    @POST("/index.php?app=api%2Fcenter%2FfollowCompanyList")
    public Call<FollowExhibitorListBean> getFollowExhibitorListBean(@Field("info[fromid]") String fromid, @Field("info[pageNum]") int pageNum, @Field("info[pageSize]") int pageSize, @Query("token") String token);

    /**
     * The to_id, type and flag fields are posted bare, without the info[...] wrapper, to an app
     * value that does not start with api%2F.
     */
    @FormUrlEncoded
    @Headers({"Accept: application/json, text/plain, */*", "Content-Type: application/x-www-form-urlencoded"})
    @POST("/index.php?app=Exhibition%2FaddFollow")
    public Call<FansFollowBean> followFans(@Field("to_id") String to_id, @Field("type") String type, @Field("flag") String flag, @Query("token") String token);
}
