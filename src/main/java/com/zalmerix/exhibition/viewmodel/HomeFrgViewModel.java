/*
 * Holds the data for the home screens as public LiveData fields and fills them from
 * HomeFrgRepository. Each public method passes its arguments to the matching repository method
 * together with an anonymous LoadDataCallBack. That callback's loadSuccess writes the result into
 * one field with setValue, and fragments observe those fields instead of receiving return values.
 * Loading state travels separately through loadingCommand, whose start and end commands carry a
 * boolean that is either the caller's isRefresh or fixed at true. Because setValue is used, the
 * repository must deliver its callbacks on the main thread.
 */
package com.zalmerix.exhibition.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalmerix.exhibition.model.bean.homefragment.BaseRefreshBean;
import com.zalmerix.exhibition.model.bean.homefragment.CollectExhibitionBean;
import com.zalmerix.exhibition.model.bean.homefragment.DateOfMeetingListBean;
import com.zalmerix.exhibition.model.bean.homefragment.DiagitalKindListBean;
import com.zalmerix.exhibition.model.bean.homefragment.DiagitalPlaceListBean;
import com.zalmerix.exhibition.model.bean.homefragment.ExhibitorNegotiationListBean;
import com.zalmerix.exhibition.model.bean.homefragment.FriendsListBean;
import com.zalmerix.exhibition.model.bean.homefragment.GoodsDetailHomeBean;
import com.zalmerix.exhibition.model.bean.homefragment.HomeBannerListBean;
import com.zalmerix.exhibition.model.bean.homefragment.LiveListBean;
import com.zalmerix.exhibition.model.bean.homefragment.MeetingBbsListBean;
import com.zalmerix.exhibition.model.bean.homefragment.NewsListHomeBean;
import com.zalmerix.exhibition.model.bean.homefragment.PolicyListHomeBean;
import com.zalmerix.exhibition.model.bean.homefragment.SearchHomeProductBean;
import com.zalmerix.exhibition.model.bean.homefragment.TabBean;
import com.zalmerix.exhibition.model.repository.HomeFrgRepository;
import com.zalmerix.exhibition.viewmodel.interfaces.LoadDataCallBack;
import com.zalmerix.exhibition.viewmodel.interfaces.LoadingVmCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * digitalExhibition, exhibitorNegotiation and goodsLiveNews all carry BaseRefreshBean, so an
 * observer has to subscribe to the right field rather than rely on the type.
 */
public class HomeFrgViewModel extends ViewModel {


    /**
     * Created in the constructor and used by every request method, so it lives exactly as long as
     * this ViewModel.
     */
    private HomeFrgRepository homeFrgRepository;

    //更新主页banner
    public MutableLiveData<List<HomeBannerListBean.ResultBean>> banner = new MutableLiveData<>();

    //获取数字会展列表
    public MutableLiveData<BaseRefreshBean> digitalExhibition = new MutableLiveData<>();

    //获取参展商洽谈列表
    public MutableLiveData<BaseRefreshBean> exhibitorNegotiation = new MutableLiveData<>();

    //商品直播新闻tab
    public final MutableLiveData<ArrayList<TabBean>> goodsTab = new MutableLiveData<>();


    //获取commonList
    public MutableLiveData<BaseRefreshBean> goodsLiveNews = new MutableLiveData<>();

    //获取主页直播列表
    public final MutableLiveData<LiveListBean> livelist = new MutableLiveData<>();


    /**
     * Filled only by getFiendList on success.
     */
    public final MutableLiveData<FriendsListBean> friendsList = new MutableLiveData<>();

    //获取数字会展分类列表
    public final MutableLiveData<DiagitalKindListBean> diagitalKindList = new MutableLiveData<>();

    //获取数字会展地区列表
    public final MutableLiveData<DiagitalPlaceListBean> diagitalPlaceList = new MutableLiveData<>();

    //收藏数字会展
    public final MutableLiveData<CollectExhibitionBean> collectExhibition = new MutableLiveData<>();

