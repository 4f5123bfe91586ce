/*
 * Handles the update-check response for MainActivity. When status is "1" and
 * Utils.checkVersionLocalApk returns false, it shows EnterVersionMoreDialog. When isToast is set,
 * it also shows the server's message for a successful response, whatever the status.
 */
package com.zalmerix.exhibition.view.activity

import android.view.View
import android.widget.LinearLayout

import com.zalmerix.exhibition.R
import com.zalmerix.exhibition.model.bean.PackageDetection
import com.zalmerix.exhibition.view.widget.EnterVersionMoreDialog
import com.zalmerix.exhibition.viewmodel.liveroom.roomutil.http.OkHttpUtil
import com.zalmerix.exhibition.viewmodel.utils.LogUtil
import com.zalmerix.exhibition.viewmodel.utils.ToastUtils
import com.zalmerix.exhibition.viewmodel.utils.Utils

import okhttp3.Request

internal class VersionCheckCallback internal constructor(
    private val activity: MainActivity,
    private val isToast: Boolean
) : OkHttpUtil.ResultCallback<PackageDetection>() {

    override fun onResponse(packageDetection: PackageDetection?) {
        if (packageDetection != null && packageDetection.error == 0) {
            if ("1" == packageDetection.status) {
                LogUtil.logD("debug,check", Utils.getVersionInfo().versionName + ",need update")
                // A true result returns early, so neither the dialog nor the isToast message
                // appears.
                if (Utils.checkVersionLocalApk(activity)) {
                    return
                }
                val enterVersionMoreDialog = EnterVersionMoreDialog.newInstance(packageDetection)
                // If newInstance returns null, no dialog is shown; otherwise the dialog is tagged
                // with the activity's TAG.
                enterVersionMoreDialog?.show(activity.supportFragmentManager, activity.TAG)
            }
            // This runs for any successful response, including a status other than "1", as long as
            // the message is non-empty.
            if (isToast) {
                if (!packageDetection.message.isNullOrEmpty())
                    ToastUtils.showCenterLongToast(packageDetection.message)
            }
        } else {
            // A null or error response is only logged, and the loading overlay is left unchanged.
            LogUtil.logD("debug,check", "null")
        }

    }

    /**
     * A request failure hides the loading overlay without any message, even when isToast is set.
     */
    override fun onError(request: Request?, e: Exception?) {
        val linearLayout = activity.findViewById<LinearLayout>(R.id.ll_loading)
        linearLayout.visibility = View.GONE
    }
}
