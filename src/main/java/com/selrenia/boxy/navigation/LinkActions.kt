/*
 * Link operations per screen, implemented by ActivityLinkActions and HomeLinkActions.
 */
package com.selrenia.boxy.navigation

import com.selrenia.boxy.model.Box
import com.selrenia.boxy.model.Link

interface LinkActions {

    fun showLink(link: Link)

    fun moveLink(link: Link, box: Box)

    fun shareLink(link: Link)

    fun openLink(link: Link)

}
