/*
 * Runs ApkDownloadService against the test backend and follows notification 0. The first start
 * must download the apk into eovoboDownLoad, show the start toast, stop itself, and leave a
 * completion notice whose tap opens an install intent for that file through a content URI. A
 * second start, pointed at a missing file, must turn that notice into the failure text.
 */
package com.zalmerix.exhibition.viewmodel.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.zalmerix.exhibition.AppTestBase;
import com.zalmerix.exhibition.server.BackendServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class ApkDownloadServiceTest extends AppTestBase {

    /**
     * Gives "" while no notification with id 0 exists; a notification with no text gives "null",
     * because String.valueOf takes the null CharSequence as an Object.
     */
    private static String text(NotificationManager nm) {
        Notification n = shadowOf(nm).getNotification(0);
        return n == null ? "" : String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    @Test
    public void downloadsTheApkWithNotificationsAndStops() throws Exception {
        String url = BackendServer.store().url("files/exhibition-release.apk");
        // startCommand(0, 1) passes no flags and start id 1; the second run below uses start id 2.
        ServiceController<ApkDownloadService> c = Robolectric.buildService(ApkDownloadService.class,
                new Intent().putExtra("apkUrl", url)).create().startCommand(0, 1);
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor(() -> text(nm).equals("文件下载已完成"));
        assertEquals("app starts download", ShadowToast.getTextOfLatestToast());
        assertNotNull(shadowOf(nm).getNotification(0).contentIntent);
        assertTrue(shadowOf(c.get()).isStoppedBySelf());
        File apk = new File(Environment.getExternalStorageDirectory(), "eovoboDownLoad/exhibition-release.apk");
        assertTrue(apk.length() > 0);
        // Its install tap hands the installer the file the download wrote, through the app's file provider.
        Intent install = shadowOf(shadowOf(nm).getNotification(0).contentIntent).getSavedIntent();
        assertEquals("content", install.getData().getScheme());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Equal sizes show that the content URI resolves to the same file the download wrote.
        assertEquals(apk.length(), RuntimeEnvironment.getApplication().getContentResolver()
                .openFileDescriptor(install.getData(), "r").getStatSize());

        // A broken address ends with the failure notice.
        Robolectric.buildService(ApkDownloadService.class,
                new Intent().putExtra("apkUrl", BackendServer.store().url("files/missing"))).create().startCommand(0, 2);
        // Both runs post under id 0, so the failure text replaces the earlier completion text in
        // the same slot.
        waitFor(() -> text(nm).equals("文件下载失败"));
    }
}
