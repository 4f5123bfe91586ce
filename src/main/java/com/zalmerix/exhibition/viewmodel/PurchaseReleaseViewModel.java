/*
 * Loads one page of purchase release entries from PurchaseReleaseRepository and publishes it
 * through releaseList. A successful load replaces the LiveData value and sends the loading end
 * with the caller's isfresh flag. No start signal is sent.
 */
package com.zalmerix.exhibition.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalmerix.exhibition.model.bean.homefragment.PurchaseReleaseListBean;
import com.zalmerix.exhibition.model.repository.PurchaseReleaseRepository;
import com.zalmerix.exhibition.viewmodel.interfaces.LoadDataCallBack;
import com.zalmerix.exhibition.viewmodel.interfaces.LoadingVmCallBack;

public class PurchaseReleaseViewModel extends ViewModel {

    private final PurchaseReleaseRepository purchaseReleaseRepository;
    /**
     * The field is final, so observers attached to this instance stay attached for the view
     * model's whole life while only its value changes.
     */
    public final MutableLiveData<PurchaseReleaseListBean> releaseList;

    public final CommandLiveData<LoadingVmCallBack> loadingCommand = new CommandLiveData<>();

    public PurchaseReleaseViewModel() {
        purchaseReleaseRepository = new PurchaseReleaseRepository();
        releaseList = new MutableLiveData<>();
    }

    public void getReleaseList(boolean isfresh, int pageNum) {
        purchaseReleaseRepository.getReleaseList(isfresh, pageNum, new LoadDataCallBack<PurchaseReleaseListBean>() {
            @Override
            public void loadSuccess(PurchaseReleaseListBean bean) {
                // setValue requires the main thread, so the repository must call back there.
                releaseList.setValue(bean);
                loadingCommand.execute(back -> back.onLoadingEnd(isfresh));
            }

            @Override
            public void loadFailed(PurchaseReleaseListBean bean) {

            }
        });
    }
}
