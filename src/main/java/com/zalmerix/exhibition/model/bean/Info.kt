package com.zalmerix.exhibition.model.bean

/**
 * IM配置
 */
data class Info(
    var appid: Int,
    var appname: String,
    var user_id: String,
    var usersig: String,
    var expire: String,
    var hash_id: String
)
