/*
 * Declares Retrofit endpoints behind the home screen: ads, recommended categories, the city list,
 * news and policy articles, lives, goods, company lists, meeting discussions, supply lists and
 * product search. GET methods carry every argument as a URL query parameter. Form POSTs put @Field
 * arguments in the body, while any @Query argument such as token still goes in the URL. Some app
 * values write their slashes as %2F, which percent-decodes to the same form others write
 * literally. Nothing is sent until the returned Call is executed or enqueued.
 */
package com.zalmerix.exhibition.viewmodel.http;

import com.zalmerix.exhibition.model.bean.homefragment.CollectExhibitionBean;
import com.zalmerix.exhibition.model.bean.homefragment.DateOfMeetingListBean;
import com.zalmerix.exhibition.model.bean.homefragment.DiagitalKindListBean;
import com.zalmerix.exhibition.model.bean.homefragment.DiagitalPlaceListBean;
import com.zalmerix.exhibition.model.bean.homefragment.ExhibitorNegotiationListBean;
import com.zalmerix.exhibition.model.bean.homefragment.GoodsDetailHomeBean;
import com.zalmerix.exhibition.model.bean.homefragment.HomeBannerListBean;
import com.zalmerix.exhibition.model.bean.homefragment.HomeDigitalExhibitionBean;
import com.zalmerix.exhibition.model.bean.homefragment.HomeExhibitorNegotiationBean;
import com.zalmerix.exhibition.model.bean.homefragment.HomeGoodsListBean;
import com.zalmerix.exhibition.model.bean.homefragment.HomeLiveListBean;
import com.zalmerix.exhibition.model.bean.homefragment.HomeNewsListBean;
import com.zalmerix.exhibition.model.bean.homefragment.MeetingBbsListBean;
import com.zalmerix.exhibition.model.bean.homefragment.NewsDetailBean;
import com.zalmerix.exhibition.model.bean.homefragment.NewsListHomeBean;
import com.zalmerix.exhibition.model.bean.homefragment.PolicyListHomeBean;
import com.zalmerix.exhibition.model.bean.homefragment.PurchaseReleaseListBean;
import com.zalmerix.exhibition.model.bean.homefragment.SearchHomeProductBean;
import com.zalmerix.exhibition.model.bean.homefragment.SearchOnlyProductBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface HomeApi {
    @GET("/index.php?app=api/site/ad")
    @Headers({"Accept: application/json", "Content-Type: application/x-www-form-urlencoded;charset=UTF-8"})
    public Call<HomeBannerListBean> getBannerList();

    /**
     * The token is appended to the query with &, giving ...getRecommendCat&token=abc.
     */
    @GET("/index.php?app=api%2Fsupply%2FgetRecommendCat")
    @Headers({"Accept: application/json", "Content-Type: application/x-www-form-urlencoded;charset=UTF-8"})
    public Call<DiagitalKindListBean> getDiagitalKindList(@Query("token") String token);

    /**
     * All five filters are Strings, so passing null for cat_id, first_word, sort_id or keyword
     * drops that parameter rather than sending an empty value.
     */
    @GET("/index.php?app=api%2Fsupply%2FgetEovoboExhibition")
    @Headers({"Accept: application/json", "Content-Type: application/x-www-form-urlencoded;charset=UTF-8"})
    public Call<HomeDigitalExhibitionBean> getDigitalExhibitionList(@Query("cat_id") String cat_id, @Query("first_word") String first_word, @Query("sort_id") String sort_id, @Query("keyword") String keyword, @Query("token") String token);

    @GET("/index.php?app=api%2Fsite%2FgetCityList")
    @Headers({"Accept: application/json", "Content-Type: application/x-www-form-urlencoded;charset=UTF-8"})
    public Call<DiagitalPlaceListBean> getDiagitalPlaceList(@Query("token") String token);

    @GET("/index.php?app=api/site/getNewsPolicy")
    @Headers({"Accept: application/json", "Content-Type: application/x-www-form-urlencoded;charset=UTF-8"})
    public Call<HomeNewsListBean> getNewsList();

    /**
     * The articleid becomes a query parameter, for example ...getNewsPolicyDetail&articleid=42.
     */
    @GET("/index.php?app=api/site/getNewsPolicyDetail")
    @Headers({"Accept: application/json", "Content-Type: application/x-www-form-urlencoded;charset=UTF-8"})
    public Call<NewsDetailBean> getNewsDetail(@Query("articleid") String articleid);

    /**
     * The int pageNum and pageSize are always sent. This call carries no token and adds an
     * Accept-Language header.
     */
    @FormUrlEncoded
    @Headers({"Accept: application/json", "Content-Type: application/x-www-form-urlencoded;charset=UTF-8", "Accept-Language: zh-CN,zh;q=0.9"})
    @POST("/index.php?app=api/site/getCateAllLives")
    public Call<HomeLiveListBean> getLivesList(@Field("info[type]") String type, @Field("info[pageNum]") int pageNum, @Field("info[pageSize]") int pageSize);

    /**
     * The eid and cid are ints and always posted, so eid 3 and cid 0 send info[eid]=3 and
     * info[cid]=0.
     */
    @FormUrlEncoded
    @Headers({"Accept: application/json", "Content-Type:application/x-www-form-urlencoded"})
    @POST("/index.php?app=api/site/getCateAllGoods")
    public Call<HomeGoodsListBean> getGoodsList(@Field("info[type]") String type, @Field("info[eid]") int eid, @Field("info[cid]") int cid, @Field("info[pageNum]") int pageNum, @Field("info[pageSize]") int pageSize);

    /**
     * This posts to the same getCompanyList app as getNegotiationList, but with int eid and
     * pageNum, no page size, and a different response bean.
     */
    @FormUrlEncoded
    @Headers({"Accept: application/json", "Content-Type: application/x-www-form-urlencoded;charset=UTF-8"})
    @POST("/index.php?app=api/site/getCompanyList")
    public Call<HomeExhibitorNegotiationBean> getExhibitorNegotiation(@Field("info[type]") String type, @Field("info[eid]") int eid, @Field("info[pageNum]") int pageNum);

    /**
     * This mixes the two placements: goods_id goes in the form body, while token is added to the
     * URL query after the app parameter.
     */
    @FormUrlEncoded
    @Headers({"Accept: application/json, text/plain, */*", "Content-Type: application/x-www-form-urlencoded"})
    @POST("/index.php?app=api%2Fgoods%2FgoodsDetailInfo")
    public Call<GoodsDetailHomeBean> getGoodsDetail(@Field("info[goods_id]") String goods_id, @Query("token") String token);

    /**
     * All five values, including http_host_source, become URL query parameters, and a null one is
     * dropped rather than sent.
     */
    @GET("/index.php?app=api%2Fbmeet%2FmeetDiscuss")
    @Headers({"Accept: application/json", "Content-Type: application/x-www-form-urlencoded;charset=UTF-8"})
    public Call<DateOfMeetingListBean> getDateOfMeeting(@Query("exhibitorsId") String exhibitorsId, @Query("selectedDay") String selectedDay, @Query("exhibitionMeetId") String exhibitionMeetId, @Query("http_host_source") String http_host_source, @Query("token") String token);

    /**
     * The id, eid and user_id go in the body as info[...] fields, and token goes in the URL.
     */
    @FormUrlEncoded
    @Headers({"Accept: application/json, text/plain, */*", "Content-Type: application/x-www-form-urlencoded"})
    @POST("/index.php?app=api%2Fsite%2Fvideo")
    public Call<MeetingBbsListBean> getMeetingBbsList(@Field("info[id]") String id, @Field("info[eid]") String eid, @Field("info[user_id]") String user_id, @Query("token") String token);

    /**
     * Its app value starts with site%2F rather than api%2F. The type, eid, equipment and token are
     * all query parameters.
     */
    @GET("/index.php?app=site%2FcollectExhibition")
    @Headers({"Accept: application/json", "Content-Type: application/x-www-form-urlencoded;charset=UTF-8"})
    public Call<CollectExhibitionBean> collectExhibition(@Query("type") String type, @Query("eid") String eid, @Query("equipment") String equipment, @Query("token") String token);

    /**
     * Every paging and filter value, even pageNum and pageSize, is a String here, so each can be
     * left out by passing null. The body has no token.
     */
    @FormUrlEncoded
    @Headers({"Accept: application/json, text/plain, */*", "Content-Type: application/x-www-form-urlencoded"})
    @POST("/index.php?app=api%2Fsite%2FgetCompanyList")
    public Call<ExhibitorNegotiationListBean> getNegotiationList(@Field("info[type]") String type, @Field("info[eid]") String eid, @Field("info[keywords]") String keywords, @Field("info[firstwords]") String firstwords, @Field("info[pageNum]") String pageNum, @Field("info[pageSize]") String pageSize, @Field("info[cat_id]") String cat_id, @Field("info[city]") String city);

    /**
     * The paging ints go in the body and token in the URL, so (1, 20, t) posts
     * info[pageNum]=1&info[pageSize]=20 to ...getSupplyList&token=t.
     */
    @FormUrlEncoded
    @Headers({"Accept: application/json, text/plain, */*", "Content-Type: application/x-www-form-urlencoded"})
    @POST("/index.php?app=api%2Fuser%2FgetSupplyList")
    public Call<PurchaseReleaseListBean> getPurchaseReleaseList(@Field("info[pageNum]") int pageNum, @Field("info[pageSize]") int pageSize, @Query("token") String token);

    @GET("/index.php?app=api%2Fsite%2FgetPolicyList")
    @Headers({"Accept: application/json", "Content-Type: application/x-www-form-urlencoded;charset=UTF-8"})
    public Call<PolicyListHomeBean> getOnlyPolicyList(@Query("token") String token);

    /**
     * This has the same shape as getOnlyPolicyList, with a different app value and bean, and only
     * the token is sent.
     */
    @GET("/index.php?app=api%2Fsite%2FgetNewsList")
    @Headers({"Accept: application/json", "Content-Type: application/x-www-form-urlencoded;charset=UTF-8"})
    public Call<NewsListHomeBean> getOnlyNewsList(@Query("token") String token);

    /**
     * It takes twelve String query parameters, so unused filters can be passed as null and are
     * omitted. Its only parameter difference from searchOnlyProduct is min_price.
     */
    @GET("/index.php?app=api%2Fsite%2FgetSearchList")
    @Headers({"Accept: application/json", "Content-Type: application/x-www-form-urlencoded;charset=UTF-8"})
    public Call<SearchHomeProductBean> searchHomeProduct(@Query("cat_id") String cat_id, @Query("city_id") String city_id, @Query("keywords") String keywords, @Query("firstwords") String firstwords, @Query("pageNum") String pageNum, @Query("pageSize") String pageSize, @Query("min_price") String min_price, @Query("max_price") String max_price, @Query("min_order") String min_order, @Query("is_price") String is_price, @Query("prove_list") String prove_list, @Query("token") String token);

    /**
     * This hits the same getSearchList app as searchHomeProduct with the same parameters minus
     * min_price, and parses the reply into SearchOnlyProductBean instead.
     */
    @GET("/index.php?app=api%2Fsite%2FgetSearchList")
    @Headers({"Accept: application/json", "Content-Type: application/x-www-form-urlencoded;charset=UTF-8"})
    public Call<SearchOnlyProductBean> searchOnlyProduct(@Query("cat_id") String cat_id, @Query("city_id") String city_id, @Query("keywords") String keywords, @Query("firstwords") String firstwords, @Query("pageNum") String pageNum, @Query("pageSize") String pageSize, @Query("max_price") String max_price, @Query("min_order") String min_order, @Query("is_price") String is_price, @Query("prove_list") String prove_list, @Query("token") String token);
}
