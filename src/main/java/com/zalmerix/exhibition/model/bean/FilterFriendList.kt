/*
 * Carries one friend entry of seven string fields and makes it Parcelable, so it can be passed
 * between Android components. writeToParcel flattens the fields in declaration order, and Creator
 * reads them back in that same order.
 */
package com.zalmerix.exhibition.model.bean

import android.os.Parcel
import android.os.Parcelable

data class FilterFriendList(
    val user_id: String,
    val first_name: String,
    val user_name: String,
    val mobile_phone: String,
    val touxiang: String,
    val fensi_num: String,
    val follow_num: String
) : Parcelable {
    class Creator : Parcelable.Creator<FilterFriendList> {
        override fun createFromParcel(parcel: Parcel): FilterFriendList {
            // All seven fields are strings, so swapping two reads here would not fail. It would
            // only put values into the wrong fields, without any error.
            return FilterFriendList(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<FilterFriendList>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterFriendList> = Creator()
    }

    override fun describeContents() = 0

    /**
     * Order must stay in step with createFromParcel. A new field needs a matching line in both
     * places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(user_id)
        parcel.writeString(first_name)
        parcel.writeString(user_name)
        parcel.writeString(mobile_phone)
        parcel.writeString(touxiang)
        parcel.writeString(fensi_num)
        parcel.writeString(follow_num)
    }
}
