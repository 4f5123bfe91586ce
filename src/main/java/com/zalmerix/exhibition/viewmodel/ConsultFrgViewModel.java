/*
 * Sends a consultation message for a user id through the repository and publishes the reply in
 * consult. On both success and failure it queues a loading end with the refresh flag false on
 * loadingCommand.
 */
package com.zalmerix.exhibition.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalmerix.exhibition.model.bean.homefragment.ConsultFrgBean;
import com.zalmerix.exhibition.model.repository.ConsultFrgRepository;
import com.zalmerix.exhibition.viewmodel.interfaces.LoadDataCallBack;
import com.zalmerix.exhibition.viewmodel.interfaces.LoadingVmCallBack;

/**
 * 咨询ViewModel
 */
public class ConsultFrgViewModel extends ViewModel {
    private final ConsultFrgRepository consultRepository = new ConsultFrgRepository();
    public MutableLiveData<ConsultFrgBean> consult = new MutableLiveData<>();
    public final CommandLiveData<LoadingVmCallBack> loadingCommand = new CommandLiveData<>();


    /**
     *  咨询
     * @param uid uid
     * @param message message
     */
    public void consult(String uid,String message){
        consultRepository.consult(uid,message, new LoadDataCallBack<ConsultFrgBean>() {
            @Override
            public void loadSuccess(ConsultFrgBean data) {
                // setValue must run on the main thread, so this relies on the repository calling
                // back there; the reply is set before the end command is queued.
                consult.setValue(data);
                loadingCommand.execute(back -> back.onLoadingEnd(false));
            }

            @Override
            public void loadFailed(ConsultFrgBean data) {
                // Failure leaves consult unchanged; only the loading end is sent, with the same
                // false flag.
                loadingCommand.execute(back -> back.onLoadingEnd(false));
            }
        });
    }




}
