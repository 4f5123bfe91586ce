/*
 * Response with error code, message and a mutable user list.
 */
package com.zalmerix.exhibition.model.bean

data class ExhibttionUserListBean(
    var error: Int,
    var message: String,
    var result: MutableList<ResultExhibttionUserBean>
)
