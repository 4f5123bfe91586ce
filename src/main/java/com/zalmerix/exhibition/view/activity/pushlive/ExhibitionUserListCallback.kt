/*
 * Handles the reply to the exhibition user list request. On a successful reply that has entries,
 * it puts a fresh adapter on the activity, attaches it to the customer service list, fills it and
 * routes row taps to the popup listener. Request errors are ignored.
 */
package com.zalmerix.exhibition.view.activity.pushlive

import androidx.recyclerview.widget.RecyclerView

import com.zalmerix.exhibition.R
import com.zalmerix.exhibition.model.bean.ExhibttionUserListBean
import com.zalmerix.exhibition.view.adapter.ExhibitionUserAdapter
import com.zalmerix.exhibition.viewmodel.liveroom.roomutil.http.OkHttpUtil

import okhttp3.Request

class ExhibitionUserListCallback(val activity: AudienceActivity) :
    OkHttpUtil.ResultCallback<ExhibttionUserListBean?>() {
    override fun onError(request: Request?, e: Exception?) {
    }

    override fun onResponse(response: ExhibttionUserListBean?) {
        // Only error code 0 with at least one entry counts; any other reply leaves the current
        // list untouched.
        if (response != null && response.error == 0 && response.result != null && response.result.size > 0) {
            activity.exhibitionUserAdapter = ExhibitionUserAdapter()
            activity.findViewById<RecyclerView>(R.id.rv_customer_service).setAdapter(activity.exhibitionUserAdapter)
            activity.exhibitionUserAdapter?.setNewInstance(response.result)
            // The listener keeps this callback so the popup can reach the activity.
            activity.exhibitionUserAdapter?.setOnItemClickListener(
                ExhibitionUserItemClickListener(this@ExhibitionUserListCallback))
        }
    }
}
