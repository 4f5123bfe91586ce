/*
 * Response for room creation: error code, message and the created result.
 */
package com.zalmerix.exhibition.model.bean

data class CreatRoomSuccessBean(
    val error: Int,
    val message: String,
    val result: CreateResult
)
