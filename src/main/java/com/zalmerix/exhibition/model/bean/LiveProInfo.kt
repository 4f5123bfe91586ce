/*
 * Carries one product's id, names, thumbnail and two price strings inside an Android Parcel so it
 * can pass between components. writeToParcel writes the six strings in declaration order, and
 * Creator.createFromParcel reads them back in that same order, so both lists must change together.
 * CREATOR exposes a Creator as the static field the Parcelable framework looks up.
 */
package com.zalmerix.exhibition.model.bean

import android.os.Parcel
import android.os.Parcelable

data class LiveProInfo(
    val goods_id:String,
    val goods_name:String,
    val goods_name_sub:String,
    val goods_thumb:String,
    val market_price:String,
    val shop_price:String
):Parcelable {
    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(goods_id)
        dest.writeString(goods_name)


        dest.writeString(goods_name_sub)
        dest.writeString(goods_thumb)
        dest.writeString(market_price)
        dest.writeString(shop_price)

        //传递对象
    }

    //反序列化，把当前读到的数据序列化出来
    class Creator:Parcelable.Creator<LiveProInfo> {
        /**
         * Each !! throws NullPointerException if the parcel yields a null string.
         */
        override fun createFromParcel(source: Parcel): LiveProInfo {
            //按写入顺序依次读取各字段
            return LiveProInfo (
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
            )
        }

        /**
         * Every slot starts null; the framework fills them.
         */
        override fun newArray(size: Int): Array<LiveProInfo?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        //目的是创建当前类的静态常量
        @JvmField
        val CREATOR = Creator()
    }
}
