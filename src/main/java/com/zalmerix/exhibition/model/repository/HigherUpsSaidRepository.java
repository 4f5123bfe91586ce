/*
 * Simulates a live list: one second after getLiveList is called, a LiveListBean carries back the
 * refresh flag and a plain number in data.
 */
package com.zalmerix.exhibition.model.repository;

import android.os.Handler;

import com.zalmerix.exhibition.model.bean.homefragment.LiveListBean;
import com.zalmerix.exhibition.viewmodel.interfaces.LoadDataCallBack;

public class HigherUpsSaidRepository {
    public void getLiveList(final boolean refresh, int page, final LoadDataCallBack loadDataCallBack){
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                LiveListBean listbean = new LiveListBean();
                listbean.refresh = refresh;

                // A refresh always yields 4; loading more yields the page, so page 3 gives 3.
                if (refresh) {
                    listbean.data = 4;
                }else {
                    listbean.data = page;
                }

                loadDataCallBack.loadSuccess(listbean);
            }
        },1000);

    }

    public void getMeetingBbsList(LoadDataCallBack back){

    }
}
