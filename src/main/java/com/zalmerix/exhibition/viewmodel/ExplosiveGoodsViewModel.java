/*
 * Loads one page of goods from the repository into goodsList. Whether the request succeeds or
 * fails, it sends a loading end with the caller's refresh flag.
 */
package com.zalmerix.exhibition.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalmerix.exhibition.model.bean.homefragment.HomeGoodsListBean;
import com.zalmerix.exhibition.model.repository.ExplosiveGoodsRepository;
import com.zalmerix.exhibition.viewmodel.interfaces.LoadDataCallBack;
import com.zalmerix.exhibition.viewmodel.interfaces.LoadingVmCallBack;

/**
 * 爆品推荐ViewModel
 */
public class ExplosiveGoodsViewModel extends ViewModel {
    private ExplosiveGoodsRepository explosiveGoodsRepository = new ExplosiveGoodsRepository();
    public MutableLiveData<HomeGoodsListBean> goodsList = new MutableLiveData<>();
    public final CommandLiveData<LoadingVmCallBack> loadingCommand = new CommandLiveData<>();

    /**
     * 获取爆品列表
     * @param isRefresh true or false
     * @param currentPage currentPage
     */
    public void getGoodsList(boolean isRefresh,int currentPage){
        explosiveGoodsRepository.getExplosiveGoodsList(isRefresh, currentPage, new LoadDataCallBack<HomeGoodsListBean>() {
            @Override
            public void loadSuccess(HomeGoodsListBean data) {
                // The posted end command is delivered after setValue below has already published
                // the page.
                loadingCommand.execute(back -> back.onLoadingEnd(isRefresh));
                goodsList.setValue(data);
            }

            @Override
            public void loadFailed(HomeGoodsListBean data) {
                // Failure still ends loading with the same flag, so observers get an end for every
                // request; goodsList keeps its previous value.
                loadingCommand.execute(back -> back.onLoadingEnd(isRefresh));
            }
        });
    }
}
