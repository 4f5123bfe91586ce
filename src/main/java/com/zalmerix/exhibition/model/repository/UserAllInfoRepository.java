/*
 * Supplies a fixed sample user profile after a one-second delay instead of contacting a server,
 * and delivers it through LoadDataCallBack.loadSuccess.
 */
package com.zalmerix.exhibition.model.repository;

import android.os.Handler;

import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.model.bean.homefragment.UserAllInfoBean;
import com.zalmerix.exhibition.viewmodel.interfaces.LoadDataCallBack;

public class UserAllInfoRepository {

    /**
     * The no-argument Handler binds to the calling thread's Looper, so call this from a thread
     * that has one, such as the main thread; the bean arrives on that thread 1000 ms later.
     */
    public void getUserAllInfo(LoadDataCallBack loadDataCallBack) {

        //mock
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                UserAllInfoBean infoBean = new UserAllInfoBean();
                infoBean.username = "user_1";
                infoBean.headUrl = R.mipmap.ic_sample7;
                infoBean.focusNum = 1;
                infoBean.fansNum = 2;
                infoBean.dynamicNum = 3;
                loadDataCallBack.loadSuccess(infoBean);
            }
        },1000);
    }
}
