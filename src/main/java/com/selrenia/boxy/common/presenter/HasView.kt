/*
 * Contract for anything that exposes an Android View.
 */
package com.selrenia.boxy.common.presenter

import android.view.View

interface HasView {
    val view: View
}
