/*
 * Holds the ids, avatar and name for a video call.
 */
package com.zalmerix.exhibition.model.bean

data class VideoCallBean(
    val toId:String,
    val userId:String,
    val avatar:String,
    val name:String

)
