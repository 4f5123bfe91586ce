/*
 * Holds one replay entry with image URL, video URL and state. It acts as a MultiItemEntity, with
 * itemType set to HEAD or CONTENT, and is Parcelable, with itemType written last.
 */
package com.zalmerix.exhibition.model.bean

import android.os.Parcel
import android.os.Parcelable

import com.chad.library.adapter.base.entity.MultiItemEntity

data class ReplayList(
    var img_url: String,
    var video_url: String,
    var state: Int,
    override var itemType: Int = 0
) : MultiItemEntity, Parcelable {

    constructor() : this("", "", 0, 0)

    companion object {
        // Since itemType defaults to 0, new entries count as CONTENT unless set to HEAD.
        const val HEAD = 1
        const val CONTENT = 0

        @JvmField
        val CREATOR: Parcelable.Creator<ReplayList> = object : Parcelable.Creator<ReplayList> {
            // Reads two strings, then state, then itemType, in the order writeToParcel writes
            // them.
            override fun createFromParcel(parcel: Parcel) =
                ReplayList(parcel.readString()!!, parcel.readString()!!, parcel.readInt(), parcel.readInt())

            override fun newArray(size: Int) = arrayOfNulls<ReplayList>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(img_url)
        parcel.writeString(video_url)
        parcel.writeInt(state)
        parcel.writeInt(itemType)
    }
}
