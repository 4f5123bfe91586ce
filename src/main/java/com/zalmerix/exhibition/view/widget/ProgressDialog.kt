/*
 * Plain dialog that shows the dialog_progress layout, ignores touches outside it, and lets callers
 * change its hint text. It also serves as an OnProgressBarListener.
 */
package com.zalmerix.exhibition.view.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.zalmerix.exhibition.R
import com.zalmerix.exhibition.viewmodel.utils.LogUtil

class ProgressDialog(context: Context) : Dialog(context), OnProgressBarListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_progress)
        setCanceledOnTouchOutside(false)
        init()
    }


    fun setText(text: String) {
        LogUtil.logE("text")
        // This lookup returns null before onCreate sets the layout, so an early call changes
        // nothing.
        val tv = findViewById<TextView>(R.id.tv_hint)
        tv?.text = text
    }

    override fun cancel() {
        super.cancel()
    }

    private fun init() {
    }

    override fun onProgressChange(current: Int, max: Int) {
    }

}
