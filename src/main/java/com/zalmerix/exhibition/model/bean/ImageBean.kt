package com.zalmerix.exhibition.model.bean

/**
 * 图片
 */
data class ImageBean(
    var error: Int,
    var message: String,
    var file_url: List<String>,
    var thumb_url: List<String>
)
