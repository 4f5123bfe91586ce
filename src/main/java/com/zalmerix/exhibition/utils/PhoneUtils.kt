/*
 * Small Android helpers that read the system auto-rotate setting, build a Uri for a file and
 * decode a resource bitmap at its own density.
 */
package com.zalmerix.exhibition.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.TypedValue

import androidx.core.content.FileProvider

import java.io.File


fun isActivityCanRotation(context: Context):Boolean{
    // An unset setting defaults to 0, which counts as rotation off.
    val flag = Settings.System.getInt(context.contentResolver,Settings.System.ACCELEROMETER_ROTATION,0) !=0
    return flag
}

fun getUri(context: Context?, authorities: String?, file: File?): Uri? {
    var uri: Uri? = null
    if (context == null) {
        return null
    }
    // A null context, null or empty authorities, or a null file gives null.
    if (!authorities.isNullOrEmpty() && file != null) {
        // From API 24 a content Uri from FileProvider is used, so authorities must match a
        // declared provider.
        uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(
                context,
                authorities, file!!
            )
        } else {
            Uri.fromFile(file)
        }
    }
    return uri
}

fun decodeResource(resources: Resources, id: Int): Bitmap? {
    var bitmap: Bitmap? = null
    val value = TypedValue()
    // Opening the raw resource fills value with the density of the matched resource folder.
    resources.openRawResource(id, value).close()
    val opts = BitmapFactory.Options()
    // Matching the target to the source density keeps the bitmap from being scaled to the screen.
    opts.inTargetDensity = value.density
    bitmap = BitmapFactory.decodeResource(resources, id, opts)
    return bitmap
}
