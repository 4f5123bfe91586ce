/*
 * Tracks an APK download through a notification stored on the runnable's MainActivity. The start
 * callback shows a toast and creates a fresh notification sized to the total length. Progress
 * callbacks update that notification. Completion and error both cancel it.
 */
package com.zalmerix.exhibition.view.activity

import com.zalmerix.exhibition.view.widget.MyNotification
import com.zalmerix.exhibition.viewmodel.liveroom.roomutil.http.OkHttpUtil
import com.zalmerix.exhibition.viewmodel.utils.ToastUtils
import com.zalmerix.exhibition.viewmodel.utils.Utils

import com.zalmerix.exhibition.R

import okhttp3.Request

internal class ApkDownloadCallback internal constructor(private val runnable: ApkDownloadRunnable) :
    OkHttpUtil.DownloadCallback() {

    override fun startDownload(totalLength: Long) {
        ToastUtils.showCenterLongToast(runnable.activity.resources.getString(R.string.downloading))
        // This replaces any earlier notification on the activity, so the later callbacks reach
        // this one through the nullable field.
        runnable.activity.myNotification = MyNotification(runnable.activity)
        runnable.activity.myNotification?.initAndNotify(totalLength)
    }

    override fun downloading(courrentLength: Long, totalLength: Long) {
        runnable.activity.myNotification?.setProgress(courrentLength, totalLength)
    }

    override fun downloadComplete(path: String) {
        // This hands the finished file to the local-APK version check before the notification is
        // removed.
        Utils.checkVersionLocalApk(runnable.activity)
        runnable.activity.myNotification?.cancel()
    }

    override fun onError(request: Request, e: Exception) {
        runnable.activity.myNotification?.cancel()
        // The message can be null, so toString() is the fallback and the toast is never empty.
        ToastUtils.showCenterLongToast(e.message ?: e.toString())
    }
}
