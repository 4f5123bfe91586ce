/*
 * Simulates the friends list: one second after the call, on the calling thread's Looper, it
 * reports a new FriendsListBean whose data is the constant 7, with no failure path.
 */
package com.zalmerix.exhibition.model.repository;

import android.os.Handler;

import com.zalmerix.exhibition.model.bean.homefragment.FriendsListBean;
import com.zalmerix.exhibition.viewmodel.interfaces.LoadDataCallBack;

public class FriendListRepository {

    public void getFriendsList(final LoadDataCallBack loadDataCallBack){
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                FriendsListBean listBean = new FriendsListBean();
                listBean.data = 7;
                loadDataCallBack.loadSuccess(listBean);
            }
        },1000);


    }


}
