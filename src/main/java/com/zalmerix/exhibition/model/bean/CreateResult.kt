/*
 * Result part of the create-room response, holding only its LiveDet.
 */
package com.zalmerix.exhibition.model.bean

data class CreateResult(
    val liveInfo: LiveDet
)
