package com.zalmerix.exhibition.model.repository;

import com.zalmerix.exhibition.model.bean.homefragment.HomeGoodsListBean;
import com.zalmerix.exhibition.viewmodel.http.HomeApi;
import com.zalmerix.exhibition.viewmodel.http.RetrofitManager;
import com.zalmerix.exhibition.viewmodel.interfaces.LoadDataCallBack;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExplosiveGoodsRepository {

    public void getExplosiveGoodsList(final boolean refresh, int page, final LoadDataCallBack loadDataCallBack){

        HomeApi appointmentApi = RetrofitManager.getInstance().create(HomeApi.class);
        // A refresh always requests page 1 whatever page holds; pages are 10 items, with fixed
        // "app", 8 and 0 arguments.
        appointmentApi.getGoodsList("app",8,0,refresh?1:page,10).enqueue(new Callback<HomeGoodsListBean>() {
            @Override
            public void onResponse(Call<HomeGoodsListBean> call, Response<HomeGoodsListBean> response) {
                // Retrofit always passes a response here, but its body is null on an error status;
                // the body is stamped with refresh, which tells the list to replace or append.
                if (response != null && response.body() != null) {
                    response.body().refresh = refresh;
                    loadDataCallBack.loadSuccess(response.body());
                }
            }

            @Override
            public void onFailure(Call<HomeGoodsListBean> call, Throwable t) {
                loadDataCallBack.loadFailed(null);
            }
        });
    }
}
