/*
 * Shows the explore news list and the category filter, and acts as the view for ExplorePresenter.
 * Endless scroll, swipe-to-refresh and news item events reach the presenter as observables, and
 * the presenter calls back into the show and hide methods here. The list uses the injected
 * NewsAdapter plus a small ItemAdapter that holds at most one progress row. The presenter's life
 * follows the view: it starts in onViewCreated, refreshIfStale runs in onResume, resetCategories
 * in onPause, and dispose in onDestroyView.
 */
package com.selrenia.boxy.features.explore

import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observable
import com.selrenia.boxy.AppResources.ViewIds
import com.selrenia.boxy.R
import com.selrenia.boxy.common.analytics.AnalyticsEvents
import com.selrenia.boxy.common.ui.BaseFragment
import com.selrenia.boxy.model.Category
import com.selrenia.boxy.model.News
import com.selrenia.boxy.features.NewsAction
import com.selrenia.boxy.features.NewsEvent
import com.selrenia.boxy.features.explore.adapter.NewsAdapter
import com.selrenia.ui.extensions.setVisible
import com.yalantis.filter.widget.Filter
import timber.log.Timber
import javax.inject.Inject

class ExploreFragment: BaseFragment(), ExploreView {

    override val layoutResId: Int = R.layout.explore_fragment

    @Inject lateinit var explorePresenter: ExplorePresenter
    @Inject lateinit var explorerAdapter: NewsAdapter
    @Inject lateinit var newsEventSubject: PublishSubject<NewsEvent>

    private var endlessScrollListener: com.mikepenz.fastadapter_extensions.scroll.EndlessRecyclerOnScrollListener? = null
    private lateinit var categoryFilter: com.yalantis.filter.widget.Filter<Category>

    /**
     * Holds only a disabled ProgressItem or nothing; every method that changes it clears it first,
     * so the spinner row never appears twice.
     */
    private val items = com.mikepenz.fastadapter.adapters.ItemAdapter.items<com.mikepenz.fastadapter.IItem<*, *>>()
    private val endlessScrollSubject = PublishSubject.create<Any>()
    private val swipeToRefreshSubject = PublishSubject.create<Any>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(ViewIds.exploreRecyclerView).layoutManager = LinearLayoutManager(context)
        view.findViewById<RecyclerView>(ViewIds.exploreRecyclerView).adapter = explorerAdapter
        // Registers the progress adapter inside NewsAdapter at order 1, so the spinner row shares
        // the same RecyclerView as the news rows.
        explorerAdapter.addAdapter(1, items)
        items.add(com.mikepenz.fastadapter_extensions.items.ProgressItem().withEnabled(false))
        // Started only after the adapter is attached, so any data the presenter pushes has a list
        // to land in.
        explorePresenter.start()
        endlessScrollListener = object : com.mikepenz.fastadapter_extensions.scroll.EndlessRecyclerOnScrollListener(items) {
            override fun onLoadMore(page: Int) {
                // Posting moves the list change out of the scroll callback; the spinner row goes
                // in before the presenter is told to load the next page.
                this@ExploreFragment.view!!.findViewById<RecyclerView>(ViewIds.exploreRecyclerView).post({
                    this@ExploreFragment.items.clear()
                    this@ExploreFragment.items.add(com.mikepenz.fastadapter_extensions.items.ProgressItem().withEnabled(false))
                    endlessScrollSubject.onNext(Any())
                    Timber.d("Endless scroll activated")
                })
            }
        }

