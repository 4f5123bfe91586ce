package com.zalmerix.exhibition.viewmodel.interfaces;

/**
 * Hands the result of a repository load back to its view model.
 */
public interface LoadDataCallBack<T> {
    void loadSuccess(T data);

    void loadFailed(T data);
}
