/*
 * Fills each row with the entry's name and its code after a plus sign.
 */
package com.zalmerix.exhibition.view.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmerix.exhibition.R
import com.zalmerix.exhibition.model.bean.SortModelBean

class InternationCodeAdapter : BaseQuickAdapter<SortModelBean, BaseViewHolder>(R.layout.item_internation_code) {
    override fun convert(holder: BaseViewHolder, item: SortModelBean) {
        holder.getView<TextView>(R.id.tv_name).text = item.name
        // A code of 7 displays as +7.
        holder.getView<TextView>(R.id.tv_code).text = "+${item.code}"
    }
}
