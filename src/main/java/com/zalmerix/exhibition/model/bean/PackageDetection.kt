/*
 * Carries the result of a package version check as a Parcelable; writeToParcel writes the five
 * constructor values in order and Creator reads them back in that same order.
 */
package com.zalmerix.exhibition.model.bean

import android.os.Parcel
import android.os.Parcelable

/**
 *@功能描述 安装包版本检测
 */
data class PackageDetection(
    var error: Int,
    var message: String,
    var status: String,
    var Download: String,
    var versionIntroduce:String
):Parcelable{

    /**
     * Keep this order in step with createFromParcel, or values land in the wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(error)
        parcel.writeString(message)
        parcel.writeString(status)
        parcel.writeString(Download)
        parcel.writeString(versionIntroduce)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PackageDetection> {
        override fun createFromParcel(parcel: Parcel): PackageDetection {
            return PackageDetection(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PackageDetection?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PackageDetection> = Creator()
    }

}
