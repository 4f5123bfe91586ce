/*
 * Holds a user's avatar URL and name; both may be null, and the data class supplies value equality
 * and copy.
 */
package com.zalmerix.exhibition.model.bean

data class UserBean(
     val avatarUrl: String?,
     val name: String?
)
