/*
 * Server reply with error code, message and an integer time.
 */
package com.zalmerix.exhibition.model.bean

data class TimeBean(
    val error:Int,
    val message:String,
    val t:Int
)
