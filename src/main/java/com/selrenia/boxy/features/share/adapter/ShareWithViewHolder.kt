/*
 * Extends the contact row holder with the delete button that ShareClickManager listens on and maps
 * to REMOVE.
 */
package com.selrenia.boxy.features.share.adapter

import android.view.View
import android.widget.ImageButton
import com.selrenia.boxy.AppResources
import com.selrenia.boxy.features.contact.adapter.ContactViewHolder

class ShareWithViewHolder(view: View) : ContactViewHolder(view) {

    val deleteButton: ImageButton = view.findViewById(AppResources.ViewIds.shareWithDeleteBtn)
}
