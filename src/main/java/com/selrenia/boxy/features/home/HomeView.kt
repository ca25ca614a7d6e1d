/*
 * Contract the home presenter drives: showing a box or pasted link, opening the new-item dialog
 * and toggling the menu.
 */
package com.selrenia.boxy.features.home

import com.selrenia.boxy.model.Box

interface HomeView {
    fun showPastedLink(link: String)
    fun showBox(box: Box)
    fun openNewItemDialog(box: Box? = null, pastedLink: String? = null, addBox: Boolean = false)
    fun setMenuVisible(visible: Boolean)
}
