/*
 * Loads paged lists of start and end orders from MyOrderRepository into two separate LiveData
 * fields. Both methods pass the caller's isfresh and pageNum to the repository. On success they
 * replace the matching LiveData value and send the loading end with the same isfresh. Neither
 * sends a loading start. Both share one loadingCommand, so an end signal does not say which list
 * finished.
 */
package com.zalmerix.exhibition.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalmerix.exhibition.model.bean.homefragment.MyOrderEndBean;
import com.zalmerix.exhibition.model.bean.homefragment.MyOrderStartBean;
import com.zalmerix.exhibition.model.repository.MyOrderRepository;
import com.zalmerix.exhibition.viewmodel.interfaces.LoadDataCallBack;
import com.zalmerix.exhibition.viewmodel.interfaces.LoadingVmCallBack;

public class MyOrderViewModel extends ViewModel {

    private final MyOrderRepository myOrderRepository;
    public MutableLiveData<MyOrderStartBean> startOrderList;
    public MutableLiveData<MyOrderEndBean> endOrderList;

    public final CommandLiveData<LoadingVmCallBack> loadingCommand = new CommandLiveData<>();

    public MyOrderViewModel() {
        myOrderRepository = new MyOrderRepository();
        startOrderList = new MutableLiveData<>();
        endOrderList = new MutableLiveData<>();
    }

    /**
     * Each success sets the whole bean, so loading a next page replaces the previous page in
     * startOrderList rather than appending to it.
     */
    public void getStartOrderList(boolean isfresh, int pageNum) {
        myOrderRepository.getStartOrderList(isfresh, pageNum, new LoadDataCallBack<MyOrderStartBean>() {
            @Override
            public void loadSuccess(MyOrderStartBean bean) {
                startOrderList.setValue(bean);
                loadingCommand.execute(back -> back.onLoadingEnd(isfresh));
            }

            @Override
            public void loadFailed(MyOrderStartBean bean) {

            }
        });
    }
    public void getEndOrderList(boolean isfresh, int pageNum) {
        myOrderRepository.getEndOrderList(isfresh, pageNum, new LoadDataCallBack<MyOrderEndBean>() {
            @Override
            public void loadSuccess(MyOrderEndBean bean) {
                endOrderList.setValue(bean);
                loadingCommand.execute(back -> back.onLoadingEnd(isfresh));
            }

            @Override
            public void loadFailed(MyOrderEndBean bean) {

            }
        });
    }
}
