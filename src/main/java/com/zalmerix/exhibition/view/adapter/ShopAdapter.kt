/*
 * Binds LiveComPro goods to item_shop rows: the thumbnail is loaded with a centre crop and 6-unit
 * rounded corners, and the name and price are set as text.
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
import com.zalmerix.exhibition.viewmodel.common.utils.GlideRoundTransform

class ShopAdapter : BaseQuickAdapter<LiveComPro, BaseViewHolder>(R.layout.item_shop) {

    override fun convert(baseViewHolder: BaseViewHolder, liveComPro: LiveComPro) {

        // The loading drawable stands in while loading, for a null URL and on failure, and the
        // results are cached on disk.
        val options = RequestOptions()
            .centerCrop()
            .placeholder(R.drawable.loading)
            .fallback(R.drawable.loading)
            .error(R.drawable.loading)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .transform(GlideRoundTransform(context, 6))

        Glide.with(context).load(liveComPro.goods_thumb).apply(options).into(baseViewHolder.getView<ImageView>(R.id.img_icon))
        // The price is shown after a literal dollar sign, e.g. 12.50 becomes $12.50.
        baseViewHolder.setText(R.id.tv_name, liveComPro.goods_name).setText(R.id.tv_price, "$" + liveComPro.shop_price)
    }
}
