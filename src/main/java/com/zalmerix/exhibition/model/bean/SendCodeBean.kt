/*
 * Holds a boolean status together with msg and t strings.
 */
package com.zalmerix.exhibition.model.bean

data class SendCodeBean(
    var status:Boolean,
    var msg:String,
    var t:String
)
