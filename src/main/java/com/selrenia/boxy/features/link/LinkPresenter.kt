/*
 * Drives a paged list of one box's links. bindBox stores the box, and reload subscribes to the
 * repository range newer than the box's sync time, to fetched images and to item clicks. Each ADD
 * update moves the cutoff lastTime back, so the next page starts below the oldest link seen.
 * Endless-scroll events ask the repository for an entry before lastTime and load the range down to
 * that entry's time or the box's added time. bindBox must run first because box is lateinit, and
 * dispose saves the view's last update time before releasing the inherited disposables.
 */
package com.selrenia.boxy.features.link

import com.selrenia.boxy.common.analytics.AnalyticsEvents
import com.selrenia.boxy.common.presenter.BasePresenter
import com.selrenia.boxy.common.rx.subscribeCompletable
import com.selrenia.boxy.common.rx.subscribeObservable
import com.selrenia.boxy.common.rx.subscribeSingle
import com.selrenia.boxy.common.rx.transform.ioMainCompletableAlt
import com.selrenia.boxy.features.LinkAction
import com.selrenia.boxy.features.LinkItemEvent
import com.selrenia.boxy.model.Box
import com.selrenia.boxy.model.Link
import com.selrenia.boxy.model.LinkType
import com.selrenia.boxy.store.FetchService
import com.selrenia.boxy.navigation.LinkActions
import com.selrenia.boxy.repository.LinkRepository
import com.selrenia.boxy.repository.BoxRepository
import com.selrenia.boxy.repository.PreferenceStore
import com.selrenia.boxy.repository.Update
import com.selrenia.boxy.usecase.needsSync
import timber.log.Timber
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.threeten.bp.LocalDateTime

class LinkPresenter(
    val view: LinkView,
    val linkRepo: LinkRepository,
    private val boxRepo: BoxRepository,
    val fetchService: FetchService,
    val linkNavigator: LinkActions,
    val textNavigator: LinkActions,
    private val prefs: PreferenceStore
) : BasePresenter() {

    private var page = 0
    /**
     * Upper bound for the next page, kept one second older than the oldest link loaded so the next
     * range does not return that link again.
     */
    private var lastTime = LocalDateTime.MIN

    companion object {
        val pageSize = 15
        /**
         * List position (with the ad in place) of the link whose time is kept as the box's sync
         * time. The ad goes in at position 3, so this is the fourth link with or without the ad.
         */
        val adAnchorPosition = 4
    }

    private lateinit var box : Box

    fun bindBox(box: Box){
        Timber.d("invoke")
        this.box = box

        reload()
    }

    private fun reload() {
        // The first page spans LocalDateTime.MAX down to the sync time. If one second below the
        // sync time is not after the added time, nothing older exists and only the end marker is
        // shown; for example, sync 10:00:00 and added 09:59:59 give lastTime 09:59:59, which is
        // not after the added time.
        loadLinks(to = box.syncTime)
        lastTime = box.syncTime.minusSeconds(1)
        if(!lastTime.isAfter(box.addedTime)) view.showEnd()
        else observeEndlessScroll()

        disposables.addAll(
            observeImageUpdates(),
            observeItemClicks()
        )
    }

    override fun dispose() {
        // The save is not added to disposables, so super.dispose does not dispose of it.
        view.lastUpdate?.let { boxRepo.updateDate(box.uid, it).subscribeCompletable {} }
        super.dispose()
    }

    private fun observeImageUpdates(): Disposable {
            // Only images for this box reach the view, on the main thread.
            return fetchService.observeFetchedImages()
                    .filter { it.boxUid == box.uid }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeObservable {
                        view.updateLink(it) }
    }

    private fun observeItemClicks(): Disposable {
        return view.onItemClick()
                    .doOnNext { logEvent(it) }
                    .subscribeObservable { (link, event) ->
                        val navigator = if(link.type == LinkType.URL) linkNavigator else textNavigator
                        when(event) {
                            LinkAction.OPEN -> navigator.showLink(link)
                            LinkAction.OPEN_EXTERNALLY -> navigator.openLink(link)
                            LinkAction.SEND -> navigator.shareLink(link)
                            LinkAction.MOVE -> navigator.moveLink(link, box)
                            LinkAction.EDIT -> view.editLink(link)
                            LinkAction.DELETE -> deleteLink(link)
                        }
                    }
    }

    private fun logEvent(event: LinkItemEvent) {
        // OPEN logs just the link type, and other actions log the action name with the type.
        if(event.event == LinkAction.OPEN){
            AnalyticsEvents.logLinkType(event.link.type.toString())
        }
        else {
            val itemType = event.link.type.toString()
            AnalyticsEvents.logLinkMenu(event.event.name, itemType)
        }
    }

    private fun deleteLink(link: Link) {

        // The list is not changed here; it drops the link when observeRange emits DELETE.
        linkRepo.delete(link)
                .ioMainCompletableAlt()
                .subscribeCompletable { }
    }

    /**
     * from is the newer bound and to the older one.
     */
    private fun loadLinks(from: LocalDateTime = LocalDateTime.MAX,
                          to: LocalDateTime = LocalDateTime.MIN) {

        disposables.add(linkRepo.observeRange(box.uid,
                from,
                to)
                .observeOn(Schedulers.io())
                .doOnNext {
                    if(it.action == Update.Action.DELETE) {
                        // The cached image is removed on the io scheduler before the switch to the
                        // main thread.
                        fetchService.deleteImage(it.item)
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeObservable { update ->
                    if(isOtherBox(update)) {
                        view.removeLink(update.item)
                    }
                    else {
                        when(update.action) {

                            Update.Action.ADD -> {
                                update.item.let {
                                    // For example, with lastTime 09:00:00, a link added at
                                    // 08:00:05 moves lastTime to 08:00:04.
                                    if(it.addedTime.isBefore(lastTime)) lastTime = it.addedTime.minusSeconds(1)
                                    view.addLink(it)
                                    // Links that need sync get their info fetched, and the others
                                    // get only their image.
                                    if (it.needsSync()) fetchService.fetchInfo(it)
                                    else fetchService.fetchImage(it)
                                }
                            }
                            Update.Action.UPDATE -> view.updateLink(update.item)
                            Update.Action.DELETE -> view.removeLink(update.item)
                        }
                    }
                })
    }

    private fun isOtherBox(update: Update<Link>) =
            update.item.boxUid != box.uid

    private fun observeEndlessScroll() {
        disposables.add(view.onEndlessScroll()
                        .subscribeOn(Schedulers.io())
                        .doOnNext {
                            Timber.d("invoked endless scrolling $box")
                            // Each scroll event counts a page and queries for an entry before
                            // lastTime.
                            page++
                            AnalyticsEvents.logLinkEndless(page)
                            disposables.add(linkRepo.hasEntryAt(box.uid, lastTime, 6)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeSingle { (result, itemDate) ->
                                        loadLinks(from = lastTime, to = itemDate ?: box.addedTime)
                                        // The range is loaded first. If the found date is after
                                        // the added time, the next page starts one second below
                                        // it; otherwise the end is shown and lastTime is pinned at
                                        // the added time.
                                        if(result == true && itemDate != null && itemDate.isAfter(box.addedTime)) {
                                            lastTime = itemDate.minusSeconds(1)
                                        }
                                        else{
                                            view.showEnd()
                                            lastTime = box.addedTime
                                        }

                                    })
                        }
                        .subscribeObservable { })
    }
}
