/*
 * Loads negotiation lists filtered by id and play status and publishes each result in
 * negotiationList. On success it sends loadingCommands an end that carries the caller's refresh
 * flag; the same flag also goes to the repository.
 */
package com.zalmerix.exhibition.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalmerix.exhibition.model.bean.homefragment.NegotiationListBean;
import com.zalmerix.exhibition.model.repository.ExhibitorNegotiationRepository;
import com.zalmerix.exhibition.viewmodel.interfaces.LoadDataCallBack;
import com.zalmerix.exhibition.viewmodel.interfaces.LoadingVmCallBack;

/**
 * 治谈管理ViewModel
 */
public class ExhibitorNegotiationViewModel extends ViewModel {
    private final ExhibitorNegotiationRepository negotiationRepository = new ExhibitorNegotiationRepository();
    public MutableLiveData<NegotiationListBean> negotiationList = new MutableLiveData<>();
    public CommandLiveData<LoadingVmCallBack> loadingCommands = new CommandLiveData<>();

    public void getNegotiationList(boolean reflesh, int id,String playStatus) {


        negotiationRepository.getNegotiationList(reflesh, id,playStatus, new LoadDataCallBack<NegotiationListBean>() {
            @Override
            public void loadSuccess(NegotiationListBean data) {

                // Queued before the list is set, yet delivered after it, because the command goes
                // through postValue while setValue delivers immediately.
                loadingCommands.execute(back -> back.onLoadingEnd(reflesh));
                negotiationList.setValue(data);
            }

            // Failure sends no end and keeps the previous list.
            @Override
            public void loadFailed(NegotiationListBean data) {

            }
        });
    }

    private void login(String phone, String pwd) {
        loadingCommands.execute(back -> back.onLoadingStart(true));
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(pwd)) {
            loadingCommands.execute(back -> back.onLoadingEnd(true));
        }
    }


    @Override
    protected void onCleared() {
        super.onCleared();


    }

}
