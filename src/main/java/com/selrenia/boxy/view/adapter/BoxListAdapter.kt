/*
 * Keeps the current box list and a PublishSubject of taps. Rows are inflated from the platform's
 * single-line item layout, binding writes each box's name, and each holder's click listener looks
 * up the box at its current adapter position.
 */
package com.selrenia.boxy.view.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.selrenia.boxy.model.Box
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Rows of box names to move a link into. Only a tap on a row emits its box, never the list
 * itself; the caller calls notifyDataSetChanged after setBoxes.
 */
class BoxListAdapter : RecyclerView.Adapter<BoxListAdapter.BoxNameViewHolder>() {
    private var boxes: List<Box> = emptyList()
    /**
     * A PublishSubject keeps nothing, so a subscriber sees only taps made after it subscribes.
     */
    private val selection = PublishSubject.create<Box>()

    fun setBoxes(boxes: List<Box>) {
        // The list is stored as given, with no notify, so rows keep showing the old names until
        // the caller refreshes the adapter.
        this.boxes = boxes
    }

    fun observeSelection(): Observable<Box> = selection

    override fun getItemCount(): Int = boxes.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BoxNameViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
        return BoxNameViewHolder(view)
    }

    override fun onBindViewHolder(holder: BoxNameViewHolder, position: Int) {
        holder.name.text = boxes[position].name
    }

    inner class BoxNameViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name = view.findViewById<View>(android.R.id.text1) as TextView

        init {
            view.setOnClickListener {
                // Taps at NO_POSITION are skipped, since such a row has no index into boxes. The
                // box is read at click time from whatever list was last set.
                if (adapterPosition != RecyclerView.NO_POSITION) selection.onNext(boxes[adapterPosition])
            }
        }
    }
}
