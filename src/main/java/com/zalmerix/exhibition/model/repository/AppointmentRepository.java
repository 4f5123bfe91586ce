/*
 * Serves the appointment screens with meeting history and meeting detail data. Each method reads
 * the login token from SharedPreferencesUtils at call time, builds an AppointmentApi proxy from
 * the RetrofitManager singleton and enqueues the request. The method returns at once, and the
 * result arrives later through the LoadDataCallBack it was given. No state is kept between calls,
 * so the three methods can be called in any order.
 */
package com.zalmerix.exhibition.model.repository;

import com.zalmerix.exhibition.model.bean.appointmentfragment.MeetingHistroyListBean;
import com.zalmerix.exhibition.model.bean.appointmentfragment.NowMeetingDetailBean;
import com.zalmerix.exhibition.model.bean.appointmentfragment.PastMeetingDetailBean;
import com.zalmerix.exhibition.viewmodel.http.AppointmentApi;
import com.zalmerix.exhibition.viewmodel.http.RetrofitManager;
import com.zalmerix.exhibition.viewmodel.interfaces.LoadDataCallBack;
import com.zalmerix.exhibition.viewmodel.utils.LogUtil;
import com.zalmerix.exhibition.viewmodel.utils.SharedPreferencesUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each method fetches one appointment view over Retrofit and hands the parsed body to the
 * callback; an empty body never calls the callback, and a network failure calls it only for the
 * history list.
 */
public class AppointmentRepository {

    /**
     * Fetches one page of finished meetings. The refresh flag is not sent to the server; it is
     * carried through to the result bean.
     */
    public void getMeetingHistoryList(Boolean refresh, String page, final LoadDataCallBack<MeetingHistroyListBean> loadDataCallBack){

        String token = SharedPreferencesUtils.INSTANCE.getTOKEN();
        // The page + "" concatenation logs a null page as the text "null" rather than throwing.
        LogUtil.logD("debug,page", page + "");
        AppointmentApi appointmentApi = RetrofitManager.getInstance().create(AppointmentApi.class);
        // Apart from page and token, the three other query arguments are fixed, so only the page
        // number changes between calls.
        appointmentApi.getMeetingHistoryList(page,"over","1","1",token)
                .enqueue(new Callback<MeetingHistroyListBean>() {
                    @Override
                    public void onResponse(Call<MeetingHistroyListBean> call, Response<MeetingHistroyListBean> response) {

                        if (response.body() != null){
                            MeetingHistroyListBean bean = response.body();
                            // The flag is set before loadSuccess so the receiver gets back, with
                            // the data, the same flag its caller passed in.
                            bean.setRefresh(refresh);
                            loadDataCallBack.loadSuccess(bean);
                        }
                    }

                    // A failure is reported through loadFailed, with no data.
                    @Override
                    public void onFailure(Call<MeetingHistroyListBean> call, Throwable t) {
                        loadDataCallBack.loadFailed(null);
                    }
                });
    }

    public void getPastMeetingDetail(String id, final LoadDataCallBack<PastMeetingDetailBean> loadDataCallBack){
        String token = SharedPreferencesUtils.INSTANCE.getTOKEN();
        AppointmentApi appointmentApi = RetrofitManager.getInstance().create(AppointmentApi.class);
        // The past and current detail requests differ only in this fixed second argument ("2"
        // here, "1" in getNowMeetingDetail) and in the bean type they parse.
        appointmentApi.getPastMeetingDetail(id,"2",token).enqueue(new Callback<PastMeetingDetailBean>() {
            @Override
            public void onResponse(Call<PastMeetingDetailBean> call, Response<PastMeetingDetailBean> response) {

                if (response.body() != null){
                    PastMeetingDetailBean bean = response.body();
                    loadDataCallBack.loadSuccess(bean);
                }
            }

            @Override
            public void onFailure(Call<PastMeetingDetailBean> call, Throwable t) {

            }
        });
    }

    public void getNowMeetingDetail(String id, final LoadDataCallBack<NowMeetingDetailBean> loadDataCallBack){
        String token = SharedPreferencesUtils.INSTANCE.getTOKEN();
        AppointmentApi appointmentApi = RetrofitManager.getInstance().create(AppointmentApi.class);
        appointmentApi.getNowMeetingDetail(id,"1",token).enqueue(new Callback<NowMeetingDetailBean>() {
            @Override
            public void onResponse(Call<NowMeetingDetailBean> call, Response<NowMeetingDetailBean> response) {

                if (response.body() != null){
                    NowMeetingDetailBean bean = response.body();
                    loadDataCallBack.loadSuccess(bean);
                }
            }

            @Override
            public void onFailure(Call<NowMeetingDetailBean> call, Throwable t) {

            }
        });
    }

}
