/*
 * Receives connectivity broadcasts and passes the current activity's listener,
 * BaseActivity.netEvent, true when an active network is connected and false otherwise.
 */
package com.zalmerix.exhibition.viewmodel.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zalmerix.exhibition.view.activity.BaseActivity;

/**
 * Hears connectivity changes and tells the current activity (BaseActivity.netEvent) whether a
 * network is connected.
 */
public class NetBroadcastReceiver extends BroadcastReceiver {

    public interface NetChangeListener {
        void onNetChange(boolean netWorkState);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // With no listener registered, the broadcast is ignored.
        if (BaseActivity.netEvent == null) {
            return;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager or no active network counts as disconnected.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        BaseActivity.netEvent.onNetChange(info != null && info.isConnected());
    }
}
