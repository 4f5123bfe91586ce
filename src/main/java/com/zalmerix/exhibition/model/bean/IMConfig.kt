/*
 * Holds an error code, a message, a t string and a nested Info record.
 */
package com.zalmerix.exhibition.model.bean

data class IMConfig(
    var error: Int,
    var message: String,
    var info: Info,
    var t: String
)
