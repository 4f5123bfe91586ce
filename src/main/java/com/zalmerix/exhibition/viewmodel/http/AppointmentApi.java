/*
 * Retrofit interface with three GET calls to the backend's index.php entry point. The app query
 * parameter in the path selects the action, and the method arguments are appended as further query
 * parameters. Each method returns a Call that the caller enqueues or executes, and every call
 * carries the token.
 */
package com.zalmerix.exhibition.viewmodel.http;

import com.zalmerix.exhibition.model.bean.appointmentfragment.MeetingHistroyListBean;
import com.zalmerix.exhibition.model.bean.appointmentfragment.NowMeetingDetailBean;
import com.zalmerix.exhibition.model.bean.appointmentfragment.PastMeetingDetailBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * Meeting appointments: the paged history and the detail of one past or coming meeting.
 */
public interface AppointmentApi {
    /**
     * The page, status, type and http_host_source values are sent as strings exactly as the caller
     * gives them.
     */
    @GET("/index.php?app=api/bmeet/meetHistory")
    @Headers({"Accept: application/json", "Content-Type: application/x-www-form-urlencoded;charset=UTF-8"})
    public Call<MeetingHistroyListBean> getMeetingHistoryList(@Query("page") String page, @Query("status") String status, @Query("type") String type, @Query("http_host_source") String http_host_source, @Query("token") String token);

    /**
     * Past and coming meeting details take the same parameters but hit a different action and
     * parse into a different bean.
     */
    @GET("/index.php?app=api/bmeet/pastMeetDetail")
    @Headers({"Accept: application/json", "Content-Type: application/x-www-form-urlencoded;charset=UTF-8"})
    public Call<PastMeetingDetailBean> getPastMeetingDetail(@Query("meetId") String meetId, @Query("type") String type, @Query("token") String token);

    @GET("/index.php?app=api/bmeet/nowMeetDetail")
    @Headers({"Accept: application/json", "Content-Type: application/x-www-form-urlencoded;charset=UTF-8"})
    public Call<NowMeetingDetailBean> getNowMeetingDetail(@Query("meetId") String meetId, @Query("type") String type, @Query("token") String token);
}
