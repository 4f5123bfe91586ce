/*
 * Supplies card list data and the cached user id: getCardList reports the constant 4 after one
 * second on the calling thread's Looper, and getUserIdFromCache reads the "userid" preference.
 */
package com.zalmerix.exhibition.model.repository;

import android.os.Handler;

import com.zalmerix.exhibition.viewmodel.interfaces.LoadDataCallBack;
import com.zalmerix.exhibition.viewmodel.utils.SharedPreferencesUtil;

public class ExhibitionCardListRepository {

    public void getCardList(final LoadDataCallBack loadDataCallBack) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadDataCallBack.loadSuccess(4);
            }
        },1000);
    }

    public String getUserIdFromCache(){

        return SharedPreferencesUtil.getString("userid");
    }

}
