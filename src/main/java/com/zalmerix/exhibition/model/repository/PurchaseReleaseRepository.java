/*
 * Fetches one page of purchase release entries over Retrofit and passes the parsed list to a
 * LoadDataCallBack. The caller's refresh flag is copied onto the returned bean, so the consumer
 * can tell a first page from an appended one.
 */
package com.zalmerix.exhibition.model.repository;

import com.zalmerix.exhibition.model.bean.homefragment.PurchaseReleaseListBean;
import com.zalmerix.exhibition.viewmodel.http.HomeApi;
import com.zalmerix.exhibition.viewmodel.http.RetrofitManager;
import com.zalmerix.exhibition.viewmodel.interfaces.LoadDataCallBack;
import com.zalmerix.exhibition.viewmodel.utils.SharedPreferencesUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PurchaseReleaseRepository {

    /**
     * Requests the given page with a fixed page size of 20. The value read by
     * SharedPreferencesUtils.INSTANCE.getTOKEN() is sent as the third argument.
     */
    public void getReleaseList(final  boolean refresh, int page, final LoadDataCallBack<PurchaseReleaseListBean> loadDataCallBack){
        String userLang = SharedPreferencesUtils.INSTANCE.getTOKEN();
        RetrofitManager.getInstance().create(HomeApi.class).getPurchaseReleaseList(page, 20, userLang).enqueue(new Callback<PurchaseReleaseListBean>() {
            @Override
            public void onResponse(Call<PurchaseReleaseListBean> call, Response<PurchaseReleaseListBean> response) {
                // Only a non-null body reaches loadSuccess; a response without a body produces no
                // callback.
                if (response.body() != null){
                    PurchaseReleaseListBean purchaseReleaseListBean = response.body();
                    purchaseReleaseListBean.setRefresh(refresh);
                    loadDataCallBack.loadSuccess(purchaseReleaseListBean);
                }

            }

            @Override
            public void onFailure(Call<PurchaseReleaseListBean> call, Throwable t) {

            }
        });

    }
}
