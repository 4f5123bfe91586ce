/*
 * Holds one country record of four strings and makes it Parcelable, so it can be passed between
 * Android components. writeToParcel flattens the fields in declaration order, and Creator rebuilds
 * them in that same order.
 */
package com.zalmerix.exhibition.model.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * @describe(国家数据实体类)
 */
data class Country(
    var code: String = "", //国家码
    var class1: String = "",
    var title: String = "",   //中文名
    var en_title: String = "",     //英文名称
) : Parcelable {
    class Creator : Parcelable.Creator<Country> {
        override fun createFromParcel(parcel: Parcel): Country {
            // Reads the four strings back in the exact order writeToParcel wrote them, because a
            // Parcel is read by position, not by name.
            return Country(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<Country>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Country> = Creator()
    }

    override fun describeContents() = 0

    /**
     * If a field is added, it must be written here and read in createFromParcel at the same
     * position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(class1)
        parcel.writeString(title)
        parcel.writeString(en_title)
    }
}
