/*
 * Runs the explore news screen: it loads one page per selected category, merges the pages, sorts
 * them newest first and shows them, then adds endless-scroll pages and pull-to-refresh results.
 * Paging depends on shared per-category cursors in lastFetchTimes, and pull-to-refresh depends on
 * freshTime; both are rebuilt whenever reload runs. start() must run first, because it shows the
 * categories, loads the first page and binds the clicks. Endless scroll is only subscribed after
 * that first page has been shown. Changing the filters or letting the screen go stale calls
 * reload, which disposes every stream and starts over.
 */
package com.selrenia.boxy.features.explore

import com.selrenia.boxy.common.analytics.AnalyticsEvents
import com.selrenia.boxy.common.presenter.BasePresenter
import com.selrenia.boxy.common.rx.subscribeObservable
import com.selrenia.boxy.common.rx.subscribeSingle
import com.selrenia.boxy.common.toEpochSecond
import com.selrenia.boxy.features.NewsAction
import com.selrenia.boxy.model.Category
import com.selrenia.boxy.model.News
import com.selrenia.boxy.navigation.ExploreNavigator
import com.selrenia.boxy.repository.PreferenceStore
import com.selrenia.boxy.repository.firebase.ListingRepository
import com.yalantis.filter.listener.FilterListener
import timber.log.Timber
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import org.threeten.bp.LocalDateTime
import java.util.Collections
import java.util.concurrent.TimeUnit

