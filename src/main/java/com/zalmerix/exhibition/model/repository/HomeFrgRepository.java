/*
 * Wraps calls to the HomeApi Retrofit service for the home screen and hands each parsed result to
 * a LoadDataCallBack. Every network method creates the service from RetrofitManager's shared
 * instance and enqueues the call, so results arrive later through Retrofit's callback rather than
 * being returned. Most of them read the stored token from SharedPreferencesUtils and send it with
 * the request. Three methods make no request and instead post locally built beans through a
 * Handler after a fixed delay. Methods that take a refresh flag copy it onto the delivered bean,
 * so the receiver knows which kind of request produced that page.
 */
package com.zalmerix.exhibition.model.repository;

import android.os.Handler;

import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.model.bean.homefragment.BaseRefreshBean;
import com.zalmerix.exhibition.model.bean.homefragment.CollectExhibitionBean;
import com.zalmerix.exhibition.model.bean.homefragment.DateOfMeetingListBean;
import com.zalmerix.exhibition.model.bean.homefragment.DiagitalKindListBean;
import com.zalmerix.exhibition.model.bean.homefragment.DiagitalPlaceListBean;
import com.zalmerix.exhibition.model.bean.homefragment.ExhibitorNegotiationListBean;
import com.zalmerix.exhibition.model.bean.homefragment.FriendsListBean;
import com.zalmerix.exhibition.model.bean.homefragment.GoodsDetailHomeBean;
import com.zalmerix.exhibition.model.bean.homefragment.HomeBannerListBean;
import com.zalmerix.exhibition.model.bean.homefragment.HomeDigitalExhibitionBean;
import com.zalmerix.exhibition.model.bean.homefragment.HomeExhibitorNegotiationBean;
import com.zalmerix.exhibition.model.bean.homefragment.HomeGoodsListBean;
import com.zalmerix.exhibition.model.bean.homefragment.HomeLiveListBean;
import com.zalmerix.exhibition.model.bean.homefragment.HomeNewsListBean;
import com.zalmerix.exhibition.model.bean.homefragment.LiveListBean;
import com.zalmerix.exhibition.model.bean.homefragment.MeetingBbsListBean;
import com.zalmerix.exhibition.model.bean.homefragment.NewsListHomeBean;
import com.zalmerix.exhibition.model.bean.homefragment.PolicyListHomeBean;
import com.zalmerix.exhibition.model.bean.homefragment.SearchHomeProductBean;
import com.zalmerix.exhibition.model.bean.homefragment.SearchOnlyProductBean;
import com.zalmerix.exhibition.model.bean.homefragment.TabBean;
import com.zalmerix.exhibition.viewmodel.http.HomeApi;
import com.zalmerix.exhibition.viewmodel.http.RetrofitManager;
import com.zalmerix.exhibition.viewmodel.interfaces.LoadDataCallBack;
import com.zalmerix.exhibition.viewmodel.utils.ChangeLanguageUtil;
import com.zalmerix.exhibition.viewmodel.utils.LogUtil;
import com.zalmerix.exhibition.viewmodel.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds no fields, so instances share no state; each method builds its own HomeApi proxy and its
 * own callback objects.
 */
public class HomeFrgRepository {

    /**
     * Delivers only the result list, not the whole body, and only when both the body and its
     * result are non-null. The body's message is logged first. A transport failure logs the
     * throwable's message and calls loadFailed with null.
     */
    public void getBannerList(LoadDataCallBack<List<HomeBannerListBean.ResultBean>> loadDataCallBack) {
        RetrofitManager.getInstance().create(HomeApi.class).getBannerList().enqueue(new Callback<HomeBannerListBean>() {
            @Override
            public void onResponse(Call<HomeBannerListBean> call, Response<HomeBannerListBean> response) {
                if (response != null){
                    HomeBannerListBean body = response.body();
                    if (body != null && body.getResult()!=null){
                        LogUtil.logD("http,debug,","banner"+body.getMessage());
                        loadDataCallBack.loadSuccess(body.getResult());
                    }
                }
            }

            @Override
            public void onFailure(Call<HomeBannerListBean> call, Throwable t) {
                LogUtil.logD("http","banner_faile, "+t.getMessage());
                loadDataCallBack.loadFailed(null);
            }
        });
    }

