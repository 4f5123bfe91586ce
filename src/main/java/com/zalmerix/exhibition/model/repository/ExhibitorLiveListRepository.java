/*
 * Simulates the exhibitor live screen with local data. After short delays posted to the calling
 * thread's Looper, getTabList reports ten named tabs, and getLiveList reports a LiveListBean whose
 * data field is a plain number.
 */
package com.zalmerix.exhibition.model.repository;

import android.os.Handler;

import com.zalmerix.exhibition.model.bean.homefragment.LiveListBean;
import com.zalmerix.exhibition.model.bean.homefragment.LiveTabListBean;
import com.zalmerix.exhibition.viewmodel.interfaces.LoadDataCallBack;

import java.util.ArrayList;

public class ExhibitorLiveListRepository {

    public void getTabList(final LoadDataCallBack loadDataCallBack){
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                LiveTabListBean bean = new LiveTabListBean();
                bean.tabList=new ArrayList<>();
                // Tab titles run from "pager0" to "pager9".
                for (int i=0;i<10;i++){
                    bean.tabList.add("pager"+i);
                }
                loadDataCallBack.loadSuccess(bean);
            }
        },500);
    }

    public void getLiveList(final boolean refresh, int page, final int type, final LoadDataCallBack loadDataCallBack){

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                LiveListBean bean = new LiveListBean();
                bean.refresh = refresh;

                // A refresh sets data to type + 1, so type 2 gives 3; loading more sets it to
                // page, so page 4 gives 4.
                if (refresh) {
                    bean.data = type+1;
                }else {
                    bean.data = page;
                }

                loadDataCallBack.loadSuccess(bean);
            }
        },1000);

    }
}
