/*
 * Holds a response envelope: an error code, a message and a LikeListResult payload.
 */
package com.zalmerix.exhibition.model.bean

data class LikeListBean(
    val error: Int,
    val message: String,
    val result: LikeListResult
)
