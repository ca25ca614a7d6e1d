/*
 * Moves a link into a box picked from the list, reusing BoxSelectPresenter to load and preselect
 * boxes. start stores the link before moveToBox subscribes, because the move reads it once a box
 * is chosen. Cancel clicks close the screen. The first pick copies the link with the new box, its
 * id as order and the current time, then replaces the old link. On success it finishes; on failure
 * it reloads content and closes.
 */
package com.selrenia.boxy.factories

import com.selrenia.boxy.common.presenter.showProgressUntilDone
import com.selrenia.boxy.contract.MoveLinkView
import com.selrenia.boxy.model.Link
import com.selrenia.boxy.navigation.ActivityFinisher
import com.selrenia.boxy.repository.LinkRepository
import com.selrenia.boxy.repository.BoxRepository
import com.selrenia.boxy.repository.PreferenceStore
import timber.log.Timber
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.threeten.bp.LocalDateTime

class MovePresenter(
        val moveView: MoveLinkView,
        val linkRepo: LinkRepository,
        private val boxRepo : BoxRepository,
        prefs: PreferenceStore,
        val navigator: ActivityFinisher)
:BoxSelectPresenter(moveView, boxRepo, prefs){

    /**
     * This is set only in start, and reading it before start throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var link: Link

    fun start(link: Link, boxName: String) {
        super.loadBoxes()
        this.link = link
        observeMoveClicks()

        moveView.setTitle(boxName)
        moveToBox()
    }

    private fun observeMoveClicks() {
        val observable = moveView.observeCancelClicks()
                .doOnEach {
                    navigator.close()
                }

        disposables.add(observable.subscribe())
    }

    private fun moveToBox() {
        val observable = moveView.observeBoxes().showProgressUntilDone(moveView).observeOn(Schedulers.io())
                .firstElement()
                .map { link.copy(addedTime = LocalDateTime.now(), order = it.id, boxUid = it.uid) }
                .flatMapSingle { linkRepo.replace(it, link) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    moveView.showMoved()
                    navigator.finish()
                }, {
                    Timber.w(it)
                    Timber.e("Failed to move element- skip with toast.", it)
                    moveView.loadContent()
                    navigator.close()

                })

        disposables.add(observable)
    }
}
