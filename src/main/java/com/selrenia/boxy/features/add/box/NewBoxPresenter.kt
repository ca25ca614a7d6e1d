/*
 * Turns the new-box screen's streams into one stored box. Name edits keep a shortened box name up
 * to date, and the first add click inserts a Box on the io scheduler. Both outcomes of that
 * insert, and any cancel click, lead home. start() must be called once the view exists, and
 * dispose() from BasePresenter ends the subscriptions.
 */
package com.selrenia.boxy.features.add.box

import com.selrenia.boxy.common.presenter.BasePresenter
import com.selrenia.boxy.common.presenter.showProgressUntilDone
import com.selrenia.boxy.features.home.CurrentBoxManager
import com.selrenia.boxy.model.Box
import com.selrenia.boxy.navigation.HomeNavigator
import com.selrenia.boxy.repository.BoxRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class NewBoxPresenter(
        val view: NewBoxView,
        val boxRepo: BoxRepository,
        val currentBoxManager: CurrentBoxManager,
        val navigator: HomeNavigator)
    : BasePresenter() {

    /**
     * Only holds until the first name emission; nameChanges emits the field's current text on
     * subscribe, so after start() this follows the field.
     */
    private var boxName: String = "Box"

    fun start() {
        timber.log.Timber.d("invoke")
        subscribeToNameChanges()
        subscribeToAddBox()
        subscribeToCancel()
    }

    private fun subscribeToNameChanges() {
        disposables.add(view.nameChanges()
                .map { it.toString() }
                // box names are limited to 20 characters
                .map { it.substring(0, Math.min(it.length, 20)) }
                .subscribe { boxName = it }
        )
    }

    private fun subscribeToCancel() {
        disposables.add(
                view.cancelClicks()
                .doOnEach { navigator.goHome() }
                .subscribe()
        )
    }

    /**
     * firstElement lets only the first click insert a box, after which the chain finishes. The
     * insert runs on io, and both result handlers run on the main thread.
     */
    private fun subscribeToAddBox() {
        disposables.add(
                view.addClicks()
                .showProgressUntilDone(view)
                .observeOn(Schedulers.io())
                .firstElement()
                .flatMapSingle { boxRepo.insert(Box(name = boxName)) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view.showBoxAdded()
                    // Receives the box returned by insert, not the one built from boxName.
                    currentBoxManager.pushBox(it)
                    navigator.goHome()
                }, {
                    timber.log.Timber.w(it)
                    timber.log.Timber.e("Failed to add new element- skip with toast.", it)
                    view.retry()
                    navigator.goHome()
                }))
    }

}
