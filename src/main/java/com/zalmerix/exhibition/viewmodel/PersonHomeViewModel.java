/*
 * Backs a personal home screen by loading user info and three paged lists (dynamics, fans and
 * focus) from PersonHomeRepository into separate LiveData fields. Each getter hands its parameters
 * and an anonymous callback to the repository. On success the callback replaces the matching
 * LiveData value and sends the loading end through the shared loadingCommand. No method sends a
 * loading start. The four loads do not depend on each other and may be called in any order.
 */
package com.zalmerix.exhibition.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalmerix.exhibition.model.bean.homefragment.PersonHomeDynamicListBean;
import com.zalmerix.exhibition.model.bean.homefragment.PersonHomeFansListBean;
import com.zalmerix.exhibition.model.bean.homefragment.PersonHomeFocusListBean;
import com.zalmerix.exhibition.model.bean.homefragment.UserAllInfoBean;
import com.zalmerix.exhibition.model.repository.PersonHomeRepository;
import com.zalmerix.exhibition.viewmodel.interfaces.LoadDataCallBack;
import com.zalmerix.exhibition.viewmodel.interfaces.LoadingVmCallBack;

public class PersonHomeViewModel extends ViewModel {

    private final PersonHomeRepository personHomeRepository;
    public MutableLiveData<UserAllInfoBean> userInfo;
    public MutableLiveData<PersonHomeDynamicListBean> dynamicList;
    public MutableLiveData<PersonHomeFansListBean> fansList;
    public MutableLiveData<PersonHomeFocusListBean> focusList;

    /**
     * All four loads share this command, so an end signal from one list differs from another only
     * by its refresh flag.
     */
    public final CommandLiveData<LoadingVmCallBack> loadingCommand = new CommandLiveData<>();

    public PersonHomeViewModel() {
        personHomeRepository = new PersonHomeRepository();
        userInfo = new MutableLiveData<>();
        dynamicList = new MutableLiveData<>();
        fansList = new MutableLiveData<>();
        focusList = new MutableLiveData<>();
    }

    public void getUserInfo() {
        personHomeRepository.getUserInfo(new LoadDataCallBack<UserAllInfoBean>() {
            @Override
            public void loadSuccess(UserAllInfoBean bean) {
                userInfo.setValue(bean);
                // User info is not paged, so its end signal always reports a refresh with true.
                loadingCommand.execute(back -> back.onLoadingEnd(true));
            }

            @Override
            public void loadFailed(UserAllInfoBean bean) {

            }
        });
    }

    public void getDynamicList(boolean isfresh, int pageNum) {
        personHomeRepository.getDynamicList(isfresh, pageNum, new LoadDataCallBack<PersonHomeDynamicListBean>() {
            @Override
            public void loadSuccess(PersonHomeDynamicListBean bean) {
                // setValue replaces the whole bean, so loading page 2 swaps out page 1 in
                // dynamicList rather than merging with it.
                dynamicList.setValue(bean);
                loadingCommand.execute(back -> back.onLoadingEnd(isfresh));
            }

            @Override
            public void loadFailed(PersonHomeDynamicListBean bean) {

            }
        });
    }

    /**
     * Same flow as getDynamicList, with isfresh and pageNum forwarded unchanged to the repository.
     */
    public void getFansList(boolean isfresh, int pageNum) {
        personHomeRepository.getFansList(isfresh, pageNum, new LoadDataCallBack<PersonHomeFansListBean>() {
            @Override
            public void loadSuccess(PersonHomeFansListBean bean) {
                fansList.setValue(bean);
                loadingCommand.execute(back -> back.onLoadingEnd(isfresh));
            }

            @Override
            public void loadFailed(PersonHomeFansListBean bean) {

            }
        });
    }

    public void getFocusList(boolean isfresh, int pageNum) {
        personHomeRepository.getFocusList(isfresh, pageNum, new LoadDataCallBack<PersonHomeFocusListBean>() {
            @Override
            public void loadSuccess(PersonHomeFocusListBean bean) {
                focusList.setValue(bean);
                loadingCommand.execute(back -> back.onLoadingEnd(isfresh));
            }

            @Override
            public void loadFailed(PersonHomeFocusListBean bean) {

            }
        });
    }
}
