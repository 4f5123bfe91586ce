/*
 * Wraps a single token string in its own data type.
 */
package com.zalmerix.exhibition.model.bean

data class Token(
    val token:String
)
