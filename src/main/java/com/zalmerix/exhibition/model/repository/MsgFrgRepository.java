/*
 * Wraps two MsgApi counters in callback methods. Each reads the saved token, enqueues a Retrofit
 * call and passes any non-null body to the caller's LoadDataCallBack. No state is kept, so the two
 * methods are independent and can run in any order.
 */
package com.zalmerix.exhibition.model.repository;

import com.zalmerix.exhibition.model.bean.messagefragment.PraiseNumberMsgBean;
import com.zalmerix.exhibition.model.bean.messagefragment.ReplyNumberMsgBean;
import com.zalmerix.exhibition.viewmodel.http.MsgApi;
import com.zalmerix.exhibition.viewmodel.http.RetrofitManager;
import com.zalmerix.exhibition.viewmodel.interfaces.LoadDataCallBack;
import com.zalmerix.exhibition.viewmodel.utils.SharedPreferencesUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MsgFrgRepository {

    /**
     * 获取消息未读数量
     */
    public void getReplyNumber(final LoadDataCallBack<ReplyNumberMsgBean> loadDataCallBack){
        String TOKEN = SharedPreferencesUtils.INSTANCE.getTOKEN();
        // The token is read per call; the request runs in the background and the method returns
        // immediately.
        Call<ReplyNumberMsgBean> call = RetrofitManager.getInstance().create(MsgApi.class).getReplyNumber(TOKEN);
        call.enqueue(new Callback<ReplyNumberMsgBean>() {
            @Override
            public void onResponse(Call<ReplyNumberMsgBean> call, Response<ReplyNumberMsgBean> response) {
                // Error status codes give a null body in Retrofit, so only parsed 2xx responses
                // reach loadSuccess.
                if (response.body() != null){
                    loadDataCallBack.loadSuccess(response.body());
                }
            }

            @Override
            public void onFailure(Call<ReplyNumberMsgBean> call, Throwable t) {

            }
        });
    }

    /**
     * 获取消息未读数量
     */
    public void getPraiseNumber(final LoadDataCallBack<PraiseNumberMsgBean> loadDataCallBack){
        String TOKEN = SharedPreferencesUtils.INSTANCE.getTOKEN();
        // The request works the same way as getReplyNumber but returns the PraiseNumberMsgBean
        // counter.
        Call<PraiseNumberMsgBean> call = RetrofitManager.getInstance().create(MsgApi.class).getPraiseNumber(TOKEN);
        call.enqueue(new Callback<PraiseNumberMsgBean>() {
            @Override
            public void onResponse(Call<PraiseNumberMsgBean> call, Response<PraiseNumberMsgBean> response) {
                if (response.body() != null){
                    loadDataCallBack.loadSuccess(response.body());
                }
            }

            @Override
            public void onFailure(Call<PraiseNumberMsgBean> call, Throwable t) {

            }
        });
    }
}
