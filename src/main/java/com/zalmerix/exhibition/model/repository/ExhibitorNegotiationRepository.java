/*
 * Simulates the negotiation list: one second after the call, on the calling thread's Looper,
 * getNegotiationList reports a NegotiationListBean carrying the refresh flag and a plain number.
 */
package com.zalmerix.exhibition.model.repository;

import android.os.Handler;

import com.zalmerix.exhibition.model.bean.homefragment.NegotiationListBean;
import com.zalmerix.exhibition.viewmodel.interfaces.LoadDataCallBack;
import com.zalmerix.exhibition.viewmodel.utils.SharedPreferencesUtil;

public class ExhibitorNegotiationRepository {
    private String saveUserId(String id,String psw){

        // The "userid" entry holds id and psw joined by ';', so "a" and "b" store "a;b", and
        // getUserIdFromCache returns that joined text rather than the bare id.
        SharedPreferencesUtil.putString("userid",id+";"+psw);

        return id;
    }

    private String getUserIdFromCache(){

        return SharedPreferencesUtil.getString("userid");
    }



    public  void getNegotiationList(final boolean reflesh, int page,String searchText, final LoadDataCallBack loadDataCallBack){
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                NegotiationListBean bean = new NegotiationListBean();
                bean.refresh = reflesh;

                // A refresh always gives 5; otherwise data is the requested page.
                if (reflesh) {
                    bean.data = 5;
                }else {
                    bean.data = page;
                }

                loadDataCallBack.loadSuccess(bean);
            }
        },1000);
    }
}
