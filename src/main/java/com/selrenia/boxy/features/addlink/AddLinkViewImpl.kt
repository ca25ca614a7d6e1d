/*
 * A FrameLayout that inflates the add-link card into itself and implements AddLinkView. It toggles
 * preview widgets, shows toasts and exposes the add button's clicks as an Observable. Preview
 * images load from a file through the injected Glide RequestManager. The box spinner in the card
 * supplies and reports the box selection.
 */
package com.selrenia.boxy.features.addlink

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import com.bumptech.glide.RequestManager
import com.selrenia.boxy.R
import com.selrenia.boxy.common.ui.SpinnerAnimation
import com.selrenia.boxy.model.Box
import com.selrenia.ui.extensions.setVisible
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.Observable
import kotlinx.android.synthetic.main.add_link_card.view.*
import java.io.File

@SuppressLint("ViewConstructor")
class AddLinkViewImpl(context: Context, val glide: RequestManager) : FrameLayout(context), AddLinkView {
    override val view: View
        get() = this


    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Passing this as root attaches the card as a child, so the synthetic view properties
        // resolve inside this layout.
        inflate(context, R.layout.add_link_card, this)

    }

    override fun showInvalidRequest() {
        Toast.makeText(context.applicationContext, R.string.invalid_request, Toast.LENGTH_LONG).show()
    }

    override fun showInvalidLink(text: String) {
        // Swaps the preview for the raw shared text with an invalid-link note and relabels the add
        // button to add_anyway.
        setVisible(linkPreview, false)
        setVisible(invalidLintTV, true)
        addLinkAddress.text = text
        setVisible(addLinkAddress, true)
        addLinkAddBtn.setText(R.string.add_anyway)
    }

    override fun addButtonClicks(): Observable<Any> = RxView.clicks(addLinkAddBtn)


    override fun showAdded() {
        Toast.makeText(context.applicationContext, R.string.added_to_funbox, Toast.LENGTH_SHORT).show()
    }

    /**
     * Here loadContent shows the adding-failed toast; the presenter calls it only after a save
     * error.
     */
    override fun loadContent() {
        Toast.makeText(context.applicationContext, R.string.adding_failed, Toast.LENGTH_SHORT).show()
    }

    override fun showNoBoxError() {
        Toast.makeText(context.applicationContext, R.string.adding_failed_no_box, Toast.LENGTH_SHORT).show()
    }

    override fun showLoading() {
        setVisible(linkPreviewLoading, true)
        val spinner = SpinnerAnimation()
        // Each call starts a fresh SpinnerAnimation; hideLoading clears whichever one is running.
        linkPreviewLoading.startAnimation(spinner)
    }

    override fun hideLoading() {
        linkPreviewLoading.clearAnimation()
        setVisible(linkPreviewLoading, false)
    }

    override fun enableTitleEdit() {
        // The presenter calls this for plain text links and after metadata loads.
        linkPreviewTitle.isEnabled = true
    }

    override fun getTitle(): String {
        // A null text value returns "" so the saved title is never null.
        return linkPreviewTitle.text?.toString() ?: ""
    }

    override fun setDomain(text: String) {
        linkPreviewDomain.text = text
    }

    override fun setTitle(text: String) {
        linkPreviewTitle.setText(text)
    }

    override fun showPreviewImage(file: File) {
        glide.load(file).into(linkPreviewImage)
    }

    override fun observeBoxes(): Observable<Box> = addLinkBoxSpinner.observeBoxes()

    /**
     * Selects the first box whose uid equals boxName. For uids [a, b] and boxName "b", index 1 is
     * selected. A null or empty boxName, or no match, leaves the spinner's own selection.
     */
    override fun setBoxes(boxes: List<Box>, boxName: String?) {
        addLinkBoxSpinner.setBoxes(boxes)
        boxName?.let {
            if (boxName.isNotEmpty()) {
                for (i in 0 until boxes.size) {
                    if (boxes[i].uid == boxName) {
                        addLinkBoxSpinner.setSelection(i)
                        return
                    }
                }
            }
        }
    }
}
