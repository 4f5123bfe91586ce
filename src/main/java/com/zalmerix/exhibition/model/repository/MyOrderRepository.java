/*
 * Delivers start and end order beans after a one-second Handler delay. The data field is a fixed
 * number on refresh and the caller's index otherwise.
 */
package com.zalmerix.exhibition.model.repository;

import android.os.Handler;

import com.zalmerix.exhibition.model.bean.homefragment.MyOrderEndBean;
import com.zalmerix.exhibition.model.bean.homefragment.MyOrderStartBean;
import com.zalmerix.exhibition.viewmodel.interfaces.LoadDataCallBack;

public class MyOrderRepository {

    public void getStartOrderList(final boolean b, final int index, final LoadDataCallBack loadDataCallBack){
        // The Handler runs on the calling thread's Looper, so the callback fires on that thread
        // after 1000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                MyOrderStartBean bean = new MyOrderStartBean();
                bean.refresh = b;
                if (b){
                    bean.data = 5;
                }else {
                    bean.data = index;
                }
                loadDataCallBack.loadSuccess(bean);
            }
        },1000);
    }

    public void getEndOrderList(final boolean b, final int index, final LoadDataCallBack loadDataCallBack){
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                MyOrderEndBean bean = new MyOrderEndBean();
                bean.refresh = b;
                if (b){
                    // On refresh, data is 6 for ended orders versus 5 for started ones; otherwise
                    // it equals index.
                    bean.data = 6;
                }else {
                    bean.data = index;
                }
                loadDataCallBack.loadSuccess(bean);
            }
        },1000);
    }
}
