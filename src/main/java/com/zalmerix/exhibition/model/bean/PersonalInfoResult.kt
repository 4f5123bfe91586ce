/*
 * Holds a user's profile fields and makes the object Parcelable. writeToParcel writes eight
 * strings, then country, then is_follow, and CREATOR reads them back in that same sequence, so
 * both sides must change together.
 */
package com.zalmerix.exhibition.model.bean

import android.os.Parcel
import android.os.Parcelable

data class PersonalInfoResult(var user_id: String,
                              var first_name: String,
                              var sex: String,
                              var touxiang: String,
                              var telephone: String,
                              var mobile_phone: String,
                              var fax: String,
                              var address: String,
                              var country: Country?,
                              var  is_follow:Int) :Parcelable{

    /**
     * The no-argument constructor sets every string to empty text, country to null and is_follow
     * to 0.
     */
    constructor() : this("", "", "", "", "", "", "", "", null,0)

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(user_id)
        parcel.writeString(first_name)
        parcel.writeString(sex)
        parcel.writeString(touxiang)
        parcel.writeString(telephone)
        parcel.writeString(mobile_phone)
        parcel.writeString(fax)
        parcel.writeString(address)
        // country may be null. Parcel records this, and readParcelable then returns null, which
        // the nullable property accepts.
        parcel.writeParcelable(country, flags)
        parcel.writeInt(is_follow)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PersonalInfoResult> = object : Parcelable.Creator<PersonalInfoResult> {
            // Any change to the read order here, or to the write order, moves values into the
            // wrong properties. Because the String properties are non-null, the !! checks pass for
            // parcels written by writeToParcel.
            override fun createFromParcel(parcel: Parcel) = PersonalInfoResult(
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readParcelable(Country::class.java.classLoader), parcel.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<PersonalInfoResult>(size)
        }
    }
}
