/*
 * Builds a Link from the new-link screen and stores it in the box chosen in the spinner. start()
 * loads the boxes and then wires up four paths: name edits into pastedText, add clicks into
 * validation and the repository call, cancel clicks into navigation, and clipboard text into the
 * name field. pastedText is the shared state that every check and Link field reads. Its
 * subscription is ended once the link is being built. dispose() also ends the spinner presenter
 * and that separate subscription.
 */
package com.selrenia.boxy.features.add.link

import android.content.ClipboardManager
import com.selrenia.boxy.common.LinkTextParser
import com.selrenia.boxy.common.presenter.BasePresenter
import com.selrenia.boxy.common.presenter.showProgressUntilDone
import com.selrenia.boxy.common.rx.subscribeObservable
import com.selrenia.boxy.factories.BoxSelectPresenter
import com.selrenia.boxy.model.Link
import com.selrenia.boxy.model.SyncState
import com.selrenia.boxy.model.LinkType
import com.selrenia.boxy.store.FetchService
import com.selrenia.boxy.navigation.HomeNavigator
import com.selrenia.boxy.repository.LinkRepository
import com.selrenia.ui.extensions.extractHost
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class NewLinkPresenter(val view: NewLinkView,
                       val repo: LinkRepository,
                       val spinnerBoxPresenter: BoxSelectPresenter,
                       val fetchService: FetchService,
                       val clipboardManager: ClipboardManager,
                       val navigator: HomeNavigator)
    : BasePresenter() {

    private val urlValidator = LinkTextParser()

    /**
     * Kept apart from disposables so createLinkItem can end it alone while the add chain keeps
     * running.
     */
    private var subscription: Disposable? = null

    /**
     * Text of the name field, fed by subscribeToNameChanges; a pasted clip reaches it through
     * showPastedText changing the field.
     */
    private var pastedText: String = ""

    fun start() {
        spinnerBoxPresenter.loadBoxes()
        subscribeToNameChanges()
        subscribeToAddLink()
        subscribeToCancel()
        pasteFromClipboard()
    }

    private fun subscribeToNameChanges() {
        subscription = view.nameChanges()
                .map { it.toString() }
                .subscribe { pastedText = it }
    }

    private fun subscribeToCancel() {
        disposables.add(view.cancelClicks()
                .doOnEach { navigator.goHome() }
                .subscribe()
        )
    }

    /**
     * The paste button is only shown if a clip exists when the screen starts. Its text is read at
     * click time, and a clip whose first item has no text is ignored.
     */
    private fun pasteFromClipboard() {
        if (clipboardManager.hasPrimaryClip()) {
            view.showPasteButton()
            disposables.add(view.pasteClicks().subscribeObservable {
                val clipText = clipboardManager.primaryClip
                        ?.getItemAt(0)
                        ?.text
                        ?.toString()
                clipText?.let { view.showPastedText(it) }
            })
        }
    }

    /**
     * Also ends the spinner presenter and the name subscription, neither of which is in
     * disposables.
     */
    override fun dispose() {
        super.dispose()
        spinnerBoxPresenter.dispose()
        subscription?.dispose()
    }

    /**
     * Clicks with invalid text show the http hint and are dropped, and so are clicks while the
     * selected box name is empty. Only the first click past both goes on to create a link.
     */
    private fun subscribeToAddLink() {
        disposables.add(view.addClicks()
                .showProgressUntilDone(view)
                .doOnNext {
                    if (!urlValidator.isValidUrl(pastedText)) view.showAddHttp()
                }
                .filter { urlValidator.isValidUrl(pastedText) }
                .doOnNext {
                    if (spinnerBoxPresenter.selectedBoxName.isEmpty()) {
                        view.showNoBox()
                        timber.log.Timber.d("Unable to add link - no box")
                    }
                }
                .filter { spinnerBoxPresenter.selectedBoxName.isNotEmpty() }
                .firstElement()
                .observeOn(Schedulers.io())
                .map { createLinkItem() }
                .flatMapSingle { repo.linkToBox(it, spinnerBoxPresenter.selectedBox) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // isValidUrl let the text through, but only isUrl picks the toast, so valid
                    // text that is not a URL is reported as added as text. fetchInfo gets the
                    // result of linkToBox.
                    if (urlValidator.isUrl(pastedText)) view.showAddedToFunbox()
                    else view.showAddedAsText()
                    fetchService.fetchInfo(it)
                    navigator.goHome()
                }, {
                    timber.log.Timber.w(it)
                    timber.log.Timber.e("Failed to add new element- skip with toast.", it)
                    view.retry()
                    navigator.goHome()
                }))
    }

    private fun createLinkItem(): Link {
        // Stops name tracking so that the success handler's isUrl check sees the same pastedText
        // the Link was built from.
        subscription?.dispose()
        val isActuallyUrl = urlValidator.isUrl(pastedText)
        val itemType = if (isActuallyUrl) LinkType.URL else LinkType.TEXT
        // URLs start as BEFORE_SYNC, while text links are stored already SYNCED.
        val syncState = if (isActuallyUrl) SyncState.BEFORE_SYNC else SyncState.SYNCED
        // A url's title is the host taken from pastedText by extractHost; a text is its own title.
        return Link(domain = pastedText.extractHost(),
                title = if (isActuallyUrl) pastedText.extractHost() else pastedText,
                url = pastedText,
                order = spinnerBoxPresenter.boxId,
                boxUid = spinnerBoxPresenter.selectedBoxName,
                type = itemType,
                syncState = syncState)
    }

}
