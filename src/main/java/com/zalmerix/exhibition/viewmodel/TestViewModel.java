package com.zalmerix.exhibition.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * 自定义的ViewModel数据一般都会有构造参数，
 * 如果不用Factory会出现崩溃，（注释掉Factory再运行就会知道原因），
 * 用了Factory之后一定要把ViewModel的构造方法变成public的
 */
public class TestViewModel extends ViewModel {
    private MutableLiveData<String> mNameEvent = new MutableLiveData<>();
    /**
     * Per-instance key, so each TestViewModel keeps the key it was created with.
     */
    private String mKey;

    //一定要为public
    public TestViewModel(String key) {
        mKey = key;
    }

    public MutableLiveData<String> getmNameEvent() {
        return mNameEvent;
    }

    public String getKey(){
        return mKey;
    }

    public static class Factory implements ViewModelProvider.Factory {
        private final String mKey;

        public Factory(String key) {
            // Stores this factory's key before create runs, so the model is built with this
            // key.
            mKey = key;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // Unchecked cast: create returns a TestViewModel whatever modelClass is asked for.
            return (T) new TestViewModel(mKey);
        }
    }

}
