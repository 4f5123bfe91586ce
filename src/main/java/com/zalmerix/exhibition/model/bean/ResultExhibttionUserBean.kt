/*
 * Holds one user's id, first name and touxiang string.
 */
package com.zalmerix.exhibition.model.bean

data class ResultExhibttionUserBean(
    var user_id:String,
    var first_name:String,
    var touxiang:String
)
