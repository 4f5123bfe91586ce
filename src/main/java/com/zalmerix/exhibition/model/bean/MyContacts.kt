/*
 * Plain contact record: nullable name, phone, email and note, exposed to Java as fields.
 */
package com.zalmerix.exhibition.model.bean

/**
 *@功能描述 我的联系人 实体
 */
class MyContacts {
    @JvmField
    var name: String? = null
    @JvmField
    var phone: String? = null
    @JvmField
    var email: String? = null
    @JvmField
    var note: String? = null
}
