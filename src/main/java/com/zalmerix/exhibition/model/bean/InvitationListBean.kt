/*
 * Wraps an InvitationResult together with an error code and a message string.
 */
package com.zalmerix.exhibition.model.bean

data class InvitationListBean(
        val error: Int,
        val message: String,
        val result: InvitationResult
) {
}
