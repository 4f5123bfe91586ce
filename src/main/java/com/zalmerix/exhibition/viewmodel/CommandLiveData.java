/*
 * Queues one-shot UI actions over LiveData: execute appends an action to the pending list and
 * posts it, and observe runs each delivered action in order through the executor while the owner
 * is active.
 */
package com.zalmerix.exhibition.viewmodel;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

public class CommandLiveData<T> {
    private MutableLiveData<List<UiAction<T>>> delegate = new MutableLiveData<>();

    public  interface UiAction<R>{
        void exec(R t);
    }

    private List<UiAction<T>> list = new ArrayList<>();

    public void execute(UiAction<T> action) {
        list.add(action);
        // Several executes made before delivery all land in this same list, so one delivery can
        // run many actions.
        delegate.postValue(list);
    }

    public interface UiActionExecutor<R> {
        void exec(UiAction<R> action);
    }

    /**
     * 用 observe 来绑定生命周期
     */
    public void observe(LifecycleOwner owner, UiActionExecutor<T> executor) {
        delegate.observe(owner, list -> {
            if (list != null) {
                for (UiAction<T> obj : list) {
                    executor.exec(obj);
                }
            }
            // 消费完事件，赋一个空的新的 List，防止事件被重复消费
            if (list != null && !list.isEmpty()) {
                // LiveData keeps this list as its value and replays it to observers that become
                // active again; emptying it makes that replay run nothing.
                list.clear();
                this.list =  new ArrayList<>();
            }

        });
    }

}
