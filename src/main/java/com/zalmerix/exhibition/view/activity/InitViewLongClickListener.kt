/*
 * Consumes every long click by returning true, so nothing else handles it.
 */
package com.zalmerix.exhibition.view.activity

import android.view.View

object InitViewLongClickListener : View.OnLongClickListener{
    override fun onLongClick(v: View?): Boolean {
        return true
    }

}