    //获取数字会展论坛列表
    public final MutableLiveData<MeetingBbsListBean> meetingBbsList = new MutableLiveData<>();

    //获取参展商洽谈列表
    public final MutableLiveData<ExhibitorNegotiationListBean> negotiationList = new MutableLiveData<>();

    //获取新闻列表
    public final MutableLiveData<NewsListHomeBean> onlyNewsList = new MutableLiveData<>();

    //获取政策列表
    public final MutableLiveData<PolicyListHomeBean> onlyPolicyList = new MutableLiveData<>();

    //获取商品详情
    public final MutableLiveData<GoodsDetailHomeBean> goodsDetailHome = new MutableLiveData<>();

    //获取全局搜索
    public final MutableLiveData<SearchHomeProductBean> searchProductHome = new MutableLiveData<>();

    //获取参与数字会展会议信息
    public final MutableLiveData<DateOfMeetingListBean> dateOfMeeting = new MutableLiveData<>();

    //加载Loading状态
    public final CommandLiveData<LoadingVmCallBack> loadingCommand = new CommandLiveData<>();

    /**
     * The no-argument constructor lets the default ViewModelProvider factory create this class;
     * the repository is built here, not passed in.
     */
    public HomeFrgViewModel(){
        homeFrgRepository = new HomeFrgRepository();
    }

    /**
     * Sends a loading start before the request and a loading end once it succeeds or fails, so
     * observers see start first.
     */
    public void getBannerList(){
        loadingCommand.execute(back -> back.onLoadingStart(true));
        homeFrgRepository.getBannerList(new LoadDataCallBack<List<HomeBannerListBean.ResultBean>>() {
            @Override
            public void loadSuccess(List<HomeBannerListBean.ResultBean> data) {
                // The list is published before the end command, so an observer reacting to loading
                // end already sees the new banner list.
                banner.setValue(data);
                loadingCommand.execute(back -> back.onLoadingEnd(true));
            }

            @Override
            public void loadFailed(List<HomeBannerListBean.ResultBean> data) {
                loadingCommand.execute(back -> back.onLoadingEnd(true));
            }
        });
    }

    /**
     * The four filter strings reach the repository unchanged; this method sends no loading start
     * of its own, only the end after a successful result is published.
     */
    public void getDigitalExhibition(String kindId,String placeId,String dateId,String isMeeting){
        homeFrgRepository.getDigitalExhibition(kindId,placeId,dateId, isMeeting,new LoadDataCallBack<BaseRefreshBean>() {
            @Override
            public void loadSuccess(BaseRefreshBean data) {
                digitalExhibition.setValue(data);
                loadingCommand.execute(back -> back.onLoadingEnd(true));
            }

            // On failure neither digitalExhibition nor the loading state changes.
            @Override
            public void loadFailed(BaseRefreshBean data) {

            }
        });
    }

    /**
     * Takes no filters; success publishes to exhibitorNegotiation and ends loading with true.
     */
    public void getExhibitorNegotiation(){
        homeFrgRepository.getExhibitorNegotiation(new LoadDataCallBack<BaseRefreshBean>() {
            @Override
            public void loadSuccess(BaseRefreshBean data) {
                exhibitorNegotiation.setValue(data);
                loadingCommand.execute(back -> back.onLoadingEnd(true));
            }

            @Override
            public void loadFailed(BaseRefreshBean data) {

            }
        });
    }

    /**
     * Publishes the tab list as received; because goodsTab is final, observers attached once keep
     * getting every later list.
     */
    public void getGoodsTab(){
        homeFrgRepository.getGoodsTab(new LoadDataCallBack<ArrayList<TabBean>>() {
            @Override
            public void loadSuccess(ArrayList<TabBean> data) {
                goodsTab.setValue(data);
                loadingCommand.execute(back -> back.onLoadingEnd(true));
            }

            @Override
            public void loadFailed(ArrayList<TabBean> data) {

            }
        });
    }

