/*
 * Supplies a user's profile and the user's post, fan and follow lists after a one-second delay on
 * the calling thread's Handler, with no network access. The list methods record the refresh flag
 * and choose a data value from it. The raw LoadDataCallBack accepts these beans without
 * compile-time type checking.
 */
package com.zalmerix.exhibition.model.repository;

import android.os.Handler;

import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.model.bean.homefragment.PersonHomeDynamicListBean;
import com.zalmerix.exhibition.model.bean.homefragment.PersonHomeFansListBean;
import com.zalmerix.exhibition.model.bean.homefragment.PersonHomeFocusListBean;
import com.zalmerix.exhibition.model.bean.homefragment.UserAllInfoBean;
import com.zalmerix.exhibition.viewmodel.interfaces.LoadDataCallBack;

public class PersonHomeRepository {

    public void getUserInfo(final LoadDataCallBack loadDataCallBack){
        // new Handler() uses the calling thread's Looper, so this must be called from a Looper
        // thread; the Runnable runs there after 1000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                UserAllInfoBean userAllInfoBean = new UserAllInfoBean();
                userAllInfoBean.username = "user_" + 1;
                // headUrl holds a drawable resource id from R.mipmap, not a URL string, so the
                // consumer must load it as a resource.
                userAllInfoBean.headUrl = R.mipmap.ic_sample7;
                userAllInfoBean.focusNum = 1;
                userAllInfoBean.fansNum = 2;
                userAllInfoBean.dynamicNum = 3;
                loadDataCallBack.loadSuccess(userAllInfoBean);
            }
        },1000);
    }

    public void getDynamicList(final boolean b, final int index, final LoadDataCallBack loadDataCallBack){
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                PersonHomeDynamicListBean bean = new PersonHomeDynamicListBean();
                bean.refresh = b;
                // On refresh, data is 5; when loading more, it equals the given index, so index 2
                // gives data 2.
                if (b){
                    bean.data = 5;
                }else {
                    bean.data = index;
                }
                loadDataCallBack.loadSuccess(bean);
            }
        },1000);
    }

    public void getFansList(final boolean b, final int index, final LoadDataCallBack loadDataCallBack){
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                PersonHomeFansListBean bean = new PersonHomeFansListBean();
                bean.refresh = b;
                if (b){
                    // The fan and follow lists use 6 on refresh, while the post list uses 5.
                    bean.data = 6;
                }else {
                    bean.data = index;
                }
                loadDataCallBack.loadSuccess(bean);
            }
        },1000);
    }

    public void getFocusList(final boolean b, final int index, final LoadDataCallBack loadDataCallBack){
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                PersonHomeFocusListBean bean = new PersonHomeFocusListBean();
                bean.refresh = b;
                if (b){
                    bean.data = 6;
                }else {
                    bean.data = index;
                }
                loadDataCallBack.loadSuccess(bean);
            }
        },1000);
    }
}
