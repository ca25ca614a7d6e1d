/*
 * Implements LinkActions for a plain activity. Showing a link opens a LinkInfoDialog with its
 * title, moving starts MoveLinkActivity and opening does nothing.
 */
package com.selrenia.boxy.navigation

import android.app.Activity
import android.content.Intent
import com.selrenia.boxy.activity.MoveLinkActivity
import com.selrenia.boxy.model.Box
import com.selrenia.boxy.model.Link
import com.selrenia.boxy.view.dialog.LinkInfoDialog

class ActivityLinkActions(private val activity: Activity) : LinkActions {

    override fun showLink(link: Link) {
        LinkInfoDialog(activity).show(link.title)
    }

    override fun moveLink(link: Link, box: Box) {
        MoveLinkActivity.start(activity, link, box)
    }

    override fun openLink(link: Link) {
        // no-op
    }

    /**
     * The shared text is the link title, not its url. The chooser is titled with a fixed string.
     */
    override fun shareLink(link: Link) {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, link.title)
        }
        val shareIntent = Intent.createChooser(sendIntent, "Share")
        activity.startActivity(shareIntent)
    }

}
