package com.zalmerix.exhibition.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalmerix.exhibition.model.bean.appointmentfragment.MeetingHistroyListBean;
import com.zalmerix.exhibition.model.bean.appointmentfragment.NowMeetingDetailBean;
import com.zalmerix.exhibition.model.bean.appointmentfragment.PastMeetingDetailBean;
import com.zalmerix.exhibition.model.repository.AppointmentRepository;
import com.zalmerix.exhibition.viewmodel.interfaces.LoadDataCallBack;
import com.zalmerix.exhibition.viewmodel.interfaces.LoadingVmCallBack;

/**
 * Holds the meeting history list, the past meeting detail and the upcoming meeting detail, plus a
 * loading channel that is signalled only when the history list request ends.
 */
public class AppointmentViewModel extends ViewModel {
    private AppointmentRepository appointmentRepository = new AppointmentRepository();
    public MutableLiveData<MeetingHistroyListBean> meetingHistoryList = new MutableLiveData<>();
    public MutableLiveData<PastMeetingDetailBean> pastMeetingDetail = new MutableLiveData<>();
    public MutableLiveData<NowMeetingDetailBean> nowMeetingDetail = new MutableLiveData<>();
    public final CommandLiveData<LoadingVmCallBack> loadingCommand = new CommandLiveData<>();

    /*
    获取会议历史列表
     */

    public void getMeetingHistoryList(Boolean refresh, String lang) {
        // The refresh flag and lang are passed straight to the repository, and this class does not
        // look at them.
        appointmentRepository.getMeetingHistoryList(refresh, lang, new LoadDataCallBack<MeetingHistroyListBean>() {
            @Override
            public void loadSuccess(MeetingHistroyListBean data) {
                meetingHistoryList.setValue(data);
                // The list value is set before the loading-end command, so observers already have
                // the data when loading ends. The end command passes the request's refresh flag.
                loadingCommand.execute(back -> back.onLoadingEnd(refresh));
            }

            @Override
            public void loadFailed(MeetingHistroyListBean data) {
                loadingCommand.execute(back -> back.onLoadingEnd(refresh));
            }
        });
    }

    /*
    获取某一个历史会议
    */
    public void getPastMeetingDetail(String id) {
        // Neither detail load sends a loading command, so any loading indicator for these is
        // handled elsewhere.
        appointmentRepository.getPastMeetingDetail(id, new LoadDataCallBack<PastMeetingDetailBean>() {
            @Override
            public void loadSuccess(PastMeetingDetailBean data) {
                pastMeetingDetail.setValue(data);
            }

            @Override
            public void loadFailed(PastMeetingDetailBean data) {

            }
        });
    }

    /*
获取即将开始的某一个会议
*/
    public void getNowMeetingDetail(String id) {
        appointmentRepository.getNowMeetingDetail(id, new LoadDataCallBack<NowMeetingDetailBean>() {
            @Override
            public void loadSuccess(NowMeetingDetailBean data) {
                nowMeetingDetail.setValue(data);
            }

            @Override
            public void loadFailed(NowMeetingDetailBean data) {

            }
        });
    }

}
