/*
 * Fetches one integer from the card list repository, stores it in cardlist and then signals the
 * end of loading through loadCommands, whose handlers implement the nested ProjectListVmHandler
 * instead of the shared loading callback.
 */
package com.zalmerix.exhibition.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalmerix.exhibition.model.repository.ExhibitionCardListRepository;
import com.zalmerix.exhibition.viewmodel.interfaces.LoadDataCallBack;

public class ExhibitionCardListViewModel extends ViewModel {
    private final ExhibitionCardListRepository cardListRepository = new ExhibitionCardListRepository();
    public MutableLiveData<Integer> cardlist = new MutableLiveData<>();
    public CommandLiveData<ProjectListVmHandler> loadCommands = new CommandLiveData<>();

    public void getCardList() {
        cardListRepository.getCardList(new LoadDataCallBack<Integer>() {
            @Override
            public void loadSuccess(Integer data) {
                cardlist.setValue(data);
                // Queued after setValue; on failure neither cardlist nor the loading state
                // changes.
                loadCommands.execute(handler -> handler.onLoadingEnd());
            }

            @Override
            public void loadFailed(Integer data) {

            }
        });
    }

    @Override
    protected void onCleared() {
        super.onCleared();


    }


    /**
     * 界面更新 接口
     */
    public interface ProjectListVmHandler {
        //开始载入回调
        void onLoadingStart();
        //载入完成回调
        void onLoadingEnd();
    }


}
