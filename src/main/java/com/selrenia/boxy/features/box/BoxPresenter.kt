/*
 * Drives the box list. bind subscribes to view clicks, menu events from CurrentBoxManager,
 * repository updates, the current-box stream and delete confirmations, and keeps them all in the
 * inherited disposables. Clicks are logged to analytics, then routed to open, edit, share or
 * delete. Opening a box, or receiving an update for the open one, marks it seen in the repository
 * and reselects it. currentBox is the state shared by these paths: it is set from the first
 * current-box emission and on every open. Reordering computes a new priority, shows it at once and
 * writes it in the background.
 */
package com.selrenia.boxy.features.box

import com.selrenia.boxy.common.analytics.AnalyticsEvents
import com.selrenia.boxy.common.presenter.BasePresenter
import com.selrenia.boxy.common.rx.subscribeCompletable
import com.selrenia.boxy.common.rx.subscribeObservable
import com.selrenia.boxy.common.rx.subscribeSingle
import com.selrenia.boxy.common.rx.transform.ioMainCompletableAlt
import com.selrenia.boxy.exception.CannotRemoveLastBoxException
import com.selrenia.boxy.features.BoxAction
import com.selrenia.boxy.features.BoxItemEvent
import com.selrenia.boxy.features.home.CurrentBoxManager
import com.selrenia.boxy.model.Box
import com.selrenia.boxy.repository.BoxRepository
import com.selrenia.boxy.repository.Update
import timber.log.Timber
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class BoxPresenter(
        val view: BoxView,
        private val boxRepo: BoxRepository,
        private val currentBoxManager: CurrentBoxManager,
        val navigator: ShareNavigator) : BasePresenter() {

    private var currentBox: Box? = null
    private var boxUpdates: Disposable? = null

    fun bind() {
        Timber.d("invoke")
        disposables.addAll(observeItemClicks(), observeRepoUpdates(), observeCurrentBox(), observeDeleteRequests())
    }

    override fun dispose() {
        super.dispose()
        boxUpdates?.dispose()
    }

    /**
     * Only the first emission fills currentBox, so a box opened earlier is not overwritten, but
     * every emission is highlighted.
     */
    private fun observeCurrentBox() = currentBoxManager.observeBoxes().subscribeObservable({
        if (currentBox == null) {
            currentBox = it
        }
        view.highlightBox(it)
    })

    private fun observeItemClicks(): Disposable {
        // View clicks count as direct and manager events as indirect for analytics, and both then
        // go through the same routing.
        val clicks =
                view.onItemClick().doOnNext { logBoxEvent(it, isDirect = true) }
                        .mergeWith(currentBoxManager.observeEvents().doOnNext { logBoxEvent(it, isDirect = false) })
        return clicks.subscribeObservable {
            val box = it.box
            // Both share actions open the share screen; any other action, such as ADD, is ignored
            // here.
            when (it.event) {
                BoxAction.OPEN -> applyBox(box)
                BoxAction.EDIT -> view.openEditor(box)
                BoxAction.SHARE, BoxAction.SHARE_LONG -> navigator.shareBox(box)
                BoxAction.DELETE -> view.confirmDelete(box)
                else -> {}
            }
        }
    }

    private fun logBoxEvent(itemEvent: BoxItemEvent, isDirect: Boolean) {
        // Only OPEN, EDIT, SHARE and DELETE are logged; SHARE_LONG and any other action are not.
        when (itemEvent.event) {
            BoxAction.OPEN -> AnalyticsEvents.logBox()
            BoxAction.EDIT -> AnalyticsEvents.logBoxMenu(itemEvent.event.name, isDirect)
            BoxAction.SHARE -> AnalyticsEvents.logBoxShare(isDirect)
            BoxAction.DELETE -> AnalyticsEvents.logBoxMenu(itemEvent.event.name, isDirect)
            else -> {}
        }
    }

    /**
     * The update stream is subscribed on the io scheduler and handled on the main thread, and
     * errors are logged by UpdateErrorLogger before they reach the subscriber.
     */
    private fun observeRepoUpdates() = boxRepo.observeUpdates()
            .subscribeOn(Schedulers.io())
            .doOnError(UpdateErrorLogger)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeObservable {
                Timber.d("update: ${it.action} ${it.item}")
                when (it.action) {
                    // Added and changed boxes both go through persistBox, which decides whether
                    // the box must be marked seen.
                    Update.Action.ADD, Update.Action.UPDATE -> persistBox(it.item)
                    Update.Action.DELETE -> view.removeBoxView(it.item)
                }
            }

    private fun observeDeleteRequests(): Disposable {
        return view.onDeleteComplete().subscribe {
            deleteItem(it)
            Unit
        }
    }

    private fun applyBox(box: Box) {
        // A box that is not seen gets marked seen by uid. A seen copy is then
        // added to the view before it is selected.
        val updatedBox = if (!box.isSeen) {
            releaseBoxResources(box)
            box.copy(isUnseenUpdated = false).also {
                view.addBox(it)
            }
        } else {
            box
        }
        // currentBox is set before selection so that persistBox treats later repository updates
        // with this uid as the open box.
        currentBox = updatedBox
        currentBoxManager.selectBox(updatedBox)
    }

    private fun persistBox(box: Box) {
        // Only the box that is currently open gets marked seen and reselected. Other boxes are shown
        // as they arrive.
        val boxToShow = if (box.isSameBox(currentBox)) {
            val updatedBox = if (!box.isSeen) {
                releaseBoxResources(box)
                box.copy(isUnseenUpdated = false)
            } else {
                box
            }
            currentBoxManager.selectBox(updatedBox)
            updatedBox
        } else {
            box
        }
        view.showBox(boxToShow)
    }

    private fun deleteItem(box: Box) {
        // Only CannotRemoveLastBoxException triggers the last-box alert, and the completion
        // handler does nothing.
        boxRepo.delete(box).ioMainCompletableAlt().doOnError {
            if (it is CannotRemoveLastBoxException) {
                view.showLastBoxAlert()
            }
        }.subscribeCompletable(EmptyCompleteAction)
    }

    /**
     * A null argument matches only a box whose uid is also null.
     */
    private fun Box.isSameBox(box: Box?) = uid == box?.uid

    private fun releaseBoxResources(box: Box) {
        // The completion is ignored, since the caller already handles the seen copy itself.
        boxRepo.markSeen(box.uid).subscribeCompletable(EmptyRemoveAction)
    }

    // New priority lies between the neighbours, or 10 beyond the only one present
    fun updatePriority(box: Box, prevBox: Box?, nextBox: Box?) {
        val prevPriority = prevBox?.priority
        val nextPriority = nextBox?.priority
        // Example: prev 20 and next 30 give 25. Only prev 20 gives 30, and only next 30 gives 20.
        // With neither, the result is the box's own priority minus 10, or -10 if that is null.
        val newPriority = if (prevPriority == null) {
            (nextPriority ?: box.priority ?: 0.0) - 10.0
        } else if (nextPriority == null) {
            (prevPriority) + 10.0
        } else {
            (prevPriority + nextPriority) / 2
        }
        // The view shows the new priority before the repository write, which runs on the io
        // scheduler with an empty completion handler.
        view.showBox(box.copy(priority = newPriority))
        boxRepo.updatePriority(box, newPriority)
                .subscribeOn(Schedulers.io())
                .subscribeCompletable(EmptyPriorityAction)
    }

    private object UpdateErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Timber.w(t, "BoxUpdate failed")
        }
    }

    private object EmptyCompleteAction : () -> Unit {
        override fun invoke() {
        }
    }

    private object EmptyRemoveAction : () -> Unit {
        override fun invoke() {
        }
    }

    private object EmptyPriorityAction : () -> Unit {
        override fun invoke() {
        }
    }
}
