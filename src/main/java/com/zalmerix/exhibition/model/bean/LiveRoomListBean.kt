/*
 * Holds a list row that has a title, content and time, and itemType picks its layout: CHOOSE by
 * default, or CREATE.
 */
package com.zalmerix.exhibition.model.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

class LiveRoomListBean(override var itemType: Int = CHOOSE, val title: String, val content: String, var time: String) : MultiItemEntity {
    companion object{
        const val CREATE = 1
        const val CHOOSE = 2
    }
}
