/*
 * Simulates the goods detail screen with no network call. getBannerList and getGoodsInfo each post
 * a task to the calling thread's Looper and report fixed data through loadSuccess, after 500 and
 * 1000 ms respectively. When both are started together on one thread, the banner arrives first.
 */
package com.zalmerix.exhibition.model.repository;

import android.os.Handler;

import com.zalmerix.exhibition.model.bean.homefragment.HomeBannerBean;
import com.zalmerix.exhibition.viewmodel.interfaces.LoadDataCallBack;

import java.util.ArrayList;

public class GoodsDetailRepository {


    public void getBannerList(final LoadDataCallBack loadDataCallBack){
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Seven default-constructed beans, each a separate object, in a list that is built
                // anew on every call.
                ArrayList<HomeBannerBean> bannerList = new ArrayList<>();
                HomeBannerBean bean1 = new HomeBannerBean();
                bannerList.add(bean1);
                HomeBannerBean bean2 = new HomeBannerBean();
                bannerList.add(bean2);
                HomeBannerBean bean3 = new HomeBannerBean();
                bannerList.add(bean3);
                HomeBannerBean bean4 = new HomeBannerBean();
                bannerList.add(bean4);
                HomeBannerBean bean5 = new HomeBannerBean();
                bannerList.add(bean5);
                HomeBannerBean bean6 = new HomeBannerBean();
                bannerList.add(bean6);
                HomeBannerBean bean7 = new HomeBannerBean();
                bannerList.add(bean7);
                loadDataCallBack.loadSuccess(bannerList);
            }
        },500);

    }

    public void getGoodsInfo(final LoadDataCallBack loadDataCallBack) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The goods info is a fixed text, passed as a String through the raw callback
                // type.
                loadDataCallBack.loadSuccess("Sample Trading Company");
            }
        },1000);
    }
}
