/*
 * Holds one theme entry, with English variants of its text and image, for a multi-type list and
 * for Parcel transport. Nine strings go to the Parcel first, then three ints for the checked flag,
 * state and itemType, and the Parcel constructor reads them in that same sequence.
 */
package com.zalmerix.exhibition.model.bean

import android.os.Parcel
import android.os.Parcelable

import com.chad.library.adapter.base.entity.MultiItemEntity

data class LiveThemeInfo(
    val id: String, val title: String, val title__en: String, val subtitle: String,
    val subtitle__en: String, val img_url: String, val img_url__en: String,
    val is_open: String, val add_time: String, var isChecked: Boolean = false,var state: Int = 0, override var itemType: Int = CONTENT
) :
        Parcelable, MultiItemEntity {
    companion object {
        /**
         * These are itemType values that tell a header row apart from a content row in the
         * adapter.
         */
        const val CONTENT = 0
        const val HEAD = 1
        @JvmField
        val CREATOR = object : Parcelable.Creator<LiveThemeInfo> {
            override fun createFromParcel(parcel: Parcel): LiveThemeInfo {
                return LiveThemeInfo(parcel)
            }

            override fun newArray(size: Int): Array<LiveThemeInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Builds a blank placeholder with every string empty, unchecked, state 0 and itemType 0, which
     * equals CONTENT.
     */
    constructor() : this(
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        false,
        0,
        0
    )

    /**
     * The checked flag comes back from an int: any nonzero value gives true, so the 1 written for
     * true restores it.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(title__en)
        dest.writeString(subtitle)
        dest.writeString(subtitle__en)
        dest.writeString(img_url)
        dest.writeString(img_url__en)
        dest.writeString(is_open)
        dest.writeString(add_time)
        // Booleans are stored as an int here, 1 for true and 0 for false, to match the != 0 read
        // in the Parcel constructor.
        dest.writeInt(if (isChecked) 1 else 0)
        dest.writeInt(state)
        dest.writeInt(itemType)
    }

    override fun describeContents(): Int {
        return 0
    }
}
