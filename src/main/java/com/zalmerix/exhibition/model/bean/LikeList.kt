/*
 * Holds one user's read-only contact fields: a numeric user id, names, phone, icon, address,
 * country and fax.
 */
package com.zalmerix.exhibition.model.bean

data class LikeList(
        val user_id: Int,
        val first_name: String,
        val user_name: String,
        val mobile_phone: String,
        val icon: String,
        val address: String,
        val country: String,
        val fax: String
) {
}
