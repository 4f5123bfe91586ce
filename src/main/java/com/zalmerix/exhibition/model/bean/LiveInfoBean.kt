/*
 * Pairs an error code and message with a result object, all mutable.
 */
package com.zalmerix.exhibition.model.bean

data class LiveInfoBean(var error: Int,
                        var message: String,
                        var result: ResultBean)
