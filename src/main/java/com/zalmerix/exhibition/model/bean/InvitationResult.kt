/*
 * Holds a single InvitationList value under list, not a collection of entries.
 */
package com.zalmerix.exhibition.model.bean

data class InvitationResult(
        val list: InvitationList
) {
}
