/*
 * User id, avatar, nickname and token, each nullable and mutable.
 */
package com.zalmerix.exhibition.model.bean

data class User(
        var userId:String?,
        var avatar:String?,
        var nickname:String?,
        var token:String?
)
