/*
 * Holds one NotificationCompat.Builder and re-posts it under one fixed id, so each setProgress
 * call replaces the same notification rather than adding a new one. On Android O and later, a
 * low-importance channel is created first, which makes updates silent.
 */
package com.zalmerix.exhibition.view.widget;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.zalmerix.exhibition.R;

/**
 * The notification that shows the progress of the new version's download.
 */
public class MyNotification {
    private static final String CHANNEL_ID = "download";
    private static final int NOTIFICATION_ID = 1;
    private final NotificationManager notificationManager;
    private final NotificationCompat.Builder builder;

    public MyNotification(Context context) {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only on API 26+. On those versions a notification without a channel is
        // not shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.downloading), NotificationManager.IMPORTANCE_LOW));
        }
        builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.logo)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.downloading))
                .setOnlyAlertOnce(true)
                .setOngoing(true);
    }

    public void initAndNotify(long total) {
        setProgress(0, total);
    }

    /**
     * Shows current out of total bytes as a percentage.
     */
    public void setProgress(long current, long total) {
        // The multiplication is done in long before dividing; e.g. 2,500,000 of 10,000,000 bytes
        // gives 25. A total of 0 or less gives 0 and an indeterminate bar, with no division by
        // zero.
        int percent = total > 0 ? (int) (current * 100 / total) : 0;
        builder.setProgress(100, percent, total <= 0);
        notificationManager.notify(NOTIFICATION_ID, builder.build());
    }

    public void cancel() {
        // Removes the notification under the shared id.
        notificationManager.cancel(NOTIFICATION_ID);
    }
}
