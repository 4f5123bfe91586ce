/*
 * Acts as a dialog button listener that opens the system app-details settings screen for this app.
 */
package com.zalmerix.exhibition.view.activity

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri

class PermissionSettingsListener(private val context: Activity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val intent = Intent()
        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
        // The package scheme with this app's package name selects this app's own details page.
        val uri = Uri.fromParts("package", context.applicationContext.packageName, null)
        intent.data = uri
        context.startActivity(intent)
    }
}
