/*
 * Renders LiveThemeInfo items either as a header_splice header or as an item_snippet thumbnail,
 * with the view type mapped to a layout at construction. Only content rows are bound: the image
 * gets a rounded centre crop, and the item's state chooses the background frame, whether the
 * VideoPlayingView runs, and whether the image is tinted.
 */
package com.zalmerix.exhibition.view.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmerix.exhibition.R
import com.zalmerix.exhibition.model.bean.LiveThemeInfo
import com.zalmerix.exhibition.view.widget.VideoPlayingView
import com.zalmerix.exhibition.viewmodel.common.utils.GlideRoundTransform

import jp.wasabeef.glide.transformations.ColorFilterTransformation

class SnippetAdapter : BaseMultiItemQuickAdapter<LiveThemeInfo, BaseViewHolder>(null) {

    init {
        addItemType(LiveThemeInfo.CONTENT, R.layout.item_snippet)
        addItemType(LiveThemeInfo.HEAD, R.layout.header_splice)
    }

    override fun convert(baseViewHolder: BaseViewHolder, s: LiveThemeInfo) {

        // HEAD rows fall through the when and keep their layout as inflated.
        when (getItemViewType(getItemPosition(s))) {
            LiveThemeInfo.CONTENT -> {
                val options = RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.loading)
                    .fallback(R.drawable.loading)
                    .error(R.drawable.loading)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(GlideRoundTransform(context, 5))
                val img = baseViewHolder.getView<ImageView>(R.id.img_icon)
                val videoPlaying = baseViewHolder.getView<VideoPlayingView>(R.id.video_playing_icon)
                // state 0 and 1 show the thumbnail normally; any other state dims it
                if (s.state == 0) {
                    // Hiding the indicator is paired with stop(), so a recycled row that last
                    // showed state 1 has its indicator stopped as well as hidden.
                    videoPlaying.visibility = View.GONE
                    videoPlaying.stop()
                    img.setBackgroundResource(R.drawable.bg_circ_rec_grey)
                    Glide.with(context).load(s.img_url).apply(options).into(img)
                } else if (s.state == 1) {
                    // State 1 is the only case that shows and starts the indicator, and the only
                    // one that uses the red frame.
                    videoPlaying.visibility = View.VISIBLE
                    videoPlaying.start()
                    img.setBackgroundResource(R.drawable.bg_circ_rec_red)
                    Glide.with(context).load(s.img_url).apply(options).into(img)
                } else {
                    videoPlaying.visibility = View.GONE
                    videoPlaying.stop()
                    img.setBackgroundResource(R.drawable.bg_circ_rec_transparent)
                    // A ColorFilterTransformation is added to the request after the shared
                    // options, and the frame becomes transparent instead of grey or red.
                    Glide.with(context).load(s.img_url).apply(options).transform(ColorFilterTransformation(Color.parseColor("#88000000"))).into(img)
                }
            }
        }


    }

}
