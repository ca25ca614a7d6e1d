package com.selrenia.boxy.view.dialog

import android.app.Activity
import android.support.v7.app.AlertDialog

/**
 * Shows the whole text of a text item in a plain dialog.
 */
class LinkInfoDialog(private val activity: Activity) {

    fun show(text: String) {
        AlertDialog.Builder(activity)
                .setMessage(text)
                .setPositiveButton(android.R.string.ok, null)
                .show()
    }
}
