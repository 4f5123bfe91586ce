/*
 * Carries a room-list response made of status fields and a nested Result, and flattens it into a
 * Parcel field by field.
 */
package com.zalmerix.exhibition.model.bean

import android.os.Parcel
import android.os.Parcelable

data class RoomListBean(
    val error: Int,
    val message: String,
    val power: Int,
    val result: Result,
    val msgType: String,
    val code: Int,
    val msg: String,
    val moreMsg: String
): Parcelable{

    /**
     * The field order here, including the inline Result block, is the order createFromParcel must
     * read, so changing one side breaks the other.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel!!.writeInt(error)
        parcel!!.writeString(message)
        parcel!!.writeInt(power)
        result.writeToParcel(parcel,0)
        parcel!!.writeString(msgType)
        parcel!!.writeInt(code)
        parcel!!.writeString(msg)
        parcel!!.writeString(moreMsg)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }

    class Creator: Parcelable.Creator<RoomListBean> {
        override fun createFromParcel(parcel: Parcel): RoomListBean {
            // Constructor arguments are evaluated left to right, so the reads follow the write
            // order; each readString()!! throws if that slot holds null.
            return RoomListBean(
                parcel.readInt()!!,
                parcel.readString()!!,
                parcel.readInt()!!,
                Result.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readInt()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<RoomListBean?> {
            return arrayOfNulls(size)
        }

    }
}
