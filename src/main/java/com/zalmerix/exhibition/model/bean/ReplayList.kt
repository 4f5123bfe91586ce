package com.zalmerix.exhibition.model.bean

import android.os.Parcelable

import com.chad.library.adapter.base.entity.MultiItemEntity
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ReplayList(
    var img_url: String,
    var video_url: String,
    var state: Int,
    override var itemType: Int = 0
) : MultiItemEntity, Parcelable {

    /**
     * The no-argument constructor gives empty URLs, state 0 and itemType 0, which equals CONTENT.
     */
    constructor() : this("", "", 0, 0)

    /**
     * itemType takes HEAD or CONTENT, and the multi-type adapter uses it to choose a layout.
     */
    companion object {
        const val HEAD = 1
        const val CONTENT = 0
    }
}
