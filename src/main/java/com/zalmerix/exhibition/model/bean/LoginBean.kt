package com.zalmerix.exhibition.model.bean

/**
 *@功能描述 登录 bean
 */
data class LoginBean(
    var error: Int,
    var message: String,
    var token: String,
    var eid: String,
    var expiry: String,//过期时间
    var t: String,
    var info: UserInfoBean,//用户信息
)
