/*
 * Fetches the friends list from the repository and publishes it in friendsList, making one request
 * per call.
 */
package com.zalmerix.exhibition.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalmerix.exhibition.model.bean.homefragment.FriendsListBean;
import com.zalmerix.exhibition.model.repository.FriendListRepository;
import com.zalmerix.exhibition.viewmodel.interfaces.LoadDataCallBack;
import com.zalmerix.exhibition.viewmodel.interfaces.LoadingVmCallBack;

/**
 * 亲朋好友ViewModel
 */
public class FriendsListViewModel  extends ViewModel {
    private final FriendListRepository friendListRepository = new FriendListRepository();
    public final MutableLiveData<FriendsListBean> friendsList = new MutableLiveData<>();
    public final CommandLiveData<LoadingVmCallBack> loadingCommand = new CommandLiveData<>();



    /**
     * 获取亲朋信息列表
     */
    public void getFiendList(){
        friendListRepository.getFriendsList(new LoadDataCallBack<FriendsListBean>() {
            @Override
            public void loadSuccess(FriendsListBean data) {
                // setValue must run on the main thread, so this relies on the repository calling
                // back there.
                friendsList.setValue(data);
            }

            // Failure sends no loading command and leaves friendsList holding its last value.
            @Override
            public void loadFailed(FriendsListBean data) {

            }
        });
    }
}
