/*
 * Entry for a multi-type list adapter with index, image and view type.
 */
package com.zalmerix.exhibition.model.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class SnippetBean(
    var index:Int,
    var img:Int,
    override var itemType:Int
):MultiItemEntity{
    /**
     * Sets itemType to 0.
     */
    constructor(index:Int, img:Int):this(index, img, 0)

    /**
     * Because these fields are declared in the body, equals, hashCode and copy ignore them.
     */
    var name:String?=null
    var startTime:Long =0
    var endTime:Long=0
    var isCheck :Boolean=false
}
