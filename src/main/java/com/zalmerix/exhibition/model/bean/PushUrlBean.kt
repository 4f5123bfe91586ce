/*
 * Holds a response with an error code, message and plain url string.
 */
package com.zalmerix.exhibition.model.bean

data class PushUrlBean(
    val error: Int,
    val message: String,
    val url: String
)