    /**
     * Sends the four paging and filter strings unchanged, followed by the stored token. Retrofit
     * returns null from body() for a non-2xx status, and that value is passed to loadSuccess as
     * is, so receivers of this callback must handle null.
     */
    public void getDigitalExhibition(String ishot, String user_id, String page, String size, LoadDataCallBack<BaseRefreshBean> loadDataCallBack) {

        String token = SharedPreferencesUtils.INSTANCE.getTOKEN();
        RetrofitManager.getInstance().create(HomeApi.class).getDigitalExhibitionList(ishot,user_id,page,size,token).enqueue(new Callback<HomeDigitalExhibitionBean>() {
            @Override
            public void onResponse(Call<HomeDigitalExhibitionBean> call, Response<HomeDigitalExhibitionBean> response) {
                if (response != null) {
                    loadDataCallBack.loadSuccess(response.body());
                }
            }

            @Override
            public void onFailure(Call<HomeDigitalExhibitionBean> call, Throwable t) {

            }
        });
    }

    public void getExhibitorNegotiation(LoadDataCallBack<BaseRefreshBean> loadDataCallBack) {
        // The three fixed arguments are sent on every call, so this method always fetches the same
        // page with the same size and source.
        RetrofitManager.getInstance().create(HomeApi.class).getExhibitorNegotiation("app",8,1).enqueue(new Callback<HomeExhibitorNegotiationBean>() {
            @Override
            public void onResponse(Call<HomeExhibitorNegotiationBean> call, Response<HomeExhibitorNegotiationBean> response) {
                // The callback fires only when the body, its result and that result's list are all
                // present; the whole body is then delivered, typed as BaseRefreshBean.
                if (response != null && response.body() != null && response.body().getResult() != null && response.body().getResult().getList()!=null) {
                    loadDataCallBack.loadSuccess(response.body());
                }
            }

            @Override
            public void onFailure(Call<HomeExhibitorNegotiationBean> call, Throwable t) {

            }
        });
    }

