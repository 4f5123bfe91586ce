/*
 * Requests the user's profile, follow and fan data, paged lists, collections, blocked users and
 * logout through MineFrgRepository. Each method passes its arguments to one repository call with
 * an anonymous LoadDataCallBack, whose success branch sets one public LiveData field; no failure
 * branch sets a field. Only getUserInfo and getFollowFansFeeds wrap their request in a
 * loadingCommand start and end, and getMyDynamicList sends an end on success only. Paged lists
 * take isRefresh and an int page, except requestForPriceList, whose page is a String. setValue
 * requires the repository to call back on the main thread.
 */
package com.zalmerix.exhibition.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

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
import com.zalmerix.exhibition.model.bean.minefragment.MyLoginInfoBean;
import com.zalmerix.exhibition.model.bean.minefragment.MyUserInfoBean;
import com.zalmerix.exhibition.model.bean.minefragment.RequestForPriceListBean;
import com.zalmerix.exhibition.model.bean.minefragment.ShieldUsersListBean;
import com.zalmerix.exhibition.model.repository.MineFrgRepository;
import com.zalmerix.exhibition.viewmodel.interfaces.LoadDataCallBack;
import com.zalmerix.exhibition.viewmodel.interfaces.LoadingVmCallBack;

/**
 * Each LiveData field holds only the latest response: a new request of the same kind overwrites
 * it, and an observer that attaches later receives that last value at once.
 */
public class MineFrgViewModel extends ViewModel {

    /**
     * Created in the constructor; every request method in this class goes through it.
     */
    private MineFrgRepository mineFrgRepository;


    //获取用户信息
    public MutableLiveData<MyUserInfoBean> userInfo = new MutableLiveData<>();

    //获取关注我的 关注和粉丝
    public MutableLiveData<FollowFansFeedsBean> followFansFeeds = new MutableLiveData<>();

    //登录回调
    public MutableLiveData<MyLoginInfoBean> login = new MutableLiveData<>();

    //获取我的粉丝列表
    public MutableLiveData<FansListBean> fansList = new MutableLiveData<>();

    //关注用户或粉丝
    public MutableLiveData<FansFollowBean> fansFollow = new MutableLiveData<>();

    //获取关注的用户
    public MutableLiveData<FollowUserListBean> followUserList = new MutableLiveData<>();

    //获取关注的参展商
    public MutableLiveData<FollowExhibitorListBean> followExhibitorList = new MutableLiveData<>();

    //获取我的发布列表
    public MutableLiveData<MyDynamicListBean> myDynamicList = new MutableLiveData<>();

    //获取商品收藏列表
    public MutableLiveData<CollectProductListBean> collectProductList = new MutableLiveData<>();

    //获取商品历史浏览记录
    public MutableLiveData<HistoryListBean> historyList = new MutableLiveData<>();

    //获取询价列表
    public MutableLiveData<RequestForPriceListBean> requestForPriceList = new MutableLiveData<>();

    //取消收藏商品
    public MutableLiveData<DeleteCollectProductBean> deleteColletProduct = new MutableLiveData<>();

    //获取屏蔽用户列表
    public MutableLiveData<ShieldUsersListBean> shieldUserList = new MutableLiveData<>();

    //取消屏蔽用户
    public MutableLiveData<CancelShieldUserBean> cancelShieldUser = new MutableLiveData<>();

    //退出登录
    public MutableLiveData<LoginOutMineBean> loginOut = new MutableLiveData<>();


    //加载Loading状态
    public final CommandLiveData<LoadingVmCallBack> loadingCommand = new CommandLiveData<>();

    /**
     * The no-argument constructor serves the default ViewModelProvider factory; the repository is
     * built here.
     */
    public MineFrgViewModel(){
        mineFrgRepository = new MineFrgRepository();
    }


    /**
     * Sends a loading start with true before the request and the matching end from either
     * callback, after setValue on success.
     */
    public void getUserInfo(){
        loadingCommand.execute(back -> back.onLoadingStart(true));
        mineFrgRepository.getUserInfo(new LoadDataCallBack<MyUserInfoBean>() {
            @Override
            public void loadSuccess(MyUserInfoBean data) {
                // The profile is published before the end command, so it is already in userInfo
                // when loading is reported finished.
                userInfo.setValue(data);
                loadingCommand.execute(back -> back.onLoadingEnd(true));
            }

            @Override
            public void loadFailed(MyUserInfoBean data) {
                // The end is sent on failure too, so a failed profile request still closes the
                // loading state opened above.
                loadingCommand.execute(back -> back.onLoadingEnd(true));
            }
        });
    }

    /**
     * Same bracketing as getUserInfo: start true before the call, end true from either callback,
     * so start and end stay paired whichever callback runs.
     */
    public void getFollowFansFeeds(){
        loadingCommand.execute(back -> back.onLoadingStart(true));
        mineFrgRepository.getFollowFansFeeds(new LoadDataCallBack<FollowFansFeedsBean>() {
            @Override
            public void loadSuccess(FollowFansFeedsBean data) {
                followFansFeeds.setValue(data);
                loadingCommand.execute(back -> back.onLoadingEnd(true));
            }

            @Override
            public void loadFailed(FollowFansFeedsBean data) {
                loadingCommand.execute(back -> back.onLoadingEnd(true));
            }
        });
    }

    /**
     * isRefresh and page go straight to the repository; this method sends no loading command and
     * sets nothing on failure.
     */
    public void getFansList(boolean isRefresh,int page){
        mineFrgRepository.getFansList(isRefresh, page, new LoadDataCallBack<FansListBean>() {
            @Override
            public void loadSuccess(FansListBean data) {
                fansList.setValue(data);
            }

            @Override
            public void loadFailed(FansListBean data) {

            }
        });
    }

