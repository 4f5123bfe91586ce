/*
 * Holds a response with an error code, message, UrlBean and time.
 */
package com.zalmerix.exhibition.model.bean

data class PullUrlBean(
    val error: Int,
    val message: String,
    val url: UrlBean,
    val time : String
)
