/*
 * Supplier record that can pass through an Android Parcel; writeToParcel and the Parcel
 * constructor handle the four strings in the same order, so they must change together.
 */
package com.zalmerix.exhibition.model.bean

import android.os.Parcel
import android.os.Parcelable

data class SupplierInfoBean(
        /**id*/
        var id: String,
        var user_id: String,
        var name: String,
        var thumb_url: String
) : Parcelable {

        /**
         * A null read becomes an empty string.
         */
        constructor(parcel: Parcel):this(
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: ""
        )

        /**
         * Returns 0 because no file descriptors are written.
         */
        override fun describeContents(): Int {
                return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(id)
                parcel.writeString(user_id)
                parcel.writeString(name)
                parcel.writeString(thumb_url)
        }

        /**
         * Android finds this companion through the static CREATOR field to rebuild instances and
         * arrays.
         */
        companion object CREATOR : Parcelable.Creator<SupplierInfoBean> {
                override fun createFromParcel(parcel: Parcel): SupplierInfoBean {
                        return SupplierInfoBean(parcel)
                }

                override fun newArray(size: Int): Array<SupplierInfoBean?> {
                        return arrayOfNulls(size)
                }
        }

}
