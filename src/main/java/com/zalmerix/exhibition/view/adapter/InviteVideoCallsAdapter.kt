/*
 * Renders each FilterFriendList entry as an invite row. Glide loads a circle-cropped avatar from
 * touxiang, and first_name goes into tv_name.
 */
package com.zalmerix.exhibition.view.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmerix.exhibition.R
import com.zalmerix.exhibition.model.bean.FilterFriendList
import com.zalmerix.exhibition.viewmodel.utils.GlideCircleTransform

class InviteVideoCallsAdapter : BaseQuickAdapter<FilterFriendList, BaseViewHolder>(R.layout.item_invite_video_calls) {
    override fun convert(holder: BaseViewHolder, item: FilterFriendList) {
        // The loading drawable covers the wait, a null URL and a failed load alike.
        // DiskCacheStrategy.ALL keeps both the downloaded and the circle-cropped images on disk.
        val options = RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.loading)
                .fallback(R.drawable.loading) //url为空的时候,显示的图片
                .error(R.drawable.loading)
                .diskCacheStrategy(DiskCacheStrategy.ALL) //缓存策略
                .transform(GlideCircleTransform())
        Glide.with(context)
                .load(item.touxiang)
                .apply(options)
                .into(holder.getView<ImageView>(R.id.img_icon))
        holder.setText(R.id.tv_name,item.first_name)
    }
}
