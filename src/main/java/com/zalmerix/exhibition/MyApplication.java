package com.zalmerix.exhibition;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.wrapper.RefreshFooterWrapper;

import com.zalmerix.exhibition.viewmodel.receiver.NetBroadcastReceiver;
import com.zalmerix.exhibition.viewmodel.utils.AppContextUtil;

/**
 * The application: publishes its context to AppContextUtil and registers the network receiver
 * that reports changes to BaseActivity.netEvent.
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    static {
        // Lists that set no header or footer of their own refresh and load more with these.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new MaterialHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new RefreshFooterWrapper(new TextView(context)));
    }

    public static Context getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppContextUtil.appContex = this;
        registerReceiver(new NetBroadcastReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
