/*
 * Binds each UserBean to an item_line_user row: the avatar URL is loaded through Glide with a
 * circular crop, and the name goes into the text view.
 */
package com.zalmerix.exhibition.view.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmerix.exhibition.R
import com.zalmerix.exhibition.model.bean.UserBean
import com.zalmerix.exhibition.viewmodel.common.utils.TCGlideCircleTransform

class LineUserAdapter : BaseQuickAdapter<UserBean, BaseViewHolder>(R.layout.item_line_user) {

    override fun convert(baseViewHolder: BaseViewHolder, userBean: UserBean) {

        // The vector avatar placeholder stays visible until the image arrives.
        Glide.with(context).load(userBean.avatarUrl).placeholder(R.drawable.vector_drawable_avatar).transform(TCGlideCircleTransform()).into(baseViewHolder.getView<ImageView>(R.id.img_icon))
        baseViewHolder.setText(R.id.tv_user_name, userBean.name)

    }


}
