/*
 * Supplies home banner data and the cached user id synchronously, with no delay or callback,
 * unlike the Handler-based repositories here.
 */
package com.zalmerix.exhibition.model.repository;

import com.zalmerix.exhibition.model.bean.homefragment.HomeBannerBean;
import com.zalmerix.exhibition.viewmodel.utils.SharedPreferencesUtil;

import java.util.ArrayList;

public class HomeBannerRepository {

    /**
     * Returns a new list of seven default-constructed HomeBannerBean objects on each call, so a
     * caller's changes never affect another call's result.
     */
    public ArrayList<HomeBannerBean> getBannerList() {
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
        return bannerList;
    }

    public String getUserIdFromCache() {

        // Reads the same "userid" key that ExhibitorNegotiationRepository writes as id and psw
        // joined by ';'.
        return SharedPreferencesUtil.getString("userid");
    }
}