class ExplorePresenter(
        val view: ExploreView,
        private val fbExploreRepo: ListingRepository,
        private val categoryProvider: CategoryRepository,
        val exploreNavigator: ExploreNavigator,
        private val prefs: PreferenceStore
) : BasePresenter(), FilterListener<Category> {

    private val categories = categoryProvider.getCategories()
    /**
     * An empty array stands for "all categories", as resolveSelectionIds shows.
     */
    private var selectedCategoryIds = categoryProvider.getSelectedCategories()

    /**
     * This holds the paging cursor for each category. updateFetchTimes moves it forward after each
     * fetched batch.
     */
    private var lastFetchTimes = defaultFreshTimes()
    private var freshTime = computeFreshTime()
    private var lastRefreshed = LocalDateTime.now()

    /**
     * The window is counted in hours, because refreshIfStale passes it to minusHours.
     */
    private val refreshWindow = 4L

    private var endlessScrollSubscription: Disposable? = null
    private var newsRefreshSubscription: Disposable? = null

    private var page = 0

    fun start() {
        view.showCategories(categories, selectedCategoryIds)

        loadInitialNews()
        bindItemClicks()
    }

    private fun loadInitialNews() {
        subscribeSwipeRefresh()

        // Each category returns its own ordered batch, so the merged list has to be sorted again
        // by addedTime, newest first.
        val exploreSubscription = loadCachedNews()
                .subscribeOn(Schedulers.io())
                .map {
                    if (it.size > 1) Collections.sort(it) { o1, o2 ->
                        o2.addedTime.compareTo(o1.addedTime)
                    }
                    it
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeSingle {
                    view.showNews(it)
                    // Endless scroll is wired only after the first page is on screen, so its
                    // cursors start from that page.
                    setupEndlessScroll()
                }
        disposables.add(exploreSubscription)
    }

    private fun subscribeSwipeRefresh() {
        newsRefreshSubscription = view.onPullToRefresh()
                .subscribeOn(Schedulers.io())
                .flatMapSingle {
                    // A timeout or error becomes an empty list, so one failed refresh does not end
                    // the pull-to-refresh stream.
                    loadLatestNews()
                            .timeout(10000, TimeUnit.MILLISECONDS)
                            .doOnError { Timber.e(it, "Timeout while news swipe to refresh") }
                            .onErrorReturn { arrayListOf() }
                }
                .map {
                    if (it.size > 1) Collections.sort(it) { o1, o2 ->
                        o2.addedTime.compareTo(o1.addedTime)
                    }
                    it
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view.showRefreshedNews(it)
                    view.hideRefreshing()
                }, {
                    Timber.e(it, "Error while news swipe to Refresh")
                    view.hideRefreshing()
                })
    }

    private fun reload() {
        view.showLoading()

        // These two subscriptions are not in disposables, so they have to be disposed here by
        // hand.
        endlessScrollSubscription?.dispose()
        newsRefreshSubscription?.dispose()
        // A first page still on its way is dropped as well, so only the new one shows.
        disposables.clear()

        // Resetting the cursors makes the next loadCachedNews start again from the first page.
        lastFetchTimes = defaultFreshTimes()
        freshTime = computeFreshTime()
        lastRefreshed = LocalDateTime.now()

        loadInitialNews()
    }

    private fun loadCachedNews(): Single<List<News>> {
        val requests = ArrayList<Observable<List<News>>>()
        for (categoryIndex in resolveSelectionIds(selectedCategoryIds)) {
            // The category index must be 1 to 4, the only keys that defaultFreshTimes seeds; any
            // other index fails the !! check.
            requests.add(fbExploreRepo.fetchFrom(categoryIndex, lastFetchTimes[categoryIndex]!!, pageSizeFor(categoryIndex)).toObservable())
        }
        return Observable.merge(requests)
                .doOnNext { updateFetchTimes(it) }
                .flatMapIterable { it }
                .toList()
    }

    fun loadLatestNews(): Single<List<News>> {
        val requests = ArrayList<Observable<List<News>>>()
        for (categoryIndex in resolveSelectionIds(selectedCategoryIds)) {
            requests.add(fbExploreRepo.fetchUntil(categoryIndex, freshTime).toObservable())
        }
        return Observable.merge(requests)
                .doOnNext { freshTime = computeFreshTime() }
                .flatMapIterable { it }
                .toList()
    }

    private fun setupEndlessScroll() {
        val endlessNews = view.onEndlessScroll()
                .subscribeOn(Schedulers.io())
                .take(100)
                .flatMapSingle {
                    // Zipping with an 800 ms timer makes each page take at least that long, even
                    // when the fetch returns sooner.
                    loadCachedNews().zipWith(Single.timer(800, TimeUnit.MILLISECONDS),
                            BiFunction<List<News>, Long, List<News>> { news, _ -> news })
                }
                .map {
                    if (it.size > 1) Collections.sort(it) { o1, o2 ->
                        o2.addedTime.compareTo(o1.addedTime)
                    }
                    it
                }
                .doOnNext {
                    // page counts the endless pages loaded since construction and is sent only to
                    // analytics; reload does not reset it.
                    page++
                    AnalyticsEvents.logNewsEndless(page)
                }
                .observeOn(AndroidSchedulers.mainThread())
        endlessScrollSubscription = subscribeObservable(endlessNews) {
            Timber.d("invoked endless scrolling")
            view.showNews(it)
        }
    }

    private fun updateFetchTimes(newsList: List<News>) {
        if (newsList.isNotEmpty()) {
            // The last item of a batch is taken as that category's oldest, so the repository's
            // ordering matters here.
            val oldestNewsItem = newsList.last()
            // The cursor stores the item's epoch second negated, plus one. For example, an item at
            // 1000 s stores -999, which the next fetchFrom for that category starts from.
            lastFetchTimes[oldestNewsItem.category] = -oldestNewsItem.addedTime.toEpochSecond() + 1L
        }
    }

    override fun dispose() {
        super.dispose()
        endlessScrollSubscription?.dispose()
        newsRefreshSubscription?.dispose()
    }

    // An empty selection means every category except index 0
    private fun resolveSelectionIds(categories: IntArray) =
            if (categories.isEmpty()) this.categories.map { it.index }.filterNot { it == 0 }.toIntArray()
            else categories

    // Number of items requested per category, depending on how many categories are selected
    private fun pageSizeFor(category: Int) = when (selectedCategoryIds.size) {
        // With one category it gets 4 items, and with two each gets 2. With three or more, or an
        // empty selection (size 0), category 1 gets 2 and the rest get 1 each.
        1 -> 4
        2 -> 2
        3 -> if (category == 1) 2 else 1
        else -> if (category == 1) 2 else 1
    }

    fun resetCategories() {
        // This saves the current selection and restarts the stale window.
        categoryProvider.setSelectedCategories(selectedCategoryIds)
        lastRefreshed = LocalDateTime.now()
    }

    /**
     * lastRefreshed is set at construction, in resetCategories() and by reload(), so one reload
     * starts a new window.
     */
    fun refreshIfStale() {
        // Suppose lastRefreshed is 08:00. At 12:01, now minus 4 hours is 08:01, which is after
        // 08:00, so the screen reloads.
        if (LocalDateTime.now().minusHours(refreshWindow).isAfter(lastRefreshed)) {
            reload()
        }
    }

    private fun bindItemClicks(): Disposable {
        val newsClicks = view.onItemClick()
                .doOnNext {
                    when (it.event) {
                        // Each NewsAction maps to one navigator call; the events are handled in
                        // doOnNext and the subscriber does nothing.
                        NewsAction.ADD -> exploreNavigator.addNewsAsLink(it.news)
                        NewsAction.OPEN -> exploreNavigator.openNews(it.news)
                        NewsAction.OPEN_EXTERNALLY -> exploreNavigator.openNewsUrl(it.news)
                        NewsAction.SEND -> exploreNavigator.shareNews(it.news)
                    }
                }
        return subscribeObservable(newsClicks) { }
    }

    override fun onFilterDeselected(item: Category) {
        //do nothing
    }

    override fun onFilterSelected(item: Category) {
        // Index 0 is the "all" category; selecting it only updates the view and never reloads.
        if (item.index == 0) {
            Timber.d("select all news category")
            view.showAllCategoriesSelected()
        }
    }

    override fun onFiltersSelected(filters: ArrayList<Category>) {
        val filterIds = filters.map { it.index }
        // A reload happens when the count changes or when any new id was not selected before. For
        // example, going from [1,2] to [1,3] keeps the size but leaves [3] after minus, so it
        // reloads.
        val shouldReload = filters.size != selectedCategoryIds.size
                || filterIds.minus(selectedCategoryIds.toTypedArray()).isNotEmpty()
        Timber.d("onFiltersSelected, should reload:$shouldReload, selection before: ${selectedCategoryIds.size} after: ${filters.size}")

        if (shouldReload) {
            selectedCategoryIds = filters.map { it.index }.toIntArray()
            reload()
        }
    }

    override fun onNothingSelected() {
        // There is no reload if nothing was selected, or if the selection size is categories.size
        // - 1, which by count matches what an empty selection resolves to.
        val shouldReload = !selectedCategoryIds.isEmpty() && selectedCategoryIds.size != categories.size - 1
        Timber.d("onNothingSelected, should reload: $shouldReload, selection size ${selectedCategoryIds.size}")

        if (shouldReload) {
            selectedCategoryIds = intArrayOf()
            reload()
        }
    }

    /**
     * For example, at 1000 s this gives -1003, a cursor about 3 seconds past now in the negated
     * scale.
     */
    private fun computeFreshTime() = -LocalDateTime.now().toEpochSecond() - 3

    /**
     * This seeds the same starting cursor for categories 1 to 4.
     */
    private fun defaultFreshTimes() = mutableMapOf(
            1 to Long.MIN_VALUE + 10,
            2 to Long.MIN_VALUE + 10,
            3 to Long.MIN_VALUE + 10,
            4 to Long.MIN_VALUE + 10
    )
}
