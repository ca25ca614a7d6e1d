/*
 * Defines what the explore presenter needs from its screen: calls to show categories, news and
 * loading or refresh state, plus streams for endless scroll, pull-to-refresh and item clicks that
 * the presenter subscribes to and reacts to.
 */
package com.selrenia.boxy.features.explore

import com.selrenia.boxy.common.presenter.ProgressView
import com.selrenia.boxy.features.NewsEvent
import com.selrenia.boxy.model.Category
import com.selrenia.boxy.model.News
import io.reactivex.Observable

interface ExploreView : ProgressView {
    fun showCategories(categories: List<Category>, selection: IntArray)
    fun showNews(news: List<News>)
    fun showRefreshedNews(news: List<News>)
    fun showAllCategoriesSelected()
    fun showLoading()
    fun onEndlessScroll(): Observable<Any>
    fun onPullToRefresh():  Observable<Any>
    fun onItemClick():  Observable<NewsEvent>
    fun hideRefreshing()
}
