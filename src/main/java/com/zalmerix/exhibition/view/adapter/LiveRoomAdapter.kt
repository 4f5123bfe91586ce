/*
 * Renders LiveDet items in two row types, each mapped to a layout at construction so the
 * multi-item base adapter can inflate the right one. Only CHOOSE rows are filled in here: title
 * and caption with fallback strings, a formatted open time, a rounded cover image and a private
 * badge.
 */
package com.zalmerix.exhibition.view.adapter

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmerix.exhibition.R
import com.zalmerix.exhibition.model.bean.LiveDet
import com.zalmerix.exhibition.viewmodel.common.utils.GlideRoundTransform

import java.text.SimpleDateFormat
import java.util.Date

class LiveRoomAdapter(private var systemDate: Date) : BaseMultiItemQuickAdapter<LiveDet, BaseViewHolder>(null) {

    init {
        addItemType(LiveDet.CHOOSE, R.layout.item_live_choose)
        addItemType(LiveDet.CREATE, R.layout.item_live_create)
    }

    override fun convert(baseViewHolder: BaseViewHolder, item: LiveDet) {

        // The view type is looked up from the item's position in the adapter's data, so CREATE
        // rows fall through and keep their layout as inflated.
        when (getItemViewType(getItemPosition(item))) {
            LiveDet.CHOOSE -> {
                val title = if (!TextUtils.isEmpty(item.title)) {
                    item.title
                } else {
                    context.getResources().getString(R.string.anonymous)
                }
                val caption = if (!TextUtils.isEmpty(item.caption)) {
                    item.caption
                } else {
                    context.getResources().getString(R.string.unknown)
                }
                baseViewHolder.setText(R.id.tv_name, title).setText(R.id.tv_introduction, caption)
                var time = baseViewHolder.getView<TextView>(R.id.tv_time)

                var formCurCreateTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                // open_time is read as seconds and scaled to milliseconds: "60" becomes 60000,
                // which is shown as one minute past the epoch in the default time zone. Empty text
                // falls back to 0, and non-numeric text makes toLong throw.
                var curCreatedTime = if (TextUtils.isEmpty(item.open_time)) 0L else item.open_time.toLong() * 1000

                time.text = formCurCreateTime.format(Date(curCreatedTime))

                val options = RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.loading)
                    .fallback(R.drawable.loading)
                    .error(R.drawable.loading)
                    .transform(GlideRoundTransform(context, 4))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)

                Glide.with(context).load(item.img_url).apply(options).into(baseViewHolder.getView<ImageView>(R.id.img_icon))
                // Only the exact string "false" hides the private badge; any other value, null
                // included, shows it.
                if (item.pri_pwd == "false") {
                    baseViewHolder.setGone(R.id.tv_private, true)
                } else {
                    baseViewHolder.setGone(R.id.tv_private, false)
                }
            }
        }

    }
}
