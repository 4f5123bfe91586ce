/*
 * Fetches calendar data from OrderFrgRepository as a TreeMap keyed by Integer and publishes it
 * through calender. A loading start is sent before the request. The loading end is sent on both
 * success and failure, with true as the refresh flag.
 */
package com.zalmerix.exhibition.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalmerix.exhibition.model.bean.homefragment.CalenderDaysWeekBean;
import com.zalmerix.exhibition.model.repository.OrderFrgRepository;
import com.zalmerix.exhibition.viewmodel.interfaces.LoadDataCallBack;
import com.zalmerix.exhibition.viewmodel.interfaces.LoadingVmCallBack;

import java.util.TreeMap;

public class OrderFrgViewModel extends ViewModel {

    private OrderFrgRepository orderFrgRepository;

    /**
     * TreeMap keeps its entries sorted by key, so observers iterate them in ascending Integer
     * order.
     */
    public MutableLiveData<TreeMap<Integer, CalenderDaysWeekBean>> calender;

    public final CommandLiveData<LoadingVmCallBack> loadingCommand = new CommandLiveData<>();

    public OrderFrgViewModel() {
        orderFrgRepository = new OrderFrgRepository();
        calender = new MutableLiveData<>();
    }

    public void getCalender() {
        loadingCommand.execute(back -> back.onLoadingStart(true));
        orderFrgRepository.getCalender(new LoadDataCallBack<TreeMap<Integer, CalenderDaysWeekBean>>() {
            @Override
            public void loadSuccess(TreeMap<Integer, CalenderDaysWeekBean> bean) {
                calender.setValue(bean);
                loadingCommand.execute(back -> back.onLoadingEnd(true));
            }

            @Override
            public void loadFailed(TreeMap<Integer, CalenderDaysWeekBean> bean) {
                // Ending the loading here lets the view leave its progress state after a failed
                // fetch, while calender keeps its earlier value.
                loadingCommand.execute(back -> back.onLoadingEnd(true));
            }
        });
    }
}
