/*
 * Shows a list of names and reports taps as row positions through a PublishSubject. Rows use the
 * platform's single-line item layout, and binding writes the name at each position.
 */
package com.selrenia.boxy.view.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Rows of the user names a search found. A tap on a row emits its position; the caller calls
 * notifyDataSetChanged after setNames.
 */
class ContactAdapter : RecyclerView.Adapter<ContactAdapter.NameViewHolder>() {
    private var names: List<String> = emptyList()
    /**
     * Only the index is emitted, not the name, so a subscriber must map it against the list the
     * adapter showed. A later setNames can change what that index points at.
     */
    private val positions = PublishSubject.create<Int>()

    fun setNames(names: List<String>) {
        this.names = names
    }

    fun observePositions(): Observable<Int> = positions

    override fun getItemCount(): Int = names.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NameViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
        return NameViewHolder(view)
    }

    override fun onBindViewHolder(holder: NameViewHolder, position: Int) {
        holder.name.text = names[position]
    }

    inner class NameViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name = view.findViewById<View>(android.R.id.text1) as TextView

        init {
            view.setOnClickListener {
                // Taps at NO_POSITION are dropped, because such a row has no current place in the
                // adapter.
                if (adapterPosition != RecyclerView.NO_POSITION) positions.onNext(adapterPosition)
            }
        }
    }
}
