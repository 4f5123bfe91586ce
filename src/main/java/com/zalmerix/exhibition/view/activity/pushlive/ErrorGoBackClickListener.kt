/*
 * A single shared dialog click handler that does nothing for any button.
 */
package com.zalmerix.exhibition.view.activity.pushlive

import android.content.DialogInterface

internal object ErrorGoBackClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {

    }
}
