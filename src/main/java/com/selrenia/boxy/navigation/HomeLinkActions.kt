/*
 * Implements LinkActions for the home screen. Showing is delegated to HomeActivity.openLink,
 * opening views the url in an external app, and moving starts MoveLinkActivity.
 */
package com.selrenia.boxy.navigation

import android.content.Intent
import android.net.Uri
import com.selrenia.boxy.activity.MoveLinkActivity
import com.selrenia.boxy.features.home.HomeActivity
import com.selrenia.boxy.model.Box
import com.selrenia.boxy.model.Link

class HomeLinkActions(private val activity: HomeActivity) : LinkActions {

    override fun showLink(link: Link) {
        activity.openLink(link)
    }

    override fun openLink(link: Link) {
        val urlIntent = Intent(Intent.ACTION_VIEW, Uri.parse(link.url))
        activity.startActivity(urlIntent)
    }

    /**
     * Unlike ActivityLinkActions, this shares the url as the text and puts the title in the
     * subject.
     */
    override fun shareLink(link: Link) {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, link.title)
            putExtra(Intent.EXTRA_TEXT, link.url)
        }
        val shareIntent = Intent.createChooser(sendIntent, "Share")
        activity.startActivity(shareIntent)
    }

    override fun moveLink(link: Link, box: Box) {
        MoveLinkActivity.start(activity, link, box)
    }

}
