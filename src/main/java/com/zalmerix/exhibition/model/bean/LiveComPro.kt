/*
 * Holds one product's id, names, thumbnail and two prices plus a mutable checked flag, and writes
 * and reads them through a Parcel in a fixed field order.
 */
package com.zalmerix.exhibition.model.bean

import android.os.Parcel
import android.os.Parcelable

data class LiveComPro(
val goods_id: String,
val goods_name: String,
val goods_name_sub: String,
val goods_thumb: String,
val market_price: String,
val shop_price: String,
var isChecked: Boolean =false
):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(goods_id)
        parcel.writeString(goods_name)
        parcel.writeString(goods_name_sub)
        parcel.writeString(goods_thumb)
        parcel.writeString(market_price)
        parcel.writeString(shop_price)
        // Stored as an int, 1 for true and 0 for false; createFromParcel maps any nonzero value
        // back to true.
        parcel.writeInt(if (isChecked) 1 else 0)
    }
    class Creator:Parcelable.Creator<LiveComPro>{
        override fun newArray(size: Int): Array<LiveComPro?> = arrayOfNulls(size)

        /**
         * Reads the six strings in write order, replacing nulls with empty strings, then reads the
         * checked int last.
         */
        override fun createFromParcel(parcel: Parcel): LiveComPro =LiveComPro(
            parcel.readString() ?: "", parcel
                .readString() ?: "", parcel
                .readString() ?: "", parcel
                .readString() ?: "", parcel
                .readString() ?: "", parcel
                .readString() ?: "", parcel.readInt()!=0
        )
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LiveComPro> = Creator()
    }
}
