/*
 * Simulates a consultation request with no network call: one second later it echoes address and
 * text back in a new ConsultFrgBean through loadSuccess, on the Looper of the calling thread,
 * which must have one.
 */
package com.zalmerix.exhibition.model.repository;

import android.os.Handler;

import com.zalmerix.exhibition.model.bean.homefragment.ConsultFrgBean;
import com.zalmerix.exhibition.viewmodel.interfaces.LoadDataCallBack;

public class ConsultFrgRepository {
    public void consult(String address,String text,final LoadDataCallBack<ConsultFrgBean> loadDataCallBack){
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ConsultFrgBean bean = new ConsultFrgBean();
                bean.address= address;
                bean.text= text;
                loadDataCallBack.loadSuccess(bean);
            }
        },1000);


    }
}
