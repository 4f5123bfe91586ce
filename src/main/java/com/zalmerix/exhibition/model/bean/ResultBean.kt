/*
 * Wraps a single LiveDetListBean under the liveDetList property.
 */
package com.zalmerix.exhibition.model.bean

data class ResultBean (
    var liveDetList: LiveDetListBean
)
