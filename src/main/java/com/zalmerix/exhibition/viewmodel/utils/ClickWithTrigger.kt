package com.zalmerix.exhibition.viewmodel.utils

import android.os.SystemClock
import android.view.View

/**
 * Click listener that ignores clicks coming within time ms of the last one it let through, so a
 * double tap does not run block twice.
 */
fun <T : View> T.clickWithTrigger(time: Long = 600, block: (T) -> Unit) {
    var lastClick: Long? = null
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (lastClick == null || now - lastClick!! >= time) {
            lastClick = now
            @Suppress("UNCHECKED_CAST")
            block(it as T)
        }
    }
}
