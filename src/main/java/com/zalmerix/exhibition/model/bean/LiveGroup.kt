/*
 * Holds a four-string group entry that is passed through Android Parcels, written and read field
 * by field in declaration order. As a data class, it compares equal on all four fields.
 */
package com.zalmerix.exhibition.model.bean

import android.os.Parcel
import android.os.Parcelable

data class LiveGroup(val caption:String,val gid:String,val is_open:String,val title:String):Parcelable {
    constructor() : this("", "", "", "")

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(caption)
        parcel.writeString(gid)
        parcel.writeString(is_open)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }
    /**
     * String conversion yields only the title, so any caller that turns the group into text sees
     * just its title.
     */
    override fun toString(): String {
        return "$title"
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LiveGroup> = Creator()
    }

    class Creator : Parcelable.Creator<LiveGroup> {
        override fun createFromParcel(parcel: Parcel): LiveGroup {
            // Kotlin evaluates arguments left to right, so the four reads fill caption, gid,
            // is_open and title in the order writeToParcel wrote them.
            return LiveGroup(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<LiveGroup?> {
            return arrayOfNulls(size)
        }
    }

}
