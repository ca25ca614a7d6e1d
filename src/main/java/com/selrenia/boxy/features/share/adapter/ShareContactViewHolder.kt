package com.selrenia.boxy.features.share.adapter

import android.view.View
import com.selrenia.boxy.features.contact.adapter.ContactViewHolder

/**
 * Reuses ContactViewHolder unchanged, so ShareClickManager can recognise contact rows by type.
 */
class ShareContactViewHolder(view: View) : ContactViewHolder(view)
