/*
 * Callback that receives a current progress value and its maximum.
 */
package com.zalmerix.exhibition.view.widget

interface OnProgressBarListener {
    fun onProgressChange(current: Int, max: Int)
}