    /**
     * One LiveData serves every list type. Before publishing, the callback stamps isRefresh and
     * goodType onto the bean, so observers can tell which list it belongs to and which kind of
     * load it answers. Example: getGoodsLiveNews(false, 3, 2) sends onLoadingStart(false); on
     * success it publishes a bean with refresh false and list type 2, then sends
     * onLoadingEnd(false).
     */
    public void getGoodsLiveNews(boolean isRefresh,int page,int goodType){
        loadingCommand.execute(back -> back.onLoadingStart(isRefresh));
        homeFrgRepository.getGoodsLiveNews(isRefresh,page,goodType,new LoadDataCallBack<BaseRefreshBean>() {
            @Override
            public void loadSuccess(BaseRefreshBean data) {
                // isRefresh and goodType are captured from this call, so each response is labelled
                // with the arguments of the request that produced it, even when several calls
                // overlap.
                data.setRefresh(isRefresh);
                data.setListType(goodType);
                goodsLiveNews.setValue(data);
                loadingCommand.execute(back -> back.onLoadingEnd(isRefresh));
            }

            @Override
            public void loadFailed(BaseRefreshBean data) {
                // Failure still sends the end with the same flag, keeping it paired with the start
                // sent above.
                loadingCommand.execute(back -> back.onLoadingEnd(isRefresh));
            }
        });
    }

    /**
     * Success publishes to livelist and ends loading with true; failure changes nothing.
     */
    public void getLiveList(){
        homeFrgRepository.getLiveList(new LoadDataCallBack<LiveListBean>() {
            @Override
            public void loadSuccess(LiveListBean data) {
                livelist.setValue(data);
                loadingCommand.execute(back -> back.onLoadingEnd(true));
            }

            @Override
            public void loadFailed(LiveListBean data) {

            }
        });
    }

    /**
     * Calls the repository's getFriendsList, publishes to friendsList and ends loading with true
     * on success.
     */
    public void getFiendList(){
        homeFrgRepository.getFriendsList(new LoadDataCallBack<FriendsListBean>() {
            @Override
            public void loadSuccess(FriendsListBean data) {
                friendsList.setValue(data);
                loadingCommand.execute(back -> back.onLoadingEnd(true));
            }

            @Override
            public void loadFailed(FriendsListBean data) {

            }
        });
    }

    /**
     * Success sets diagitalKindList, then ends loading with true; failure does nothing.
     */
    public void getDiagitalKindList(){
        homeFrgRepository.getDiagitalKindList(new LoadDataCallBack<DiagitalKindListBean>() {
            @Override
            public void loadSuccess(DiagitalKindListBean data) {
                diagitalKindList.setValue(data);
                loadingCommand.execute(back -> back.onLoadingEnd(true));
            }

            @Override
            public void loadFailed(DiagitalKindListBean data) {

            }
        });
    }

    /**
     * Mirrors getDiagitalKindList for diagitalPlaceList.
     */
    public void getDiagitalPlaceList(){
        homeFrgRepository.getDiagitalPlaceList(new LoadDataCallBack<DiagitalPlaceListBean>() {
            @Override
            public void loadSuccess(DiagitalPlaceListBean data) {
                diagitalPlaceList.setValue(data);
                loadingCommand.execute(back -> back.onLoadingEnd(true));
            }

            @Override
            public void loadFailed(DiagitalPlaceListBean data) {

            }
        });
    }

    /**
     * meetingId and type go to the repository as given; the response lands in collectExhibition,
     * and no loading command is sent either way.
     */
    public void collectExhibiton(String meetingId,String type){
        homeFrgRepository.collectExhibiton(meetingId, type, new LoadDataCallBack<CollectExhibitionBean>() {
            @Override
            public void loadSuccess(CollectExhibitionBean data) {
                collectExhibition.setValue(data);
            }

            @Override
            public void loadFailed(CollectExhibitionBean data) {

            }
        });
    }

    /**
     * isAll is a String passed through unchanged; only meetingBbsList changes on success.
     */
    public void getMeetingBbsList(String meetingId,String isAll){
        homeFrgRepository.getMeetingBbsList(meetingId, isAll, new LoadDataCallBack<MeetingBbsListBean>() {
            @Override
            public void loadSuccess(MeetingBbsListBean data) {
                meetingBbsList.setValue(data);
            }

            @Override
            public void loadFailed(MeetingBbsListBean data) {

            }
        });
    }