    /**
     * Builds the tab list locally and delivers it 500 ms later. new Handler() binds to the calling
     * thread's Looper, so this must be called on a thread that has one, and the callback also runs
     * on that thread.
     */
    public void getGoodsTab(LoadDataCallBack<ArrayList<TabBean>> loadDataCallBack) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ArrayList<TabBean> tabList = new ArrayList<TabBean>();
                tabList.clear();
                // The insertion order fixes each tab's index: 0 for all goods, 1 for live and 2
                // for news. getGoodsLiveNews switches on an index with exactly these three cases.
                tabList.add(new TabBean(ChangeLanguageUtil.getString(R.string.tab_all),ChangeLanguageUtil.getString(R.string.tab_allgoods)));
                tabList.add(new TabBean(ChangeLanguageUtil.getString(R.string.tab_live),ChangeLanguageUtil.getString(R.string.tab_isliving)));
                tabList.add(new TabBean(ChangeLanguageUtil.getString(R.string.tab_news),ChangeLanguageUtil.getString(R.string.tab_newandpolicy)));
                loadDataCallBack.loadSuccess(tabList);
            }
        },500);
    }

    /**
     * Chooses the endpoint by curTabIndex, so the bean type handed to the untyped callback depends
     * on the index. Any index other than 0, 1 or 2 sends no request and gets no callback. A
     * refresh always asks for page 1; for example, refresh true with page 5 requests page 1, while
     * refresh false with page 5 requests page 5. The page size is always 10.
     */
    public void getGoodsLiveNews(boolean refresh,int page, int curTabIndex, LoadDataCallBack loadDataCallBack) {
        HomeApi homeApi = RetrofitManager.getInstance().create(HomeApi.class);
        switch (curTabIndex){
            case 0:
                // The goods tab delivers the body without a null check and without copying the
                // refresh flag onto it, unlike tabs 1 and 2.
                homeApi.getGoodsList("app",8,0,refresh?1:page,10).enqueue(new Callback<HomeGoodsListBean>() {
                    @Override
                    public void onResponse(Call<HomeGoodsListBean> call, Response<HomeGoodsListBean> response) {
                        if (response != null){
                            LogUtil.logD("debug_goodslist", ""+page);
                            HomeGoodsListBean goodsBean = response.body();
                            loadDataCallBack.loadSuccess(goodsBean);
                        }
                    }

                    @Override
                    public void onFailure(Call<HomeGoodsListBean> call, Throwable t) {
                        loadDataCallBack.loadFailed(null);
                    }
                });
                break;
            case 1:
                homeApi.getLivesList("app",refresh?1:page,10).enqueue(new Callback<HomeLiveListBean>() {
                    @Override
                    public void onResponse(Call<HomeLiveListBean> call, Response<HomeLiveListBean> response) {
                        // Tab 1 delivers only a non-null body, and writes the refresh flag onto it
                        // first.
                        if (response.body() != null){
                            LogUtil.logD("debug_livelist", ""+page);
                            HomeLiveListBean liveBean = response.body();
                            liveBean.refresh = refresh;
                            loadDataCallBack.loadSuccess(liveBean);
                        }
                    }

                    @Override
                    public void onFailure(Call<HomeLiveListBean> call, Throwable t) {
                        LogUtil.logD("debug_livelist", ""+t.getMessage());
                        loadDataCallBack.loadFailed(null);
                    }
                });
                break;
            case 2:
                // The news endpoint takes no paging arguments, so every call fetches the same
                // list; page appears only in the log line.
                homeApi.getNewsList().enqueue(new Callback<HomeNewsListBean>() {
                    @Override
                    public void onResponse(Call<HomeNewsListBean> call, Response<HomeNewsListBean> response) {
                        if (response.body() != null){
                            LogUtil.logD("debug_newslist", ""+page);
                            HomeNewsListBean newsBean = response.body();
                            newsBean.refresh = refresh;
                            loadDataCallBack.loadSuccess(newsBean);
                        }
                    }

                    @Override
                    public void onFailure(Call<HomeNewsListBean> call, Throwable t) {
                        loadDataCallBack.loadFailed(null);
                    }
                });
                break;
        }
    }

    /**
     * Makes no request: after 500 ms it delivers a new LiveListBean whose data field is set to 4,
     * on the thread whose Looper created the Handler.
     */
    public void getLiveList(LoadDataCallBack loadDataCallBack){
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                LiveListBean liveListBean = new LiveListBean();
                liveListBean.data = 4;
                loadDataCallBack.loadSuccess(liveListBean);
            }
        },500);
    }

    /**
     * Works like getLiveList, but waits 1000 ms and sets data to 7 on a FriendsListBean.
     */
    public void getFriendsList(LoadDataCallBack loadDataCallBack) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                FriendsListBean friendsListBean = new FriendsListBean();
                friendsListBean.data = 7;
                loadDataCallBack.loadSuccess(friendsListBean);
            }
        },1000);
    }

    /**获取展会类型*/
    public void getDiagitalKindList(LoadDataCallBack<DiagitalKindListBean> loadDataCallBack){
        // Sends only the stored token and delivers the body when it is non-null.
        String token = SharedPreferencesUtils.INSTANCE.getTOKEN();
        RetrofitManager.getInstance().create(HomeApi.class).getDiagitalKindList(token).enqueue(new Callback<DiagitalKindListBean>() {
            @Override
            public void onResponse(Call<DiagitalKindListBean> call, Response<DiagitalKindListBean> response) {
                if (response.body() != null){
                    loadDataCallBack.loadSuccess(response.body());
                }
            }
            @Override
            public void onFailure(Call<DiagitalKindListBean> call, Throwable t) {
            }
        });
    }

    /**获取展会地点*/
    public void getDiagitalPlaceList(LoadDataCallBack<DiagitalPlaceListBean> loadDataCallBack){
        String token = SharedPreferencesUtils.INSTANCE.getTOKEN();
        // Mirrors getDiagitalKindList: the stored token is the only argument, and a null body gets
        // no callback.
        RetrofitManager.getInstance().create(HomeApi.class).getDiagitalPlaceList(token).enqueue(new Callback<DiagitalPlaceListBean>() {
            @Override
            public void onResponse(Call<DiagitalPlaceListBean> call, Response<DiagitalPlaceListBean> response) {
                if (response.body() != null){
                    loadDataCallBack.loadSuccess(response.body());
                }
            }
            @Override
            public void onFailure(Call<DiagitalPlaceListBean> call, Throwable t) {
            }
        });

    }

    /**收藏展会*/
    public void collectExhibiton(String type,String id,LoadDataCallBack<CollectExhibitionBean> loadDataCallBack){
        String token = SharedPreferencesUtils.INSTANCE.getTOKEN();
        // Forwards type and id unchanged, followed by the fixed source value "app" and the stored
        // token. The response body goes to the callback when present.
        RetrofitManager.getInstance().create(HomeApi.class).collectExhibition(type,id,"app",token).enqueue(new Callback<CollectExhibitionBean>() {
            @Override
            public void onResponse(Call<CollectExhibitionBean> call, Response<CollectExhibitionBean> response) {
                if (response.body() != null){
                    loadDataCallBack.loadSuccess(response.body());
                }
            }
            @Override
            public void onFailure(Call<CollectExhibitionBean> call, Throwable t) {

            }
        });

    }

    /**获取展会详情*/
    public void getMeetingBbsList(String user_id, String refreshPull, LoadDataCallBack<MeetingBbsListBean> loadDataCallBack){
        // Two separate user identifiers are sent: the user_id argument and the ID saved in
        // SharedPreferencesUtils. refreshPull is passed to the server as a request parameter and
        // is not copied onto the returned bean.
        final String id = SharedPreferencesUtils.INSTANCE.getID();
        final String token = SharedPreferencesUtils.INSTANCE.getTOKEN();
        RetrofitManager.getInstance().create(HomeApi.class).getMeetingBbsList(user_id,refreshPull,id,token).enqueue(new Callback<MeetingBbsListBean>() {
            @Override
            public void onResponse(Call<MeetingBbsListBean> call, Response<MeetingBbsListBean> response) {
                if (response.body() != null){
                    loadDataCallBack.loadSuccess(response.body());
                }
            }

            @Override
            public void onFailure(Call<MeetingBbsListBean> call, Throwable t) {
                // A failure is only logged; the callback is not told about it.
                LogUtil.logD("debug,high",t.getMessage());
            }
        });

    }

    /**获取洽谈列表*/
    public void getNegotiationList(boolean refeshPull, String user_id,
                                   String rows, String page, String is_user_id,
                                   String is_goods_id, String is_name, String is_waite, String token, LoadDataCallBack<ExhibitorNegotiationListBean> loadDataCallBack){
        SharedPreferencesUtils.INSTANCE.getTOKEN();
        // The request carries the token parameter supplied by the caller, not the value read from
        // preferences on the line above. All paging and filter values are sent as strings, exactly
        // as given.
        RetrofitManager.getInstance().create(HomeApi.class).getNegotiationList(user_id,
                rows,page,
                is_user_id,
                is_goods_id,
                is_name,
                is_waite,
                token).enqueue(new Callback<ExhibitorNegotiationListBean>() {
            @Override
            public void onResponse(Call<ExhibitorNegotiationListBean> call, Response<ExhibitorNegotiationListBean> response) {
                if (response.body() != null){
                    ExhibitorNegotiationListBean bean = response.body();
                    // Copies the refresh flag onto the bean before delivery, so the receiver gets
                    // it together with the page.
                    bean.setRefresh(refeshPull);
                    loadDataCallBack.loadSuccess(bean);
                }
            }

            @Override
            public void onFailure(Call<ExhibitorNegotiationListBean> call, Throwable t) {

            }
        });

    }

    /**获取新闻列表*/
    public void getOnlyNewsList(LoadDataCallBack<NewsListHomeBean> loadDataCallBack){
        String token = SharedPreferencesUtils.INSTANCE.getTOKEN();
        // Sends only the stored token and delivers a non-null body.
        RetrofitManager.getInstance().create(HomeApi.class).getOnlyNewsList(token).enqueue(new Callback<NewsListHomeBean>() {
            @Override
            public void onResponse(Call<NewsListHomeBean> call, Response<NewsListHomeBean> response) {
                if (response.body() != null){
                    loadDataCallBack.loadSuccess(response.body());
                }
            }

            @Override
            public void onFailure(Call<NewsListHomeBean> call, Throwable t) {

            }
        });

    }

    /**获取政策列表*/
    public void getOnlyPolicyList(LoadDataCallBack<PolicyListHomeBean> loadDataCallBack){
        String token = SharedPreferencesUtils.INSTANCE.getTOKEN();
        // Same pattern as getOnlyNewsList, using the policy endpoint and its bean.
        RetrofitManager.getInstance().create(HomeApi.class).getOnlyPolicyList(token).enqueue(new Callback<PolicyListHomeBean>() {
            @Override
            public void onResponse(Call<PolicyListHomeBean> call, Response<PolicyListHomeBean> response) {
                if (response.body() != null){
                    loadDataCallBack.loadSuccess(response.body());
                }
            }

            @Override
            public void onFailure(Call<PolicyListHomeBean> call, Throwable t) {

            }
        });

    }

    /**获取商品详情*/
    public void getGoodsDetail(String goods_id,LoadDataCallBack<GoodsDetailHomeBean> loadDataCallBack){
        String token = SharedPreferencesUtils.INSTANCE.getTOKEN();
        // Looks up one goods entry by goods_id, using the stored token, and delivers the body when
        // present.
        RetrofitManager.getInstance().create(HomeApi.class).getGoodsDetail(goods_id,token).enqueue(new Callback<GoodsDetailHomeBean>() {
            @Override
            public void onResponse(Call<GoodsDetailHomeBean> call, Response<GoodsDetailHomeBean> response) {
                if (response.body() != null){
                    loadDataCallBack.loadSuccess(response.body());
                }
            }

            @Override
            public void onFailure(Call<GoodsDetailHomeBean> call, Throwable t) {

            }
        });

    }

    /**获取商品*/
    public void searchHomeProduct(boolean refeshPull, String cat_id, String city_id,
                                  String keywords, String intive_user, String page_num, String page_size, String order_filed,
                                  String order_type, String min_price, String max_price, String has_store, LoadDataCallBack<SearchHomeProductBean> loadDataCallBack){
        String token = SharedPreferencesUtils.INSTANCE.getTOKEN();
        // The service is kept in a local variable so the failure handler below can issue the
        // fallback request on it.
        HomeApi homeApi = RetrofitManager.getInstance().create(HomeApi.class);
        // order_filed is sent only to this endpoint; the fallback search takes no such argument.
        homeApi.searchHomeProduct(cat_id, city_id, keywords, intive_user, page_num, page_size, order_filed, order_type, min_price, max_price, has_store, token).enqueue(new Callback<SearchHomeProductBean>() {
            @Override
            public void onResponse(Call<SearchHomeProductBean> call, Response<SearchHomeProductBean> response) {
                if (response.body() != null){
                    SearchHomeProductBean bean = response.body();
                    // The refresh flag goes onto the bean here, and onto the converted bean in the
                    // fallback path, so both paths deliver the same shape.
                    bean.setRefresh(refeshPull);
                    loadDataCallBack.loadSuccess(bean);
                }
            }

            @Override
            public void onFailure(Call<SearchHomeProductBean> call, Throwable t) {
                // Only a transport failure of the first search triggers the fallback. An empty
                // body from the first search ends the call with no callback. The fallback repeats
                // every filter except order_filed, together with the same token.
                LogUtil.logD("debug,searchHomeProduct",t.getMessage());
                // Fall back to the plain product search and convert its result
                homeApi.searchOnlyProduct(cat_id, city_id, keywords, intive_user, page_num, page_size, order_type, min_price, max_price, has_store, token).enqueue(new Callback<SearchOnlyProductBean>() {
                    @Override
                    public void onResponse(Call<SearchOnlyProductBean> call, Response<SearchOnlyProductBean> response) {
                        if (response.body() != null){
                            SearchOnlyProductBean bean = response.body();
                            SearchOnlyProductBean.ProductListBean list = bean.getProductList();
                            List<SearchOnlyProductBean.ProductListBean.ListBean> beanList = list.getList();

                            SearchHomeProductBean searchHomeProduct = new SearchHomeProductBean();
                            // Logs the hasMore value read from the fallback response before it is
                            // copied.
                            LogUtil.logD("debug,err",""+bean.getProductList().getHasMore());
                            SearchHomeProductBean.ProductListBean productListBean = new SearchHomeProductBean.ProductListBean();
                            // hasMore is carried over so paging state survives the conversion.
                            productListBean.setHasMore(list.getHasMore());

                            ArrayList<SearchHomeProductBean.ProductListBean.ListBeanX> listBeanXArrayList = new ArrayList<>();
                            // Each fallback item is copied field by field into a new ListBeanX,
                            // with eight fields set. Any other ListBeanX fields keep their
                            // defaults. Order is preserved: for example, two items in produce two
                            // ListBeanX entries in the same order.
                            for (SearchOnlyProductBean.ProductListBean.ListBean listbean : list.getList()) {
                                SearchHomeProductBean.ProductListBean.ListBeanX listBeanX = new SearchHomeProductBean.ProductListBean.ListBeanX();
                                listBeanX.setCname(listbean.getCname());
                                listBeanX.setGoods_id(listbean.getGoods_id());
                                listBeanX.setGoods_name(listbean.getGoods_name());
                                listBeanX.setImg_url(listbean.getImg_url());
                                listBeanX.setMin_order(listbean.getMin_order());
                                listBeanX.setRegion(listbean.getRegion());
                                listBeanX.setShop_price(listbean.getShop_price());
                                listBeanX.setUser_id(listbean.getUser_id());
                                listBeanXArrayList.add(listBeanX);
                            }
                            // The converted list replaces the product list of a freshly built
                            // SearchHomeProductBean, so no data from the failed first search is
                            // mixed in.
                            productListBean.setList(listBeanXArrayList);
                            searchHomeProduct.setProductList(productListBean);
                            searchHomeProduct.setRefresh(refeshPull);
                            loadDataCallBack.loadSuccess(searchHomeProduct);
                        }
                    }

                    @Override
                    public void onFailure(Call<SearchOnlyProductBean> call, Throwable t) {

                    }
                });
            }
        });

    }

    /**获取会展日历列表*/
    public void getDateOfMeeting(String booth_id, String user_id, String r_user_id, String act_id, LoadDataCallBack<DateOfMeetingListBean> loadDataCallBack){
        String token = SharedPreferencesUtils.INSTANCE.getTOKEN();
        // Forwards the four identifiers unchanged, followed by the stored token, and delivers a
        // non-null body.
        RetrofitManager.getInstance().create(HomeApi.class).getDateOfMeeting(booth_id,user_id,r_user_id,act_id,token).enqueue(new Callback<DateOfMeetingListBean>() {
            @Override
            public void onResponse(Call<DateOfMeetingListBean> call, Response<DateOfMeetingListBean> response) {
                if (response.body() != null){
                    loadDataCallBack.loadSuccess(response.body());
                }
            }

            @Override
            public void onFailure(Call<DateOfMeetingListBean> call, Throwable t) {

            }
        });

    }

}
