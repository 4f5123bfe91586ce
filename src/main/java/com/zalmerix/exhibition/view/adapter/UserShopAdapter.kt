/*
 * Binds LiveComPro goods to item_user_shop rows with a rounded thumbnail, a name and a price. Only
 * the row at layout position 0 gets a visible, started VideoPlayingView. Taps on tv_choose are
 * registered as child clicks at construction, so the adapter's child-click listener receives them.
 */
package com.zalmerix.exhibition.view.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmerix.exhibition.R
import com.zalmerix.exhibition.model.bean.LiveComPro
import com.zalmerix.exhibition.view.widget.VideoPlayingView
import com.zalmerix.exhibition.viewmodel.common.utils.GlideRoundTransform

class UserShopAdapter : BaseQuickAdapter<LiveComPro, BaseViewHolder>(R.layout.item_user_shop) {

    init {
        addChildClickViewIds(R.id.tv_choose)
    }

    override fun convert(baseViewHolder: BaseViewHolder, liveComPro: LiveComPro) {

        val options = RequestOptions()
            .centerCrop()
            .placeholder(R.drawable.loading)
            .fallback(R.drawable.loading)
            .error(R.drawable.loading)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .transform(GlideRoundTransform(context, 6))

        Glide.with(context).load(liveComPro.goods_thumb).apply(options).into(baseViewHolder.getView<ImageView>(R.id.img_icon))
        // Unlike the shop lists, the price goes in without a currency prefix.
        baseViewHolder.setText(R.id.tv_name, liveComPro.goods_name).setText(R.id.tv_price, liveComPro.shop_price)

        val video = baseViewHolder.getView<VideoPlayingView>(R.id.video_playing_icon)

        // Both branches set the indicator because holders are reused, so a row that moves away
        // from position 0 is stopped and hidden.
        if (baseViewHolder.layoutPosition == 0) {
            video.start()
            baseViewHolder.setGone(R.id.video_playing_icon, false)
        } else {
            video.stop()
            baseViewHolder.setGone(R.id.video_playing_icon, true)
        }
    }
}
