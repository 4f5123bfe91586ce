/*
 * Fetches the full user info through UserAllInfoRepository and publishes it on userAllInfo when
 * the request succeeds; a failure leaves the field unchanged.
 */
package com.zalmerix.exhibition.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalmerix.exhibition.model.bean.homefragment.UserAllInfoBean;
import com.zalmerix.exhibition.model.repository.UserAllInfoRepository;
import com.zalmerix.exhibition.viewmodel.interfaces.LoadDataCallBack;

public class MineHomeViewModel extends ViewModel {
    /**
     * final and assigned once in the constructor.
     */
    private final UserAllInfoRepository userAllInfoRepository;

    //获取用户全部信息
    public MutableLiveData<UserAllInfoBean> userAllInfo = new MutableLiveData<>();


    public MineHomeViewModel(){
        userAllInfoRepository = new UserAllInfoRepository();
    }

    /**
     * Each successful call replaces the previous value, so observers see only the latest result.
     */
    public void getUserAllInfo(){
        userAllInfoRepository.getUserAllInfo(new LoadDataCallBack<UserAllInfoBean>() {
            @Override
            public void loadSuccess(UserAllInfoBean data) {
                userAllInfo.setValue(data);
            }

            @Override
            public void loadFailed(UserAllInfoBean data) {

            }
        });
    }
}
