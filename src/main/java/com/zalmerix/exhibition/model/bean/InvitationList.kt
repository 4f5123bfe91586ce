/*
 * Holds one entry's room id, first name, user id and icon, plus start and now times kept as plain
 * strings.
 */
package com.zalmerix.exhibition.model.bean

data class InvitationList(
        val room_id: String,
        val first_name: String,
        val user_id: String,
        val icon: String,
        val start_time: String,
        val now_time: String

) {
}
