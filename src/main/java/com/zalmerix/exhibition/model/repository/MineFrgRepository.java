/*
 * Wraps the MineApi endpoints in callback-style methods. Each method reads the saved token or user
 * ID from SharedPreferencesUtils, builds a Retrofit call and enqueues it. Any non-null response
 * body is then handed to the caller's LoadDataCallBack. The paged list methods send a page index
 * with a fixed page size, and they copy the caller's refresh flag onto the returned bean before
 * passing it on. No state is kept between calls, so the methods can run in any order. Responses
 * without a body, which Retrofit gives for non-2xx status codes, never reach the callback.
 */
package com.zalmerix.exhibition.model.repository;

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
import com.zalmerix.exhibition.viewmodel.http.MineApi;
import com.zalmerix.exhibition.viewmodel.http.RetrofitManager;
import com.zalmerix.exhibition.viewmodel.interfaces.LoadDataCallBack;
import com.zalmerix.exhibition.viewmodel.utils.SharedPreferencesUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MineFrgRepository {

    /**
     * 个人信息
     */
    public void getUserInfo(final LoadDataCallBack<MyUserInfoBean> loadDataCallBack){
        // The token is read at call time rather than cached, so a token saved after login applies
        // to the very next request.
        String TOKEN = SharedPreferencesUtils.INSTANCE.getTOKEN();
        // Creating the call builds the request but sends nothing; the network request starts only
        // when enqueue runs.
        Call<MyUserInfoBean> call = RetrofitManager.getInstance().create(MineApi.class).getUserInfo(TOKEN);
        // enqueue returns at once and runs the request in the background; on Android, Retrofit
        // delivers onResponse on the main thread, so loadSuccess may update views directly.
        call.enqueue(new Callback<MyUserInfoBean>() {
            @Override
            public void onResponse(Call<MyUserInfoBean> call, Response<MyUserInfoBean> response) {
                // Retrofit's body() is null for error status codes, so only a successfully parsed
                // 2xx response is passed on.
                if (response.body() != null){
                    loadDataCallBack.loadSuccess(response.body());
                }
            }

            @Override
            public void onFailure(Call<MyUserInfoBean> call, Throwable t) {
                loadDataCallBack.loadFailed(null);
            }
        });
    }

    public void getFollowFansFeeds(final LoadDataCallBack<FollowFansFeedsBean> loadDataCallBack){
        String TOKEN = SharedPreferencesUtils.INSTANCE.getTOKEN();
        // Only the token is sent, and the parsed bean goes to the caller unchanged.
        Call<FollowFansFeedsBean> call = RetrofitManager.getInstance().create(MineApi.class).getFollowFansFeeds(TOKEN);
        call.enqueue(new Callback<FollowFansFeedsBean>() {
            @Override
            public void onResponse(Call<FollowFansFeedsBean> call, Response<FollowFansFeedsBean> response) {
                if (response.body() != null){
                    loadDataCallBack.loadSuccess(response.body());
                }
            }

            @Override
            public void onFailure(Call<FollowFansFeedsBean> call, Throwable t) {
                loadDataCallBack.loadFailed(null);
            }
        });
    }

    /**
     * Pages the list by the saved user ID with 20 items per page; index is sent as given, so the
     * caller decides which page to ask for.
     */
    public void getFansList(final boolean refresh, int index, final LoadDataCallBack<FansListBean> loadDataCallBack){
        String ID = SharedPreferencesUtils.INSTANCE.getID();
        // This request identifies the user by ID alone and sends no token, unlike most other
        // methods here.
        Call<FansListBean> call = RetrofitManager.getInstance().create(MineApi.class).getFansList(ID, index,20);
        call.enqueue(new Callback<FansListBean>() {
            @Override
            public void onResponse(Call<FansListBean> call, Response<FansListBean> response) {
                if (response.body() != null){
                    FansListBean bean = response.body();
                    // The callback receives only the bean, so the caller's refresh flag is written
                    // into it; refresh must be final because the anonymous Callback captures it.
                    bean.setRefresh(refresh);
                    loadDataCallBack.loadSuccess(bean);
                }
            }

            @Override
            public void onFailure(Call<FansListBean> call, Throwable t) {

            }
        });
    }

    public void followFans(String action, String id, final LoadDataCallBack<FansFollowBean> loadDataCallBack){
        String TOKEN = SharedPreferencesUtils.INSTANCE.getTOKEN();
        // The caller's action and target id are forwarded, and the constant "app" is always sent
        // as the third argument.
        Call<FansFollowBean> call = RetrofitManager.getInstance().create(MineApi.class).followFans(action, id, "app",TOKEN);
        call.enqueue(new Callback<FansFollowBean>() {
            @Override
            public void onResponse(Call<FansFollowBean> call, Response<FansFollowBean> response) {
                if (response.body() != null){
                    loadDataCallBack.loadSuccess(response.body());
                }
            }

            @Override
            public void onFailure(Call<FansFollowBean> call, Throwable t) {

            }
        });
    }

    public void getFollowUserList(final boolean refresh, int index, final LoadDataCallBack<FollowUserListBean> loadDataCallBack){
        String ID = SharedPreferencesUtils.INSTANCE.getID();
        String TOKEN = SharedPreferencesUtils.INSTANCE.getTOKEN();
        // Sends both the user ID and the token, with the page size fixed at 20.
        Call<FollowUserListBean> call = RetrofitManager.getInstance().create(MineApi.class).getFollowUserList(ID, index,20,TOKEN);
        call.enqueue(new Callback<FollowUserListBean>() {
            @Override
            public void onResponse(Call<FollowUserListBean> call, Response<FollowUserListBean> response) {
                if (response.body() != null){
                    FollowUserListBean bean = response.body();
                    bean.setRefresh(refresh);
                    loadDataCallBack.loadSuccess(bean);
                }
            }

            @Override
            public void onFailure(Call<FollowUserListBean> call, Throwable t) {

            }
        });
    }

    public void getFollowExhibitorListBean(final boolean refresh, int index, final LoadDataCallBack<FollowExhibitorListBean> loadDataCallBack){
        String ID = SharedPreferencesUtils.INSTANCE.getID();
        String TOKEN = SharedPreferencesUtils.INSTANCE.getTOKEN();
        // The request has the same shape as the followed-user list: ID, page index, 20 per page,
        // token.
        Call<FollowExhibitorListBean> call = RetrofitManager.getInstance().create(MineApi.class).getFollowExhibitorListBean(ID,index,20,TOKEN);
        call.enqueue(new Callback<FollowExhibitorListBean>() {
            @Override
            public void onResponse(Call<FollowExhibitorListBean> call, Response<FollowExhibitorListBean> response) {
                if (response.body() != null){
                    FollowExhibitorListBean bean = response.body();
                    bean.setRefresh(refresh);
                    loadDataCallBack.loadSuccess(bean);
                }
            }

            @Override
            public void onFailure(Call<FollowExhibitorListBean> call, Throwable t) {

            }
        });
    }

    public void getDynamicList(final boolean refresh, int index, final LoadDataCallBack<MyDynamicListBean> loadDataCallBack){
        String ID = SharedPreferencesUtils.INSTANCE.getID();
        String TOKEN = SharedPreferencesUtils.INSTANCE.getTOKEN();
        // The page size here is 10, not the 20 used by the other paged lists, so the caller's page
        // arithmetic must match.
        Call<MyDynamicListBean> call = RetrofitManager.getInstance().create(MineApi.class).getMyDynamicList(ID,index,10,TOKEN);
        call.enqueue(new Callback<MyDynamicListBean>() {
            @Override
            public void onResponse(Call<MyDynamicListBean> call, Response<MyDynamicListBean> response) {
                if (response.body() != null){
                    MyDynamicListBean bean = response.body();
                    bean.setRefresh(refresh);
                    loadDataCallBack.loadSuccess(bean);
                }
            }

            @Override
            public void onFailure(Call<MyDynamicListBean> call, Throwable t) {

            }
        });
    }

    /**
     * 我的浏览列表
     */
    public void getHistoryList(final boolean refresh, int index, final LoadDataCallBack<HistoryListBean> loadDataCallBack){
        String TOKEN = SharedPreferencesUtils.INSTANCE.getTOKEN();
        Call<HistoryListBean> call = RetrofitManager.getInstance().create(MineApi.class).getHistoryList(index,20,TOKEN);
        call.enqueue(new Callback<HistoryListBean>() {
            @Override
            public void onResponse(Call<HistoryListBean> call, Response<HistoryListBean> response) {
                if (response.body() != null){
                    HistoryListBean bean = response.body();
                    bean.setRefresh(refresh);
                    loadDataCallBack.loadSuccess(bean);
                }
            }

            @Override
            public void onFailure(Call<HistoryListBean> call, Throwable t) {

            }
        });
    }

    /**
     * 我的产品收藏列表
     */
    public void getCollectProductList(final boolean refresh, int index, final LoadDataCallBack<CollectProductListBean> loadDataCallBack){
        String TOKEN = SharedPreferencesUtils.INSTANCE.getTOKEN();
        String ID = SharedPreferencesUtils.INSTANCE.getID();
        // Integer.parseInt throws NumberFormatException synchronously if the stored ID is not a
        // decimal integer, and then no request is made.
        Call<CollectProductListBean> call = RetrofitManager.getInstance().create(MineApi.class).getCollectProductList(Integer.parseInt(ID),index,20,TOKEN);
        call.enqueue(new Callback<CollectProductListBean>() {
            @Override
            public void onResponse(Call<CollectProductListBean> call, Response<CollectProductListBean> response) {
                if (response.body() != null){
                    CollectProductListBean bean = response.body();
                    bean.setRefresh(refresh);
                    loadDataCallBack.loadSuccess(bean);
                }
            }

            @Override
            public void onFailure(Call<CollectProductListBean> call, Throwable t) {

            }
        });
    }

    /**
     * 删除收藏产品
     */
    public void deleteCollectProduct(String[] id, final LoadDataCallBack<DeleteCollectProductBean> loadDataCallBack){
        String TOKEN = SharedPreferencesUtils.INSTANCE.getTOKEN();
        String ID = SharedPreferencesUtils.INSTANCE.getID();
        // The whole id array goes out in one request, so several favourites can be removed at
        // once; the stored ID is parsed as in the favourites list.
        Call<DeleteCollectProductBean> call = RetrofitManager.getInstance().create(MineApi.class).deleteCollectProduct(Integer.parseInt(ID),id,TOKEN);
        call.enqueue(new Callback<DeleteCollectProductBean>() {
            @Override
            public void onResponse(Call<DeleteCollectProductBean> call, Response<DeleteCollectProductBean> response) {
                if (response.body() != null){
                    loadDataCallBack.loadSuccess(response.body());
                }
            }

            @Override
            public void onFailure(Call<DeleteCollectProductBean> call, Throwable t) {

            }
        });
    }

    /**
     * 用户屏蔽列表
     */
    public void getShieldUsersList(final LoadDataCallBack<ShieldUsersListBean> loadDataCallBack){
        String TOKEN = SharedPreferencesUtils.INSTANCE.getTOKEN();
        // The fixed action "list" selects the listing operation; only the token identifies the
        // user.
        Call<ShieldUsersListBean> call = RetrofitManager.getInstance().create(MineApi.class).getShieldUsersList("list",TOKEN);
        call.enqueue(new Callback<ShieldUsersListBean>() {
            @Override
            public void onResponse(Call<ShieldUsersListBean> call, Response<ShieldUsersListBean> response) {
                if (response.body() != null){
                    loadDataCallBack.loadSuccess(response.body());
                }
            }

            @Override
            public void onFailure(Call<ShieldUsersListBean> call, Throwable t) {

            }
        });
    }

    /**
     * 取消屏蔽用户
     */
    public void cancelShieldUser(String id, final LoadDataCallBack<CancelShieldUserBean> loadDataCallBack){
        String TOKEN = SharedPreferencesUtils.INSTANCE.getTOKEN();
        // The fixed action "cancel" is sent with one user id per call.
        Call<CancelShieldUserBean> call = RetrofitManager.getInstance().create(MineApi.class).cancelShieldUsers("cancel",id,TOKEN);
        call.enqueue(new Callback<CancelShieldUserBean>() {
            @Override
            public void onResponse(Call<CancelShieldUserBean> call, Response<CancelShieldUserBean> response) {
                if (response.body() != null){
                    loadDataCallBack.loadSuccess(response.body());
                }
            }

            @Override
            public void onFailure(Call<CancelShieldUserBean> call, Throwable t) {

            }
        });
    }

    /**
     * 退出登录
     */
    public void loginOut(final LoadDataCallBack<LoginOutMineBean> loadDataCallBack){
        String TOKEN = SharedPreferencesUtils.INSTANCE.getTOKEN();
        Call<LoginOutMineBean> call = RetrofitManager.getInstance().create(MineApi.class).loginOut("",TOKEN);
        call.enqueue(new Callback<LoginOutMineBean>() {
            @Override
            public void onResponse(Call<LoginOutMineBean> call, Response<LoginOutMineBean> response) {
                if (response.body() != null){
                    loadDataCallBack.loadSuccess(response.body());
                }
            }

            @Override
            public void onFailure(Call<LoginOutMineBean> call, Throwable t) {

            }
        });
    }

    /**
     * 提交比价的产品列表
     */
    public void requestForPriceList(final boolean refresh, String type, String key, final LoadDataCallBack<RequestForPriceListBean> loadDataCallBack){
        String TOKEN = SharedPreferencesUtils.INSTANCE.getTOKEN();
        // type and key are forwarded unchanged and there is no paging; the refresh flag is copied
        // onto the bean at delivery.
        Call<RequestForPriceListBean> call = RetrofitManager.getInstance().create(MineApi.class).requestForPriceList(type,key,TOKEN);
        call.enqueue(new Callback<RequestForPriceListBean>() {
            @Override
            public void onResponse(Call<RequestForPriceListBean> call, Response<RequestForPriceListBean> response) {
                if (response.body() != null){
                    RequestForPriceListBean bean = response.body();
                    bean.setRefresh(refresh);
                    loadDataCallBack.loadSuccess(bean);
                }
            }

            @Override
            public void onFailure(Call<RequestForPriceListBean> call, Throwable t) {

            }
        });
    }
}