    /**
     * followedId and status pass through as strings, and fansFollow receives whatever bean the
     * repository returns.
     */
    public void followFans(String followedId,String status){
        mineFrgRepository.followFans(followedId, status, new LoadDataCallBack<FansFollowBean>() {
            @Override
            public void loadSuccess(FansFollowBean data) {
                fansFollow.setValue(data);
            }

            @Override
            public void loadFailed(FansFollowBean data) {

            }
        });
    }

    /**
     * Same pass-through as getFansList, publishing to followUserList.
     */
    public void getFollowUserList(boolean isRefresh,int page){
        mineFrgRepository.getFollowUserList(isRefresh, page, new LoadDataCallBack<FollowUserListBean>() {
            @Override
            public void loadSuccess(FollowUserListBean data) {
                followUserList.setValue(data);
            }

            @Override
            public void loadFailed(FollowUserListBean data) {

            }
        });
    }

    /**
     * Delegates to the repository's getFollowExhibitorListBean and publishes to
     * followExhibitorList.
     */
    public void getFollowExhibitorList(boolean isRefresh,int page){
        mineFrgRepository.getFollowExhibitorListBean(isRefresh, page, new LoadDataCallBack<FollowExhibitorListBean>() {
            @Override
            public void loadSuccess(FollowExhibitorListBean data) {
                followExhibitorList.setValue(data);
            }

            @Override
            public void loadFailed(FollowExhibitorListBean data) {

            }
        });
    }

    /**
     * The only paged list here that sends a loading command: an end carrying isRefresh after
     * publishing, with no start from this method and nothing on failure.
     */
    public void getMyDynamicList(boolean isRefresh,int page){
        mineFrgRepository.getDynamicList(isRefresh, page, new LoadDataCallBack<MyDynamicListBean>() {
            @Override
            public void loadSuccess(MyDynamicListBean data) {
                myDynamicList.setValue(data);
                loadingCommand.execute(back -> back.onLoadingEnd(isRefresh));
            }

            @Override
            public void loadFailed(MyDynamicListBean data) {

            }
        });
    }

    /**
     * Publishes to historyList on success only; no loading command is sent.
     */
    public void getHistoryList(boolean isRefresh,int page){
        mineFrgRepository.getHistoryList(isRefresh, page, new LoadDataCallBack<HistoryListBean>() {
            @Override
            public void loadSuccess(HistoryListBean data) {
                historyList.setValue(data);
            }

            @Override
            public void loadFailed(HistoryListBean data) {

            }
        });
    }

    /**
     * Publishes to collectProductList on success only; no loading command is sent.
     */
    public void getCollectProductList(boolean isRefresh,int page){
        mineFrgRepository.getCollectProductList(isRefresh, page, new LoadDataCallBack<CollectProductListBean>() {
            @Override
            public void loadSuccess(CollectProductListBean data) {
                collectProductList.setValue(data);
            }

            @Override
            public void loadFailed(CollectProductListBean data) {

            }
        });
    }

    /**
     * The whole array goes to the repository in one call, and the single response is published to
     * deleteColletProduct.
     */
    public void deleteCollectProduct(String[] productIds){
        mineFrgRepository.deleteCollectProduct(productIds, new LoadDataCallBack<DeleteCollectProductBean>() {
            @Override
            public void loadSuccess(DeleteCollectProductBean data) {
                deleteColletProduct.setValue(data);
            }

            @Override
            public void loadFailed(DeleteCollectProductBean data) {

            }
        });
    }

    /**
     * Takes no paging arguments; the whole response goes to shieldUserList.
     */
    public void getShieldUsersList(){
        mineFrgRepository.getShieldUsersList(new LoadDataCallBack<ShieldUsersListBean>() {
            @Override
            public void loadSuccess(ShieldUsersListBean data) {
                shieldUserList.setValue(data);
            }

            @Override
            public void loadFailed(ShieldUsersListBean data) {

            }
        });
    }

    /**
     * shieldedId is forwarded as is, and the response lands in the field cancelShieldUser, which
     * shares this method's name.
     */
    public void cancelShieldUser(String shieldedId){
        mineFrgRepository.cancelShieldUser(shieldedId, new LoadDataCallBack<CancelShieldUserBean>() {
            @Override
            public void loadSuccess(CancelShieldUserBean data) {
                cancelShieldUser.setValue(data);
            }

            @Override
            public void loadFailed(CancelShieldUserBean data) {

            }
        });
    }

    /**
     * Only the loginOut field is set; userInfo and the other fields keep their last values after
     * logout.
     */
    public void loginOut(){
        mineFrgRepository.loginOut(new LoadDataCallBack<LoginOutMineBean>() {
            @Override
            public void loadSuccess(LoginOutMineBean data) {
                loginOut.setValue(data);
            }

            @Override
            public void loadFailed(LoginOutMineBean data) {

            }
        });
    }

    /**
     * Unlike the other paged lists, page arrives as a String and is forwarded unchanged together
     * with status.
     */
    public void requestForPriceList(boolean isRefresh,String status,String page){
        mineFrgRepository.requestForPriceList(isRefresh, status, page, new LoadDataCallBack<RequestForPriceListBean>() {
            @Override
            public void loadSuccess(RequestForPriceListBean data) {
                requestForPriceList.setValue(data);
            }

            @Override
            public void loadFailed(RequestForPriceListBean data) {

            }
        });
    }
}