    /**
     * Eight String filters follow isRefresh and are forwarded in the order received, so swapping
     * two of them still compiles. On success the loading end carries isRefresh; no start is sent
     * here.
     */
    public void getNegotiationList(boolean isRefresh,String isMeeting, String isOnline, String showMeetingId,
                                 String provinceId,String cityId, String countyId,String concernedId,String title){
        homeFrgRepository.getNegotiationList(isRefresh,isMeeting,isOnline,showMeetingId,provinceId, cityId,countyId,concernedId,title,
                new LoadDataCallBack<ExhibitorNegotiationListBean>() {
                    @Override
                    public void loadSuccess(ExhibitorNegotiationListBean data) {
                        negotiationList.setValue(data);
                        loadingCommand.execute(back -> back.onLoadingEnd(isRefresh));
                    }

                    @Override
                    public void loadFailed(ExhibitorNegotiationListBean data) {

                    }
                });
    }


    /**
     * This request and the next two touch no loading state; only their LiveData changes on
     * success.
     */
    public void getOnlyNewsList(){
        homeFrgRepository.getOnlyNewsList(new LoadDataCallBack<NewsListHomeBean>() {
            @Override
            public void loadSuccess(NewsListHomeBean data) {
                onlyNewsList.setValue(data);
            }

            @Override
            public void loadFailed(NewsListHomeBean data) {

            }
        });
    }

    public void getOnlyPolicyList(){
        homeFrgRepository.getOnlyPolicyList(new LoadDataCallBack<PolicyListHomeBean>() {
            @Override
            public void loadSuccess(PolicyListHomeBean data) {
                onlyPolicyList.setValue(data);
            }

            @Override
            public void loadFailed(PolicyListHomeBean data) {

            }
        });
    }

    /**
     * goodId is forwarded as is, and the detail is published to goodsDetailHome.
     */
    public void getGoodsDetail(String goodId){
        homeFrgRepository.getGoodsDetail(goodId, new LoadDataCallBack<GoodsDetailHomeBean>() {
            @Override
            public void loadSuccess(GoodsDetailHomeBean data) {
                goodsDetailHome.setValue(data);
            }

            @Override
            public void loadFailed(GoodsDetailHomeBean data) {

            }
        });
    }

    /**
     * The eleven String parameters are forwarded in the same positions, so a swapped argument
     * compiles without error, and isPage and pageSize are Strings, not numbers. Success publishes
     * the result, then ends loading with isRefresh.
     */
    public void searchHomeProduct(boolean isRefresh,String keywords,String type,String isAll, String exhiId, String exhibitorId,
                              String adlineId, String goodId, String kindAId, String kindBId, String isPage,String pageSize){
        homeFrgRepository.searchHomeProduct(isRefresh,keywords,type,isAll,exhiId,exhibitorId,adlineId,goodId,kindAId,
                kindBId,isPage,pageSize,new LoadDataCallBack<SearchHomeProductBean>() {
                    @Override
                    public void loadSuccess(SearchHomeProductBean data) {
                        searchProductHome.setValue(data);
                        loadingCommand.execute(back -> back.onLoadingEnd(isRefresh));
                    }

                    @Override
                    public void loadFailed(SearchHomeProductBean data) {

                    }
                });
    }

    /**
     * Four String filters pass through; success publishes to dateOfMeeting with no loading
     * command.
     */
    public void getDateOfMeeting(String keyWords,String dateId,String isMeeting,String isProduct){
        homeFrgRepository.getDateOfMeeting(keyWords,dateId,isMeeting,isProduct, new LoadDataCallBack<DateOfMeetingListBean>() {
            @Override
            public void loadSuccess(DateOfMeetingListBean data) {
                dateOfMeeting.setValue(data);
            }

            @Override
            public void loadFailed(DateOfMeetingListBean data) {

            }
        });
    }



}
