/*
 * Produces order list beans for three lists after a one-second delay on the calling thread's
 * Handler, with no network access. Each bean records the caller's refresh flag and a data value
 * chosen from that flag. The callback is a raw LoadDataCallBack, so the bean type is not checked
 * by the compiler.
 */
package com.zalmerix.exhibition.model.repository;

import android.os.Handler;

import com.zalmerix.exhibition.model.bean.homefragment.MyAllOrderBean;
import com.zalmerix.exhibition.model.bean.homefragment.MyOrderEndBean;
import com.zalmerix.exhibition.model.bean.homefragment.MyOrderStartBean;
import com.zalmerix.exhibition.viewmodel.interfaces.LoadDataCallBack;

public class MyAllOrderRepository {

    public void getAllOrderList(final boolean b, final int index, final LoadDataCallBack loadDataCallBack){
        // new Handler() binds to the calling thread's Looper, so this must be called from a Looper
        // thread such as the main thread; the Runnable runs there after 1000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                MyAllOrderBean bean = new MyAllOrderBean();
                bean.refresh = b;
                // On refresh, data is 5; when loading more, it takes the index passed in, so index
                // 3 gives data 3.
                if (b){
                    bean.data = 5;
                }else {
                    bean.data = index;
                }
                loadDataCallBack.loadSuccess(bean);
            }
        },1000);
    }

    public void getStartOrderList(final boolean b, final int index, final LoadDataCallBack loadDataCallBack){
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
                    // The ended-order list uses 6 on refresh, unlike the 5 used by the other two
                    // lists.
                    bean.data = 6;
                }else {
                    bean.data = index;
                }
                loadDataCallBack.loadSuccess(bean);
            }
        },1000);
    }
}
