/*
 * Shorthand helpers for view visibility, click streams and snackbars, plus host extraction from
 * URL strings. setVisible and toggleVisibility hide with GONE, which frees layout space, while
 * hide uses INVISIBLE, which keeps the space.
 */
package com.selrenia.ui.extensions

import com.selrenia.ui.SnackbarClickListener
import android.support.design.widget.Snackbar
import android.support.v4.content.ContextCompat
import android.view.View
import com.selrenia.boxy.R
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.Observable
import java.net.URI
import java.net.URISyntaxException
import java.util.concurrent.TimeUnit

fun View.setVisible(visible: Boolean) {
  this.visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * The same as view.setVisible(visible), for callers that pass the view.
 */
@JvmName("setViewVisible")
fun setVisible(view: View, visible: Boolean) = view.setVisible(visible)

fun View.hide() {
  this.visibility = View.INVISIBLE
}

fun View.show() {
  this.visibility = View.VISIBLE
}

fun View.isVisible() = this.visibility == View.VISIBLE

/**
 * Any state other than VISIBLE, including INVISIBLE, turns VISIBLE, and VISIBLE turns GONE.
 */
fun View.toggleVisibility() {
  this.visibility = if (this.visibility == View.VISIBLE) View.GONE else View.VISIBLE
}

fun String.extractHost(): String {
  return try {
    val host = URI(this)?.host
    when {
      host == null -> ""
      host.startsWith("www.") -> host.substring(4)
      else -> host
    }
  } catch (e: URISyntaxException) {
    ""
  }
}

/**
 * throttleFirst passes the first click and drops the rest for duration milliseconds, so a double
 * tap within 500 ms fires once.
 */
fun View.throttleClicks(duration: Long = 500): Observable<Any> =
  RxView.clicks(this).throttleFirst(duration, TimeUnit.MILLISECONDS)

fun View.observeClicks(): Observable<Any> = RxView.clicks(this)

/**
 * By default the snackbar is indefinite, so it stays until the action is tapped or it is dismissed
 * another way.
 */
fun View.showSnackbar(
  msg: String,
  actionRes: Int,
  action: (View) -> Unit,
  primaryAlpha: Boolean = true,
  duration: Int = Snackbar.LENGTH_INDEFINITE
) {
  val view = this
  Snackbar.make(view, msg, duration)
    .setActionTextColor(ContextCompat.getColor(view.context, R.color.white))
    .setAction(actionRes, SnackbarClickListener(action))
    .apply {
      this.view.setBackgroundColor(
        ContextCompat.getColor(
          view.context,
          if (primaryAlpha) R.color.primary_with_alpha else R.color.primary
        )
      )
      show()
    }
}

fun View.makeSnackbar(msg: String, duration: Int): Snackbar {
  val view = this
  return Snackbar.make(view, msg, duration)
    .apply {
      this.view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.primary))
      show()
    }
}