        view.findViewById<RecyclerView>(ViewIds.exploreRecyclerView).addOnScrollListener(endlessScrollListener!!)
        view.findViewById<SwipeRefreshLayout>(ViewIds.swipereToRfresh).setOnRefreshListener {
            swipeToRefreshSubject.onNext(Any())
        }
        view.findViewById<SwipeRefreshLayout>(ViewIds.swipereToRfresh).setColorSchemeResources(R.color.primary, R.color.accent)
    }

    override fun onResume() {
        super.onResume()
        // The presenter decides whether the data is old enough to reload, so coming back to the
        // screen doesn't always refetch.
        explorePresenter.refreshIfStale()
    }

    override fun showNews(news: List<News>) {
        // Drops the progress row before adding the page, so the spinner doesn't stay among the
        // loaded news.
        items.clear()
        explorerAdapter.addNews(news)
    }

    override fun showRefreshedNews(news: List<News>) {
        explorerAdapter.prependNews(news)
        // Refreshed items go in at the top, so scrolling to 0 brings them into view.
        view?.findViewById<RecyclerView>(ViewIds.exploreRecyclerView)?.scrollToPosition(0)
    }

    override fun onPause() {
        super.onPause()
        // Runs on every pause, so category state is reset each time the screen leaves the
        // foreground.
        explorePresenter.resetCategories()
    }

    override fun showAllCategoriesSelected() {
        categoryFilter.deselectAll()
        categoryFilter.collapse()
    }

    override fun showLoading() {
        explorerAdapter.clear()
        items.clear()
        // Clears both adapters and restarts the scroll listener's page count, so the next
        // load-more starts from the first page.
        endlessScrollListener?.resetPageCount()
        view!!.findViewById<SwipeRefreshLayout>(ViewIds.swipereToRfresh).isRefreshing = false
    }

    override fun onEndlessScroll(): Observable<Any> = endlessScrollSubject

    override fun onPullToRefresh(): Observable<Any> = swipeToRefreshSubject

    override fun hideRefreshing() {
        view!!.findViewById<SwipeRefreshLayout>(ViewIds.swipereToRfresh).isRefreshing = false
    }

    override fun showCategories(categories: List<Category>, selected: IntArray) {
        context?.let { context ->
            categoryFilter = view?.findViewById<View>(ViewIds.category_filter) as Filter<Category>
            val adapter = CategoryFilterAdapter(context, categories, selected)
            categoryFilter.adapter = adapter
            categoryFilter.noSelectedItemText = getString(R.string.all_categories)
            categoryFilter.replaceArrowByText = true
            categoryFilter.textToReplaceArrow = getString(R.string.ok)
            categoryFilter.build()
            // chips may not be created yet, so wait a bit longer before selecting them
            categoryFilter.postDelayed({
                // Example: with five categories and only three chips after 200 ms, the selection
                // is applied after another 500 ms (700 ms in all), even if some chips are still
                // missing.
                if (adapter.chips.size < categories.size) {
                    categoryFilter.postDelayed({
                        applyCategorySelection(selected, adapter)
                    }, 500)
                } else {
                    applyCategorySelection(selected, adapter)
                }
            }, 200)
        }
    }

    private fun applyCategorySelection(selected: IntArray, adapter: CategoryFilterAdapter) {
        selected.forEach {
            // Each selected value is a category position and is used directly as an index into
            // chips; one without a chip yet is skipped.
            adapter.chips.getOrNull(it)?.let { chip -> categoryFilter.onItemSelected(chip) }
        }
        // The selection is applied while the presenter is not yet the listener, so these
        // programmatic selections are not reported as user changes.
        categoryFilter.collapse()
        categoryFilter.postDelayed({
            view?.findViewById<FrameLayout>(ViewIds.exploreProgressBar)?.setVisible(false)
            // Attached 300 ms later, after the collapse, together with hiding the progress
            // overlay.
            categoryFilter.setListener(explorePresenter)
        }, 300L)
    }

    override fun onDestroyView() {
        // Disposed before the view is torn down, so no presenter callback reaches a destroyed
        // view.
        explorePresenter.dispose()
        super.onDestroyView()
    }

    override fun showProgress() {
        items.clear()
        items.add(com.mikepenz.fastadapter_extensions.items.ProgressItem().withEnabled(false))
    }

    override fun hideProgress() {
        items.clear()
    }

    override fun onItemClick(): Observable<NewsEvent> {
        // Logs analytics as each event passes through to subscribers. SEND and OPEN_EXTERNALLY
        // share the menu event, tagged with the action name, while ADD and OPEN each have their
        // own event.
        return newsEventSubject.doOnNext {
            when (it.event) {
                NewsAction.SEND -> {
                    AnalyticsEvents.logNewsMenu(it.event.name)
                }
                NewsAction.OPEN_EXTERNALLY -> {
                    AnalyticsEvents.logNewsMenu(it.event.name)
                }
                NewsAction.ADD -> {
                    AnalyticsEvents.logNewsAdd()
                }
                NewsAction.OPEN -> {
                    AnalyticsEvents.logNews()
                }
            }
        }
    }
}
