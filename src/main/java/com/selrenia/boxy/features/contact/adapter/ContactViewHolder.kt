/*
 * Shows a contact's name and a circle holding its first letter, with a background drawable built
 * from the name.
 */
package com.selrenia.boxy.features.contact.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.selrenia.boxy.R
import com.selrenia.boxy.common.ui.getCircleDrawable
import com.selrenia.boxy.model.User

open class ContactViewHolder(view: View) : RecyclerView.ViewHolder(view) {

  private val nameView: TextView = itemView.findViewById(R.id.contactNameTextView)
  private val circle: TextView = itemView.findViewById(R.id.contactCircle)

  fun bind(user: User) {
    if (itemView == null) return
    nameView.text = user.name
    // Takes the first character, so an empty name throws an index error here.
    circle.text = user.name[0].toString()
    circle.background = getCircleDrawable(circle.context, user.name)
  }
}
