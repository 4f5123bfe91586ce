/*
 * Downloads the package from PackageDetection.Download into the app's APK directory, with
 * ApkDownloadCallback reporting back to the same activity.
 */
package com.zalmerix.exhibition.view.activity

import com.zalmerix.exhibition.model.bean.PackageDetection
import com.zalmerix.exhibition.viewmodel.liveroom.roomutil.http.OkHttpUtil
import com.zalmerix.exhibition.viewmodel.utils.Utils

import java.io.File

internal class ApkDownloadRunnable(val activity: MainActivity, private val packageDetection: PackageDetection?) :
    Runnable {

    override fun run() {
        val apkPath = Utils.getApkPath(activity)
        // The directory and any missing parents are created first, so the download has somewhere
        // to write.
        if (!File(apkPath).exists()) {
            File(apkPath).mkdirs()
        }
        // A null packageDetection passes a null URL.
        OkHttpUtil.downloadFileAsync(
            packageDetection?.Download, apkPath,
            ApkDownloadCallback(this)
        )
    }
}
