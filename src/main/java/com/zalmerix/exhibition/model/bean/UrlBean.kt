package com.zalmerix.exhibition.model.bean

/**
 * description:
 *  常规视频
 */
data class UrlBean (
           val RTMP:String,
           val HLS:String,
           val FLV:String
)
