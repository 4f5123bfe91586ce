/*
 * Mutable holder for a share's title, text, link and image address.
 */
package com.zalmerix.exhibition.model.bean

data class ShareBean(
    var shareTitle: String,
    var shareContent: String,
    var shareUrl: String,
    var shareImgUrl: String
)
