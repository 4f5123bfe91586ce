/*
 * Carries one product record as eleven strings and flattens it into an Android Parcel so it can
 * travel in an Intent or Bundle. writeToParcel writes the fields in declaration order, and the
 * private Parcel constructor reads them back in that same order through CREATOR.
 */
package com.zalmerix.exhibition.model.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Every field is a String, prices included. Both the raw and the formatted price forms travel side
 * by side unchanged.
 */
data class LiveProList(
    var goods_id: String,
    var cat_id: String,
    var goods_name: String,
    var goods_name_sub: String,
    var market_price: String,
    var shop_price: String,
    var goods_number: String,
    var goods_thumb: String,
    var cat_name: String,
    var market_price_format: String,
    var shop_price_format: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LiveProList> {
            override fun createFromParcel(parcel: Parcel): LiveProList {
                return LiveProList(parcel)
            }

            override fun newArray(size: Int): Array<LiveProList?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Each readString call takes the next value in sequence, so this list must match the write
     * order in writeToParcel field for field. The !! throws if a value comes back null.
     */
    private constructor(parcel: Parcel) : this(
        goods_id = parcel.readString()!!,
        cat_id = parcel.readString()!!,
        goods_name = parcel.readString()!!,
        goods_name_sub = parcel.readString()!!,
        market_price = parcel.readString()!!,
        shop_price = parcel.readString()!!,
        goods_number = parcel.readString()!!,
        goods_thumb = parcel.readString()!!,
        cat_name = parcel.readString()!!,
        market_price_format = parcel.readString()!!,
        shop_price_format = parcel.readString()!!
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Adding, removing or reordering a write here needs the same change in the Parcel constructor,
     * or every later field shifts into the wrong property.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(goods_id)
        dest.writeString(cat_id)
        dest.writeString(goods_name)
        dest.writeString(goods_name_sub)
        dest.writeString(market_price)
        dest.writeString(shop_price)
        dest.writeString(goods_number)
        dest.writeString(goods_thumb)
        dest.writeString(cat_name)
        dest.writeString(market_price_format)
        dest.writeString(shop_price_format)
    }
}
