/*
 * Holds one live-stream record as an immutable value. Every field except liveProInfo is typed as a
 * String, so numbers, flags and times stay unparsed here and any caller converts them itself.
 */
package com.zalmerix.exhibition.model.bean

/**
 * As a data class, equals, hashCode, toString and copy are built from all 29 constructor
 * properties. All are non-null val with no defaults, so each argument must be given, and a changed
 * record is made through copy.
 */
data class LiveInfo(val add_time: String,
                    val caption: String,
                    val cat_id: String,
                    val delayed_time: String,
                    val gid: String,
                    val img_url: String,
                    val is_best: String,
                    val is_hot: String,
                    val is_onilne: String,
                    val is_open: String,
                    val liveProInfo: LiveProInfo,
                    val live_type: String,
                    val live_url: String,
                    val open_time: String,
                    val ordering: String,
                    val out_time: String,
                    val pri_pwd: String,
                    val push_url: String,
                    val rid: String,
                    val room_time: String,
                    val stop_time: String,
                    val subtitle: String,
                    val title: String,
                    val uid: String,
                    val up_num: String,
                    val update_time: String,
                    val video_txt: String,
                    val video_url: String,
                    val view_num: String)
