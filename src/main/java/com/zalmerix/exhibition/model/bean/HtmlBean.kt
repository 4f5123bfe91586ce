/*
 * Holds a single shareTitle string that can be changed after construction.
 */
package com.zalmerix.exhibition.model.bean

data class HtmlBean(
    var shareTitle: String
)
