/*
 * Carries one live-room detail record between Android components by flattening it into a Parcel
 * and rebuilding it in the same field order. writeToParcel writes fourteen strings, then the
 * video_time map as a count followed by key/value pairs, then six more strings, the nested
 * supplier bean, three counted lists of nested beans, and the share URL last.
 * CREATOR.createFromParcel reads the values back in exactly that sequence to fill the constructor.
 * The parcel's read position is the only shared state, so the writer and the reader must always
 * change together.
 */
package com.zalmerix.exhibition.model.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * The constructor parameter order fixes the read order in createFromParcel, so adding or moving a
 * property means matching edits in both createFromParcel and writeToParcel.
 */
data class LiveDetListBean(
    var rid: String,
    var uid: String,
    var gid: String,
    var is_live: String,
    var is_display: String,
    var cat_id: String,
    var tid: String,
    var title: String,
    var subtitle: String,
    var caption: String,
    var open_time: String,
    var img_url: String,
    var live_type: String,
    var pri_pwd: String,
    var video_time: HashMap<String, String>,
    var now_time: String,
    var g_title: String,
    var now_time_format: String,
    var open_time_format: String,
    var add_time_format: String,
    var is_follow: String,
    var supplier_info: SupplierInfoBean,
    var live_theme: MutableList<LiveThemeInfo>,
    var liveProList: MutableList<LiveProList>,
    var replayList: MutableList<ReplayList>,
    var app_share_url: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LiveDetListBean> =
            object : Parcelable.Creator<LiveDetListBean> {
                override fun createFromParcel(parcel: Parcel): LiveDetListBean {
                    // Kotlin evaluates arguments left to right, so each read takes the next value
                    // writeToParcel wrote, and a string read with !! throws if the parcel holds
                    // null there.
                    return LiveDetListBean(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt().let { size ->
                            HashMap<String, String>(size).apply {
                                // This reads exactly size pairs, so a count of 2 consumes four
                                // strings before now_time is read.
                                repeat(size) {
                                    // The key is read before the value, which matches the
                                    // key-then-value order of the writes.
                                    put(parcel.readString()!!,parcel.readString()!!)
                                }
                            }
                        },
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        SupplierInfoBean.CREATOR.createFromParcel(parcel),
                        parcel.readInt().let { size ->
                            ArrayList<LiveThemeInfo>(size).apply {
                                repeat(size) {
                                    // Each nested item reads only as many values as its own
                                    // writeToParcel wrote, which keeps the following list aligned.
                                    add(LiveThemeInfo.CREATOR.createFromParcel(parcel))
                                }
                            }
                        },
                        parcel.readInt().let { size ->
                            ArrayList<LiveProList>(size).apply {
                                repeat(size) {
                                    add(LiveProList.CREATOR.createFromParcel(parcel))
                                }
                            }
                        },
                        parcel.readInt().let { size ->
                            ArrayList<ReplayList>(size).apply {
                                repeat(size) {
                                    add(ReplayList.CREATOR.createFromParcel(parcel))
                                }
                            }
                        },
                        parcel.readString()!!
                    )
                }

                // The framework uses this to allocate arrays of this type, which start filled with
                // nulls.
                override fun newArray(size: Int): Array<LiveDetListBean?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        // A value of 0 declares no file descriptors among the contents.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(rid)
        parcel.writeString(uid)
        parcel.writeString(gid)
        parcel.writeString(is_live)
        parcel.writeString(is_display)
        parcel.writeString(cat_id)
        parcel.writeString(tid)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(caption)
        parcel.writeString(open_time)
        parcel.writeString(img_url)
        parcel.writeString(live_type)
        parcel.writeString(pri_pwd)
        // The count goes first so the reader knows how many pairs follow, and an empty map writes
        // only 0.
        parcel.writeInt(video_time.size)
        video_time.entries.forEach {
            parcel.writeString(it.key)
            parcel.writeString(it.value)
        }
        parcel.writeString(now_time)
        parcel.writeString(g_title)
        parcel.writeString(now_time_format)
        parcel.writeString(open_time_format)
        parcel.writeString(add_time_format)
        parcel.writeString(is_follow)
        // The supplier bean is written inline with no null marker or class name, so the reader
        // must call SupplierInfoBean.CREATOR at exactly this point.
        supplier_info.writeToParcel(parcel,0)
        // The lists use the same count-then-items scheme, and an empty list writes just 0.
        parcel.writeInt(live_theme.size)
        live_theme.forEach {
            it.writeToParcel(parcel,0)
        }
        parcel.writeInt(liveProList.size)
        liveProList.forEach {
            it.writeToParcel(parcel,0)
        }
        parcel.writeInt(replayList.size)
        replayList.forEach {
            it.writeToParcel(parcel,0)
        }
        // The share URL is the last value written, and createFromParcel reads it last.
        parcel.writeString(app_share_url)
    }
}
