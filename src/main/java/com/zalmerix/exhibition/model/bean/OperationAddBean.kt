package com.zalmerix.exhibition.model.bean

/**
 *@功能描述 会议操作 添加  实体
 */
data class OperationAddBean(
    val error: Int,
    val message: String,
    val status: Int
)
