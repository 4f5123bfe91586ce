/*
 * Groups LikeList entries with like and people counts, both held as strings.
 */
package com.zalmerix.exhibition.model.bean

data class LikeListResult(
    val list: List<LikeList>,
    val like_count: String,
    val people_count: String
)
