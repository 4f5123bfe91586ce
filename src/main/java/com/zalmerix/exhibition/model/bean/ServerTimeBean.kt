/*
 * Server reply with error code, message, time string and a mutable salt.
 */
package com.zalmerix.exhibition.model.bean

data class ServerTimeBean (
        val error: Int,
        val message: String,
        val t: String,
        var salt:String
)
