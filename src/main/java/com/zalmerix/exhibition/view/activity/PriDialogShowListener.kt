/*
 * Turns the negative button's text gray when the dialog is shown; getButton only returns that
 * button once the dialog has been shown.
 */
package com.zalmerix.exhibition.view.activity

import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Color

internal class PriDialogShowListener(private val dialog: AlertDialog) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.GRAY)
    }
}
