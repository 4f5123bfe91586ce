/*
 * Defines a live-stream record that can be shown in a multi-type list and passed between Android
 * components as a Parcel. writeToParcel writes its string fields, then the two nested lists, then
 * itemType. Creator.createFromParcel reads them back in exactly that order. Each list is written
 * as a count followed by its elements. Any change to the field order must be made on both sides,
 * or later reads pick up the wrong values.
 */
package com.zalmerix.exhibition.model.bean

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity

class LiveDet(val add_time:String, val caption:String, val cat_id:String, val city:String, val country:String
, val delayed_time:String, val district:String, val gid:String, val img_url:String, val is_best:String
, val is_hot:String,val is_open:String,var liveProList:List<LiveComPro>, val live_type:String, val open_time:String,val ordering:String,val pri_pwd:String
, val province:String, val rid:String, val stop_time:String, val subtitle:String, val title:String, val uid:String
, val up_num:String,val update_time:String, val video_url:String,val view_num:String,var live_theme: List<LiveThemeInfo>?,
                  override var itemType: Int = CHOOSE) : MultiItemEntity,Parcelable {

    companion object {
        /**
         * CREATE and CHOOSE are the itemType values; the primary constructor defaults to CHOOSE,
         * while the no-argument constructor passes 1, which is CREATE.
         */
        const val CREATE = 1
        const val CHOOSE  = 2

        @JvmField
        val CREATOR: Parcelable.Creator<LiveDet> = Creator()
    }
    /**
     * Gives an instance with every string empty, no products, a null theme list and itemType
     * CREATE.
     */
    constructor() : this("","","","","","","","","","","","", emptyList<LiveComPro>(),"","","","","","","","","",
        "","","", "","",null,1)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(add_time)
        parcel.writeString(caption)
        parcel.writeString(cat_id)
        parcel.writeString(city)
        parcel.writeString(country)
        parcel.writeString(delayed_time)
        parcel.writeString(district)
        parcel.writeString(gid)
        parcel.writeString(img_url)
        parcel.writeString(is_best)
        parcel.writeString(is_hot)
        parcel.writeString(is_open)
        // Writes the count first so the reader knows how many elements to rebuild; for two
        // products the Parcel holds 2 and then both product records.
        parcel.writeInt(liveProList.size)
        for (pro in liveProList) {
            // Each element writes its own fields inline; the reader depends on LiveComPro.CREATOR
            // consuming exactly what this call wrote.
            pro.writeToParcel(parcel,0)
        }
        parcel.writeString(live_type)
        parcel.writeString(open_time)
        parcel.writeString(ordering)
        parcel.writeString(pri_pwd)
        parcel.writeString(province)
        parcel.writeString(rid)
        parcel.writeString(stop_time)
        parcel.writeString(subtitle)
        parcel.writeString(title)
        parcel.writeString(uid)
        parcel.writeString(up_num)
        parcel.writeString(update_time)
        parcel.writeString(video_url)
        parcel.writeString(view_num)
        // a leading 1/0 marks whether the nullable theme list follows
        if (live_theme!=null){
            parcel.writeInt(1)
            // The size follows the marker only when the list is non-null, so a null list takes
            // just one int.
            parcel.writeInt(live_theme!!.size)
            for (theme in live_theme!!) {
                theme.writeToParcel(parcel,0)
            }
        }else{
            parcel.writeInt(0)
        }
        // itemType goes last, matching the final read in createFromParcel.
        parcel.writeInt(itemType)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<LiveDet> {
        /**
         * Reads fields in the same sequence writeToParcel wrote them; each !! asserts the string
         * is non-null, as the constructor's String parameters require.
         */
        override fun createFromParcel(parcel: Parcel): LiveDet {
            val add_time = parcel.readString()!!
            val caption = parcel.readString()!!
            val cat_id = parcel.readString()!!
            val city = parcel.readString()!!
            val country = parcel.readString()!!
            val delayed_time = parcel.readString()!!
            val district = parcel.readString()!!
            val gid = parcel.readString()!!
            val img_url = parcel.readString()!!
            val is_best = parcel.readString()!!
            val is_hot = parcel.readString()!!
            val is_open = parcel.readString()!!
            val iLiveProList  =  parcel.readInt()
            // Sized to the stored count; with a count of 2 the loop runs i=2 and i=1, adding two
            // products before stopping at 0.
            val liveProList = ArrayList<LiveComPro>(iLiveProList)
            val liveProListList = liveProList.apply {
                var i = iLiveProList
                while (i != 0) {
                    add(LiveComPro.CREATOR.createFromParcel(parcel))
                    i--
                }
            }
            val live_type = parcel.readString()!!
            val open_time = parcel.readString()!!
            val ordering = parcel.readString()!!
            val pri_pwd = parcel.readString()!!
            val province = parcel.readString()!!
            val rid = parcel.readString()!!
            val stop_time = parcel.readString()!!
            val subtitle = parcel.readString()!!
            val title = parcel.readString()!!
            val uid = parcel.readString()!!
            val up_num = parcel.readString()!!
            val update_time = parcel.readString()!!
            val video_url = parcel.readString()!!
            val view_num = parcel.readString()!!
            // A marker of 0 gives null, while a marker of 1 with a count of 0 gives an empty list,
            // so null and empty themes survive the round trip as distinct values.
            val live_theme = if (parcel.readInt()!=0){
                val iliveTheme = parcel.readInt()
                val liveTheme = ArrayList<LiveThemeInfo>(iliveTheme)
                liveTheme.apply {
                var i = iliveTheme
                while (i != 0) {
                    add(LiveThemeInfo.CREATOR.createFromParcel(parcel))
                    i--
                }
            }
            }else{
                null
            }


            // Restores the list view type, so a record created as CREATE is not reset to the
            // CHOOSE default.
            val itemType = parcel.readInt()
            return LiveDet(
                add_time,
                caption,
                cat_id,
                city,
                country,
                delayed_time,
                district,
                gid,
                img_url,
                is_best,
                is_hot,
                is_open,
                liveProListList,
                live_type,
                open_time,
                ordering,
                pri_pwd,
                province,
                rid,
                stop_time,
                subtitle,
                title,
                uid,
                up_num,
                update_time,
                video_url,
                view_num,
                live_theme,
                itemType)
        }

        /**
         * Supplies a null-filled array of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<LiveDet?> {
            return arrayOfNulls(size)
        }
    }

}
