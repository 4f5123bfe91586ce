/*
 * Fetches one page of all orders through MyAllOrderRepository and publishes it in allOrderList. No
 * loading start is sent here. The loading end is sent only after a successful page and carries the
 * caller's isfresh flag, so the view can tell a refresh from a next-page load.
 */
package com.zalmerix.exhibition.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalmerix.exhibition.model.bean.homefragment.MyAllOrderBean;
import com.zalmerix.exhibition.model.repository.MyAllOrderRepository;
import com.zalmerix.exhibition.viewmodel.interfaces.LoadDataCallBack;
import com.zalmerix.exhibition.viewmodel.interfaces.LoadingVmCallBack;

public class MyAllOrderViewModel extends ViewModel {

    private final MyAllOrderRepository myOrderRepository;
    public MutableLiveData<MyAllOrderBean> allOrderList;

    public final CommandLiveData<LoadingVmCallBack> loadingCommand = new CommandLiveData<>();

    public MyAllOrderViewModel() {
        myOrderRepository = new MyAllOrderRepository();
        allOrderList = new MutableLiveData<>();
    }

    public void getStartOrderList(boolean isfresh, int pageNum) {
        myOrderRepository.getAllOrderList(isfresh, pageNum, new LoadDataCallBack<MyAllOrderBean>() {
            @Override
            public void loadSuccess(MyAllOrderBean bean) {
                allOrderList.setValue(bean);
                // The lambda captures isfresh, so the end signal repeats the flag given to this
                // call.
                loadingCommand.execute(back -> back.onLoadingEnd(isfresh));
            }

            @Override
            public void loadFailed(MyAllOrderBean bean) {

            }
        });
    }
}
