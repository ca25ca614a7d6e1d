/*
 * Routes actions on a news item from the explore screen. It can open the item in the app through
 * the activity, share it, view its url in an external app or turn it into a link to add.
 */
package com.selrenia.boxy.navigation

import android.content.Intent
import android.net.Uri
import com.selrenia.boxy.features.addlink.AddLinkActivity
import com.selrenia.boxy.features.explore.ExploreActivity
import com.selrenia.boxy.model.Link
import com.selrenia.boxy.model.LinkType
import com.selrenia.boxy.model.News
import com.selrenia.boxy.model.SyncState

class ExploreNavigator(private val activity: ExploreActivity) {

    fun openNews(news: News) {
        activity.openNews(news)
    }

    fun shareNews(news: News) {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, news.title)
            putExtra(Intent.EXTRA_TEXT, news.url)
        }
        val shareIntent = Intent.createChooser(sendIntent, "Share")
        activity.startActivity(shareIntent)
    }

    fun openNewsUrl(news: News) {
        val urlIntent = Intent(Intent.ACTION_VIEW, Uri.parse(news.url))
        activity.startActivity(urlIntent)
    }

    /**
     * The new link takes the news url, domain, title and image url, with null as its sixth
     * argument. It is marked SYNCED before AddLinkActivity receives it.
     */
    fun addNewsAsLink(news: News) {
        val link = Link(news.url, LinkType.URL, news.domain, news.title, news.imgUrl, null, SyncState.SYNCED)
        AddLinkActivity.start(activity, link)
    }
}
