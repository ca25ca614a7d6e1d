/*
 * A full-screen card that lists boxes in a vertical list so one can be picked as the target of a
 * move. Box selections come from the adapter and cancel clicks from the cancel button. The
 * presenter uses these streams and answers through toast messages.
 */
package com.selrenia.boxy.view

import android.annotation.SuppressLint
import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import com.selrenia.boxy.R
import com.selrenia.boxy.contract.MoveLinkView
import com.selrenia.boxy.model.Box
import com.selrenia.boxy.view.adapter.BoxListAdapter
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.Observable
import kotlinx.android.synthetic.main.move_link_card.view.*

@SuppressLint("ViewConstructor")
class MoveLinkViewImpl(context: Context) : FrameLayout(context), MoveLinkView {
    override val view: View
        get() = this
    private val boxAdapter = BoxListAdapter()

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Inflates into this view as root, so the synthetic references to boxList, moveLinkTitle
        // and cancelMoveBtn resolve.
        View.inflate(context, R.layout.move_link_card, this)
        boxList.layoutManager = LinearLayoutManager(context)
        boxList.adapter = boxAdapter
    }

    // The parent argument is not used. The adapter shows rows only after the notify call.
    override fun setBoxes(boxes: List<Box>, parent: String?) {
        boxAdapter.setBoxes(boxes)
        boxAdapter.notifyDataSetChanged()
    }

    override fun setTitle(from: String) {
        moveLinkTitle.text = context.getString(R.string.move_from_to, from)
    }

    // Shows the moving-failed message as a short toast.
    override fun loadContent() {
        Toast.makeText(context.applicationContext, R.string.moving_failed_ツ, Toast.LENGTH_SHORT).show()
    }

    override fun showMoved() {
        Toast.makeText(context.applicationContext, R.string.moved, Toast.LENGTH_SHORT).show()
    }

    // showLoading and hideLoading have empty bodies, so this card shows no loading state.
    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    // Relays the box picked in the adapter's rows.
    override fun observeBoxes(): Observable<Box> = boxAdapter.observeSelection()

    override fun observeCancelClicks(): Observable<Any> = RxView.clicks(cancelMoveBtn)

}
