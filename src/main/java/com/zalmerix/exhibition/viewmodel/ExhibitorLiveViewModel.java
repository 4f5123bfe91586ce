/*
 * Loads the live tab list and the live list for one tab and page into two LiveData fields. Only
 * the live list request reports through loadingCommand, sending an end with the caller's refresh
 * flag on success.
 */
package com.zalmerix.exhibition.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalmerix.exhibition.model.bean.homefragment.LiveListBean;
import com.zalmerix.exhibition.model.bean.homefragment.LiveTabListBean;
import com.zalmerix.exhibition.model.repository.ExhibitorLiveListRepository;
import com.zalmerix.exhibition.viewmodel.interfaces.LoadDataCallBack;
import com.zalmerix.exhibition.viewmodel.interfaces.LoadingVmCallBack;

/**
 * 首页信息
 */
public class ExhibitorLiveViewModel extends ViewModel {
    private final ExhibitorLiveListRepository liveListRepository = new ExhibitorLiveListRepository();
    public final MutableLiveData<LiveTabListBean> tabList = new MutableLiveData<>();
    public final MutableLiveData<LiveListBean> livelist = new MutableLiveData<>();
    public final CommandLiveData<LoadingVmCallBack> loadingCommand = new CommandLiveData<>();

    /**
     * Tab List
     */
    public void getTabList(){
        liveListRepository.getTabList(new LoadDataCallBack<LiveTabListBean>() {
            @Override
            public void loadSuccess(LiveTabListBean data) {
                // The tab request sends no loading command, and its failure below leaves tabList
                // as it was.
                tabList.setValue(data);
            }

            @Override
            public void loadFailed(LiveTabListBean data) {

            }
        });
    }

    /**
     * 获取当前Tab下的列表
     */

    public void getLiveList(boolean isRefresh,int tabId,int currentPage){
        // The repository takes the page before the tab.
        liveListRepository.getLiveList(isRefresh, currentPage, tabId, new LoadDataCallBack<LiveListBean>() {
            @Override
            public void loadSuccess(LiveListBean data) {
                // Though queued before livelist is set, the end reaches observers later:
                // CommandLiveData posts it to a later main-thread pass, while setValue below
                // delivers at once.
                loadingCommand.execute(back -> back.onLoadingEnd(isRefresh));
                livelist.setValue(data);
            }

            @Override
            public void loadFailed(LiveListBean data) {

            }
        });
    }

}
