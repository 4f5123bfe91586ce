/*
 * Downloads an APK in a started, unbound service and reports the download through one system
 * notification. onCreate gets the notification manager and, on Android O and later, registers the
 * channel. onStartCommand reads the "apkUrl" extra and starts an asynchronous download through
 * OkHttpUtil. Its callbacks update the notification with progress, failure or completion. On
 * completion the notification opens the system installer on the saved file, and the service stops
 * itself.
 */
package com.zalmerix.exhibition.viewmodel.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.utils.PhoneUtilsKt;
import com.zalmerix.exhibition.viewmodel.liveroom.roomutil.http.OkHttpUtil;
import com.zalmerix.exhibition.viewmodel.utils.LogUtil;
import com.zalmerix.exhibition.viewmodel.utils.ToastUtils;

import java.io.File;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class ApkDownloadService extends Service {

    /**
     * The channel created in onCreate and every notification builder share this id, so both must
     * use the same string.
     */
    private static final String CHANNEL_ID = "apk_download";
    private Notification mNotification;
    private NotificationManager mNotificationManager;
    /**
     * Target directory passed to OkHttpUtil; getInstallIntent joins it with destFileName to locate
     * the APK.
     */
    private String destFileDir = Environment.getExternalStorageDirectory()
            .getAbsolutePath() + "/eovoboDownLoad";
    /**
     * A default name that downloadComplete replaces with the saved file's name, so the install
     * intent points at the real file.
     */
    private String destFileName = "eovobo.apk";
    private String mDownloadUrl;
    private OkHttpClient okHttpClient;

    @Override
    public void onCreate() {
        super.onCreate();
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android O; older versions ignore the builder's
        // channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mNotificationManager.createNotificationChannel(new NotificationChannel(
                    CHANNEL_ID, "Download", NotificationManager.IMPORTANCE_HIGH));
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent carries no URL, so the failure is shown and the service stops at once.
        if (intent == null){
            notifyMsg("温馨提醒","文件下载失败",0);
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }
        okHttpClient = new OkHttpClient();
        mDownloadUrl = intent.getStringExtra("apkUrl");
        downloadFile(mDownloadUrl);
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Shows the download notification; a progress bar for steps between 0 and 100,
     * and a tap-to-install action once the step reaches 100.
     */
    private void notifyMsg(String title, String msg, int downoloadStep) {
        NotificationCompat.Builder loader = new NotificationCompat.Builder(this, CHANNEL_ID);
        loader.setSmallIcon(R.mipmap.logo)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.logo))
                .setContentTitle(title);

        // Steps 1 to 99 draw a determinate bar out of 100, while 0 (failure) and 100 (done) clear
        // it.
        if (downoloadStep > 0 && downoloadStep < 100) {
            loader.setProgress(100, downoloadStep, false);
        } else {
            loader.setProgress(0, 0, false);
        }

        loader.setAutoCancel(true);
        loader.setWhen(System.currentTimeMillis());
        loader.setContentText(msg);
        loader.setPriority(Notification.PRIORITY_MAX);
        loader.setDefaults(Notification.DEFAULT_ALL);
        // Only the completion callback passes 100, so only that notification opens the installer
        // when tapped.
        if (downoloadStep >= 100) {
            loader.setContentIntent(getInstallIntent());
        }
        mNotification=loader.build();
        // The id is always 0, so each call replaces the previous notification instead of stacking
        // a new one.
        mNotificationManager.notify(0, mNotification);
    }

    private PendingIntent getInstallIntent() {
        File file = new File(destFileDir, destFileName);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Starting an activity from a service context needs NEW_TASK, and the read grant lets the
        // installer open the content URI.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The authority is the package name plus ".fileprovider", and the MIME type marks the data
        // as an Android package archive.
        intent.setDataAndType(PhoneUtilsKt.getUri(this, getPackageName() + ".fileprovider", file), "application/vnd.android.package-archive");
        // Request code 0 with UPDATE_CURRENT reuses and refreshes one PendingIntent, and
        // FLAG_IMMUTABLE stops receivers from altering it.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return pendingIntent;
    }

    /**
     * Downloads the APK into destFileDir through OkHttpUtil, reporting progress as notifications.
     */
    private void downloadFile(String downloadUrl) {
        mDownloadUrl = downloadUrl;
        OkHttpUtil.getInstance()._downloadFileAsync(mDownloadUrl, destFileDir, new OkHttpUtil.DownloadCallback() {
            @Override
            public void onError(Request request, Exception e) {
                LogUtil.logD("downLoad", "faile");
                // Step 0 shows the failure text with no progress bar, then the service ends.
                notifyMsg("温馨提醒","文件下载失败",0);
                stopSelf();
            }

            @Override
            public void startDownload(long totalBytes) {
                ToastUtils.showShortToast("app starts download");
            }

            @Override
            public void downloading(long curBytes, long totalBytes) {
                // Progress rounds down to whole tens: 4,500 of 10,000 bytes gives 4500*10/10000 =
                // 4, then 40.
                int progress = (int) (curBytes * 10 / totalBytes) * 10;//下载的总进度%
                if (progress % 10 == 0)
                    notifyMsg("温馨提醒","文件正在下载..", progress);

            }

            @Override
            public void downloadComplete(String savePath) {
                // Keeps the real saved file name so getInstallIntent opens the file OkHttpUtil
                // wrote.
                destFileName = new File(savePath).getName();
                notifyMsg("温馨提醒","文件下载已完成", 100);
                stopSelf();
            }
        });
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Only started, never bound; returning null refuses any binding.
        return null;
    }
}
