/*
 * Shows a replay list that mixes a header row with content rows, and each item's type picks the
 * layout registered in init. Content rows hide the playing indicator and load the item's image
 * with rounded corners. They choose a grey or red rounded background from item.state. The header
 * row shows only the history title string.
 */
package com.zalmerix.exhibition.view.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmerix.exhibition.R
import com.zalmerix.exhibition.model.bean.ReplayList
import com.zalmerix.exhibition.view.widget.VideoPlayingView
import com.zalmerix.exhibition.viewmodel.common.utils.GlideRoundTransform

class DisplayAdapter : BaseMultiItemQuickAdapter<ReplayList, BaseViewHolder>() {
    init {
        addItemType(ReplayList.CONTENT, R.layout.item_snippet)
        addItemType(ReplayList.HEAD, R.layout.header_splice)
    }

    override fun convert(holder: BaseViewHolder, item: ReplayList) {
        // The view type is found by looking up the item's position in data and asking for the type
        // at that position.
        when (getItemViewType(getItemPosition(item))) {
            ReplayList.CONTENT -> {
                holder.getView<VideoPlayingView>(R.id.video_playing_icon).visibility = View.GONE
                val requestOptions = RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.loading)
                    .fallback(R.drawable.loading) //url为空的时候,显示的图片
                    .error(R.drawable.loading)
                    .diskCacheStrategy(DiskCacheStrategy.ALL) //缓存策略
                    .transform(GlideRoundTransform(context, 5))

                val ivIcon = holder.getView<ImageView>(R.id.img_icon)
                // Only states 0 and 1 load the image. Both use the same request and differ only in
                // the background drawable behind it.
                when (item.state) {
                    0 -> {
                        ivIcon.setBackgroundResource(R.drawable.bg_circ_rec_grey)
                        Glide.with(context)
                            .load(item.img_url)
                            .apply(requestOptions)
                            .into(ivIcon)
                    }
                    1 -> {
                        ivIcon.setBackgroundResource(R.drawable.bg_circ_rec_red)
                        Glide.with(context)
                            .load(item.img_url)
                            .apply(requestOptions)
                            .into(ivIcon)
                    }
                }


            }
            ReplayList.HEAD -> {
                holder.getView<TextView>(R.id.tv_head).text = context.resources.getString(R.string.history_video)
            }
        }
    }
}
