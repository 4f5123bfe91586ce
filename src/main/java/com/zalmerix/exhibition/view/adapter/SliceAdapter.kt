/*
 * Shows LiveThemeInfo items as item_choose_snippet tiles, each with a centre-cropped image and a
 * check overlay whose visibility follows the item's isChecked flag.
 */
package com.zalmerix.exhibition.view.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmerix.exhibition.R
import com.zalmerix.exhibition.model.bean.LiveThemeInfo

class SliceAdapter : BaseQuickAdapter<LiveThemeInfo, BaseViewHolder>(R.layout.item_choose_snippet) {

    override fun convert(holder: BaseViewHolder, item: LiveThemeInfo) {
        val options = RequestOptions()
            .centerCrop()
            .placeholder(R.drawable.loading)
            .fallback(R.drawable.loading)
            .error(R.drawable.loading)
            .diskCacheStrategy(DiskCacheStrategy.ALL)

        Glide.with(context).load(item.img_url).apply(options).into(holder.getView<ImageView>(R.id.img_icon))
        // Both branches set visibility because row views are recycled. Setting it in only one case
        // would leave a stale check mark from an earlier item.
        if (item.isChecked) {
            holder.setGone(R.id.cl_check, false)
        } else {
            holder.setGone(R.id.cl_check, true)
        }
    }
}
