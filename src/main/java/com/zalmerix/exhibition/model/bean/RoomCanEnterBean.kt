/*
 * Plain holder for an error code, message and status string.
 */
package com.zalmerix.exhibition.model.bean

data class RoomCanEnterBean(
    val error: Int,
    val message: String,
    val status: String
)
