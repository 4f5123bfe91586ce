/*
 * Fills the same item_shop row layout as ShopAdapter, here from LiveProList entries: a rounded,
 * centre-cropped thumbnail plus name and price.
 */
package com.zalmerix.exhibition.view.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmerix.exhibition.R
import com.zalmerix.exhibition.model.bean.LiveProList
import com.zalmerix.exhibition.viewmodel.common.utils.GlideRoundTransform

class ShopFansAdapter : BaseQuickAdapter<LiveProList, BaseViewHolder>(R.layout.item_shop) {

    override fun convert(baseViewHolder: BaseViewHolder, liveProList: LiveProList) {

        // Placeholder, fallback and error all use the loading drawable, so a null or broken
        // thumbnail URL still leaves the image slot filled.
        val options = RequestOptions()
            .centerCrop()
            .placeholder(R.drawable.loading)
            .fallback(R.drawable.loading)
            .error(R.drawable.loading)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .transform(GlideRoundTransform(context, 6))

        Glide.with(context).load(liveProList.goods_thumb).apply(options).into(baseViewHolder.getView<ImageView>(R.id.img_icon))
        // shop_price is concatenated after a dollar sign with no number formatting.
        baseViewHolder.setText(R.id.tv_name, liveProList.goods_name).setText(R.id.tv_price, "$" + liveProList.shop_price)
    }
}
