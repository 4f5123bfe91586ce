/*
 * Packs five lists of live-related records into an Android Parcel and rebuilds them from one.
 * writeToParcel writes each list in declaration order as its size followed by every element, each
 * written by that element's own writeToParcel. Creator.createFromParcel reads the same sequence
 * back, building each element through its type's CREATOR, so the list order in both methods must
 * stay identical. RoomListBean embeds this layout inside its own parcel data.
 */
package com.zalmerix.exhibition.model.bean

import android.os.Parcel
import android.os.Parcelable

data class Result(
    val liveCatList: List<LiveCat>,
    val liveComProList: List<LiveComPro>,
    val liveDetList: List<LiveDet>,
    val liveGroupList: MutableList<LiveGroup>,
    val liveThemeInfo: MutableList<LiveThemeInfo>
): Parcelable{
    companion object{
        @JvmField
        val CREATOR=Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count prefix tells the reader how many elements follow; an empty list writes only 0.
        parcel!!.writeInt(liveCatList.size)
        for(model in liveCatList){
            model!!.writeToParcel(parcel,0)
        }
        parcel!!.writeInt(liveComProList.size)
        for(model in liveComProList){
            model!!.writeToParcel(parcel,0)
        }
        parcel!!.writeInt(liveDetList.size)
        for(model in liveDetList){
            model!!.writeToParcel(parcel,0)
        }
        parcel!!.writeInt(liveGroupList.size)
        for(model in liveGroupList){
            model!!.writeToParcel(parcel,0)
        }
        parcel!!.writeInt(liveThemeInfo.size)
        for(model in liveThemeInfo){
            model!!.writeToParcel(parcel,0)
        }
    }


    class Creator:Parcelable.Creator<Result>{

        override fun createFromParcel(parcel: Parcel): Result {
            // Each list is read with the count and in the order the writer used, e.g. size 3 reads
            // three LiveCat records before the next count.
            var size = parcel!!.readInt()
            var resultCatList:MutableList<LiveCat> = ArrayList(size)
            // Counting down from size to 1 runs exactly size times; for size 0 the range is empty
            // and nothing is read.
            for(i in size downTo 1){
                resultCatList!!.add(LiveCat.CREATOR.createFromParcel(parcel!!))
            }
            size = parcel!!.readInt()
            var resultComProList:MutableList<LiveComPro> = ArrayList(size)
            for(i in size downTo 1){
                resultComProList.add(LiveComPro.CREATOR.createFromParcel(parcel!!))
            }
            size = parcel!!.readInt()
            var resultDetList:MutableList<LiveDet> = ArrayList(size)
            for(i in size downTo 1){
                resultDetList.add(LiveDet.CREATOR.createFromParcel(parcel!!))
            }
            size = parcel!!.readInt()
            var resultGroupList:MutableList<LiveGroup> = ArrayList(size)
            for(i in size downTo 1){
                resultGroupList.add(LiveGroup.CREATOR.createFromParcel(parcel!!))
            }
            size = parcel!!.readInt()
            var resultThemeList:MutableList<LiveThemeInfo> = ArrayList(size)
            for(i in size downTo 1){
                resultThemeList.add(LiveThemeInfo.CREATOR.createFromParcel(parcel!!))
            }
            return Result(resultCatList,resultComProList,resultDetList,resultGroupList,resultThemeList)
        }

        override fun newArray(size: Int): Array<Result?> {
            return arrayOfNulls(size)
        }

    }

}
