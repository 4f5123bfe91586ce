/*
 * Pairs a display name with a code string.
 */
package com.zalmerix.exhibition.model.bean

data class SortModelBean(
    var name:String,
    var code:String
)
