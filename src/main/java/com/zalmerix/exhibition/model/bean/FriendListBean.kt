/*
 * Response with error code, message and a FilterFriendList list.
 */
package com.zalmerix.exhibition.model.bean

data class FriendListBean(
    val error: Int,
    val message: String,
    val filterFriendList: List<FilterFriendList>
)
