/*
 * Loads the meeting bbs list and a paged live list into separate LiveData fields. Both requests
 * report loading ends on the one loadingCommand channel.
 */
package com.zalmerix.exhibition.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalmerix.exhibition.model.bean.homefragment.LiveListBean;
import com.zalmerix.exhibition.model.bean.homefragment.MeetingBbsListBean;
import com.zalmerix.exhibition.model.repository.HigherUpsSaidRepository;
import com.zalmerix.exhibition.viewmodel.interfaces.LoadDataCallBack;
import com.zalmerix.exhibition.viewmodel.interfaces.LoadingVmCallBack;

/**
 * 首页m信息
 */

public class HigherUpsSaidViewModel extends ViewModel {

    private final HigherUpsSaidRepository higherUpsSaidRepository = new HigherUpsSaidRepository();
    public final MutableLiveData<MeetingBbsListBean> meetingBbsList = new MutableLiveData<>();
    public final MutableLiveData<LiveListBean> liveList = new MutableLiveData<>();
    public final CommandLiveData<LoadingVmCallBack> loadingCommand = new CommandLiveData<>();

    /**
     * 获取上位分享观点
     */

    public void getMeetingBbsList(){
        higherUpsSaidRepository.getMeetingBbsList(new LoadDataCallBack<MeetingBbsListBean>() {
            @Override
            public void loadSuccess(MeetingBbsListBean data) {
                meetingBbsList.setValue(data);
                // The bbs request has no refresh parameter, so its end always carries false; by
                // the flag alone, observers cannot tell it from a live list page load.
                loadingCommand.execute(back -> back.onLoadingEnd(false));
            }

            // Neither request's failure sends an end or changes its field.
            @Override
            public void loadFailed(MeetingBbsListBean data) {

            }
        });
    }


    /**
     * 获取直播列表
     */

    public void getLivelist(boolean isRefresh,int currentPage){
        higherUpsSaidRepository.getLiveList(isRefresh, currentPage, new LoadDataCallBack<LiveListBean>() {
            @Override
            public void loadSuccess(LiveListBean data) {
                liveList.setValue(data);
                // Here the end carries the caller's isRefresh and is queued after liveList has
                // been set.
                loadingCommand.execute(back -> back.onLoadingEnd(isRefresh));
            }

            @Override
            public void loadFailed(LiveListBean data) {

            }
        });
    }
}
