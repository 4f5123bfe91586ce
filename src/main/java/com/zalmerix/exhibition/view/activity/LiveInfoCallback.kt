/*
 * Handles the room-info response for LiveRoomRunnable and decides whether to open AudienceActivity
 * with the live details. An is_live value of "1" opens it at once. A value of "2" first looks for
 * the cover image in cacheDir, downloads it when absent, or opens without it when there is no URL.
 * A value of "3" only shows a toast. The ll_loading overlay is hidden at the end, except on the
 * download path, where the asynchronous callbacks hide it instead.
 */
package com.zalmerix.exhibition.view.activity

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.view.View
import android.widget.LinearLayout

import com.zalmerix.exhibition.R
import com.zalmerix.exhibition.model.bean.LiveInfoBean
import com.zalmerix.exhibition.view.activity.pushlive.AudienceActivity
import com.zalmerix.exhibition.viewmodel.liveroom.roomutil.http.OkHttpUtil
import com.zalmerix.exhibition.viewmodel.utils.ChangeLanguageUtil
import com.zalmerix.exhibition.viewmodel.utils.LogUtil
import com.zalmerix.exhibition.viewmodel.utils.ToastUtils

import java.io.File

import okhttp3.Request

internal class LiveInfoCallback internal constructor(private val runnable: LiveRoomRunnable) :
    OkHttpUtil.ResultCallback<LiveInfoBean>() {

    override fun onResponse(liveInfoBean: LiveInfoBean?) {
        // Only error 0 counts as success; a null response or any other error value goes straight
        // to hiding the overlay.
        if (liveInfoBean != null && liveInfoBean.error == 0) {
            val userId = liveInfoBean.result?.liveDetList?.supplier_info?.user_id
            // Without a supplier user id nothing is opened.
            if (userId.isNullOrEmpty()) {
                runnable.activity.findViewById<LinearLayout>(R.id.ll_loading).visibility = View.GONE
                return
            }
            val intent = Intent(runnable.activity, AudienceActivity::class.java)
            intent.putExtra("LIVE_INFO_BEAN", liveInfoBean.result?.liveDetList)
            // A null or unknown is_live value does nothing beyond the final hide.
            when (liveInfoBean.result?.liveDetList?.is_live) {
                "1" -> {
                    runnable.activity.startActivity(intent)
                    runnable.activity.findViewById<LinearLayout>(R.id.ll_loading).visibility =
                        View.GONE
                }
                "2" -> {
                    val imgUrl = liveInfoBean.result?.liveDetList?.img_url
                    if (!imgUrl.isNullOrEmpty()) {
                        // The cache file name is the URL's last path segment, for example
                        // a/b/c.jpg gives c.jpg. A URL with no slash is used whole.
                        var fileName = imgUrl
                        val lastSlash = fileName.lastIndexOf("/")
                        if (lastSlash >= 0) {
                            fileName = fileName.substring(lastSlash + 1)
                        }
                        // This path has to match the one the download branch puts in
                        // BITMAP_CACHE_PATH, because both are built from cacheDir plus the file
                        // name.
                        val file = File(runnable.activity.applicationContext.cacheDir.path + "/" + fileName)
                        if (file.exists()) {
                            LogUtil.logD("debug,loadImg", file.absolutePath)
                            val bitmap = BitmapFactory.decodeFile(file.absolutePath)
                            try {
                                // throws when the cached file could not be decoded
                                val width = bitmap.width
                                intent.putExtra(
                                    "BITMAP_CACHE_PATH",
                                    runnable.activity.applicationContext.cacheDir.path + "/" + fileName
                                )
                                runnable.activity.startActivity(intent)
                                runnable.activity.findViewById<LinearLayout>(R.id.ll_loading).visibility =
                                    View.GONE
                            } catch (e: Exception) {
                                // The undecodable file is deleted so that a later attempt
                                // downloads it again, and the activity still opens, but without
                                // the image extra.
                                LogUtil.logD("debug,loadImg", "图片出错")
                                file.delete()
                                runnable.activity.startActivity(intent)
                            }

                        } else {
                            // The callback captures this val copy of the file name.
                            val finalFileName = fileName
                            OkHttpUtil.downloadFileAsync(
                                imgUrl, runnable.activity.applicationContext.cacheDir.path,
                                object : OkHttpUtil.ResultCallback<String>() {

                                    // The path argument is ignored; the extra is rebuilt from
                                    // cacheDir and the URL's last segment.
                                    override fun onResponse(path: String?) {
                                        intent.putExtra(
                                            "BITMAP_CACHE_PATH",
                                            runnable.activity.applicationContext.cacheDir.path + "/" + finalFileName
                                        )
                                        runnable.activity.startActivity(intent)
                                        runnable.activity.findViewById<LinearLayout>(R.id.ll_loading).visibility = View.GONE
                                    }

                                    // A failed download only hides the overlay, and
                                    // AudienceActivity is not opened.
                                    override fun onError(request: Request?, e: java.lang.Exception?) {
                                        runnable.activity.findViewById<LinearLayout>(R.id.ll_loading).visibility = View.GONE
                                    }
                                })
                            // Returning here skips the final hide, so the overlay stays visible
                            // until the download callback runs.
                            return
                        }
                    } else {
                        runnable.activity.findViewById<LinearLayout>(R.id.ll_loading).visibility = View.GONE
                        runnable.activity.startActivity(intent)
                    }
                }
                "3" -> {
                    // From API 24 the text comes from the configuration context's resources; older
                    // versions use ChangeLanguageUtil.getString.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        ToastUtils.showShortToast(
                            ChangeLanguageUtil.getConfigurationContext().resources
                                .getString(R.string.aboutbegin_content)
                        )
                    } else {
                        ToastUtils.showShortToast(ChangeLanguageUtil.getString(R.string.aboutbegin_content))
                    }
                }
            }
        }
        // Every path reaches this line except the empty-user-id and download returns, so the
        // overlay is hidden even after startActivity.
        runnable.activity.findViewById<LinearLayout>(R.id.ll_loading).visibility = View.GONE
    }

    /**
     * A request failure hides the overlay without showing any message.
     */
    override fun onError(request: Request?, e: Exception?) {
        runnable.activity.findViewById<LinearLayout>(R.id.ll_loading).visibility = View.GONE
    }

}
