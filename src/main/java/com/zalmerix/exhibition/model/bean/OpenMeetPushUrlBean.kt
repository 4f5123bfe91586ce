package com.zalmerix.exhibition.model.bean

/**
 *@功能描述 1元开会 推流地址
 */
data class OpenMeetPushUrlBean(
    var code: Int,
    var message: String,
    var url: String,
    var status: Int
)
