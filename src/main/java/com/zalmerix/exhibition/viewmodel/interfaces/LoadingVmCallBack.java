package com.zalmerix.exhibition.viewmodel.interfaces;

/**
 * Loading signals a view model sends to its view; the flag tells a refresh from a next-page load.
 */
public interface LoadingVmCallBack {
    void onLoadingStart(boolean refresh);

    void onLoadingEnd(boolean refresh);
}
