/*
 * Extends the contact row holder with the accept and decline buttons that ContactClickHook binds
 * for clicks.
 */
package com.selrenia.boxy.features.contact.adapter

import android.view.View
import android.widget.Button
import com.selrenia.boxy.R

class ContactRequestViewHolder(view: View) : ContactViewHolder(view) {

  val acceptButton : Button = itemView.findViewById(R.id.acceptBtn)
  val declineButton : Button = itemView.findViewById(R.id.declineBtn)

}
