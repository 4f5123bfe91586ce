/*
 * Opens a customer service popup for a tapped row of the exhibition user list, shown to the left
 * of the tapped view and tied to the activity held by the installing list callback.
 */
package com.zalmerix.exhibition.view.activity.pushlive

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.zalmerix.exhibition.model.bean.ResultExhibttionUserBean
import com.zalmerix.exhibition.view.widget.CustomerServicePopupWindow

class ExhibitionUserItemClickListener(private val listCallback: ExhibitionUserListCallback) :
    OnItemClickListener {
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val serviceWindow = CustomerServicePopupWindow(
            listCallback.activity,
            adapter.data[position] as ResultExhibttionUserBean
        )
        serviceWindow.showAsDropLeft(view)
    }
}
