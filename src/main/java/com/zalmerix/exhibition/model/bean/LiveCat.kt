/*
 * Holds a category id and name and makes them Parcelable so they can travel through a Parcel.
 */
package com.zalmerix.exhibition.model.bean

import android.os.Parcel
import android.os.Parcelable

data class LiveCat(
    val cat_id: String,
    val cat_name: String
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cat_id)
        parcel.writeString(cat_name)
    }
    class Creator:Parcelable.Creator<LiveCat>{
        override fun newArray(size: Int): Array<LiveCat?> = arrayOfNulls(size)
        /**
         * Reads the two strings in the order writeToParcel wrote them, turning a null read into an
         * empty string.
         */
        override fun createFromParcel(parcel: Parcel): LiveCat =LiveCat(
            parcel.readString() ?: "",
            parcel
                .readString() ?: ""
        )
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LiveCat> = Creator()
    }
}
