/*
 * Loads a goods detail screen's banner list and goods info in parallel, publishing each in its own
 * LiveData. loadData sends a loading start first, and a shared countdown makes endLoad send
 * exactly one loading end once both requests have reported, whatever their outcome.
 */
package com.zalmerix.exhibition.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalmerix.exhibition.model.bean.homefragment.HomeBannerBean;
import com.zalmerix.exhibition.model.repository.GoodsDetailRepository;
import com.zalmerix.exhibition.viewmodel.interfaces.LoadDataCallBack;
import com.zalmerix.exhibition.viewmodel.interfaces.LoadingVmCallBack;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 商品详情ViewModel
 */
public class GoodsDetailViewModel extends ViewModel {
    private final GoodsDetailRepository goodsDetailRepository = new GoodsDetailRepository();
    public MutableLiveData<ArrayList<HomeBannerBean>> banner = new MutableLiveData<>();
    public MutableLiveData<String> goodInfo = new MutableLiveData<>();
    public final CommandLiveData<LoadingVmCallBack> loadingCommand = new CommandLiveData<>();


    /**
     * 加载banner goodsinfo
     */
    public void loadData() {
        loadingCommand.execute(back -> back.onLoadingStart(true));
        // Both requests run at the same time; endLoad is called once, after both have finished.
        final AtomicInteger pending = new AtomicInteger(2);
        // Example: the first callback to finish takes pending from 2 to 1 and does nothing; the
        // second takes it to 0 and calls endLoad. The atomic decrement keeps this correct if the
        // callbacks arrive on different threads.
        final Runnable endOne = () -> {
            if (pending.decrementAndGet() == 0) {
                endLoad();
            }
        };
        goodsDetailRepository.getBannerList(new LoadDataCallBack<ArrayList<HomeBannerBean>>() {
            @Override
            public void loadSuccess(ArrayList<HomeBannerBean> data) {
                // postValue, unlike setValue in the goods info callback, can be called from any
                // thread; the banner reaches observers on a later main-thread pass.
                banner.postValue(data);
                endOne.run();
            }

            @Override
            public void loadFailed(ArrayList<HomeBannerBean> data) {
                // Failures still count down; without this the loading end would never be sent when
                // either request fails.
                endOne.run();
            }
        });

        goodsDetailRepository.getGoodsInfo(new LoadDataCallBack<String>() {
            @Override
            public void loadSuccess(String data) {
                goodInfo.setValue(data);
                endOne.run();
            }

            @Override
            public void loadFailed(String data) {
                endOne.run();
            }
        });
    }


    /**
     * 结束加载
     */
    private void endLoad() {
        loadingCommand.execute(back -> back.onLoadingEnd(true));
    }

    @Override
    protected void onCleared() {
        super.onCleared();


    }

}
