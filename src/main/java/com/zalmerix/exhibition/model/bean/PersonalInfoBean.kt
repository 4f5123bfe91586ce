/*
 * Wraps an error code, a message and an optional PersonalInfoResult, and parcels them so that the
 * nullable result survives: a flag int precedes it, and Creator reads that flag to decide whether
 * to rebuild the nested result.
 */
package com.zalmerix.exhibition.model.bean

import android.os.Parcel
import android.os.Parcelable

/**
 *@功能描述 个人信息 实体
 */
data class PersonalInfoBean(
    var error: Int,
    var message: String,
    var result: PersonalInfoResult?
) : Parcelable {

    /**
     * No-arg constructor gives error 0, an empty message and no result.
     */
    constructor() : this(0, "", null)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(error)
        parcel.writeString(message)
        // 1 marks a present result, 0 a missing one
        val result = this.result
        if (result != null) {
            parcel.writeInt(1)
            result.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PersonalInfoBean> {
        override fun createFromParcel(parcel: Parcel): PersonalInfoBean {
            // Arguments are read in write order; the flag int is consumed before any nested
            // result.
            return PersonalInfoBean(
                parcel.readInt(),
                parcel.readString()!!,
                if (parcel.readInt() != 0) PersonalInfoResult.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<PersonalInfoBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PersonalInfoBean> = Creator()
    }
}
