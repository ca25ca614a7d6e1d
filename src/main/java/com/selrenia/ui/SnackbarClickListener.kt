/*
 * Adapts a Kotlin lambda to View.OnClickListener, passing the clicked view through.
 */
package com.selrenia.ui

import android.view.View

class SnackbarClickListener(private val listener: (View) -> Unit) : View.OnClickListener {
  override fun onClick(view: View) {
    listener.invoke(view)
  }
}
