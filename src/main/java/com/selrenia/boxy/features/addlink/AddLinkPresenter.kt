/*
 * Drives the add-link screen for either a ready Link or raw shared text. Text is sorted into
 * empty, URL or plain text. A URL gets a placeholder Link at once, and fetched metadata and a
 * preview image replace it asynchronously under previewDisposables. Both entry points then arm a
 * one-shot add-button subscription that waits for a selected box, cancels preview work and saves
 * the current link. The link property is shared mutable state: whatever step last wrote it is what
 * gets saved.
 */
package com.selrenia.boxy.features.addlink

import com.selrenia.boxy.common.LinkTextParser
import com.selrenia.boxy.common.analytics.AnalyticsEvents
import com.selrenia.boxy.common.presenter.BasePresenter
import com.selrenia.boxy.common.rx.transform.ioMainSingle
import com.selrenia.boxy.model.Link
import com.selrenia.boxy.model.LinkType
import com.selrenia.boxy.model.SyncState
import com.selrenia.boxy.model.createTextLink
import com.selrenia.boxy.store.DownloadService
import com.selrenia.boxy.store.FetchService
import com.selrenia.boxy.factories.BoxSelectPresenter
import com.selrenia.boxy.navigation.ActivityFinisher
import com.selrenia.boxy.repository.LinkRepository
import com.selrenia.boxy.repository.PreferenceStore
import com.selrenia.ui.extensions.extractHost
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlin.properties.Delegates
import timber.log.Timber

class AddLinkPresenter(val view: AddLinkView, val repo: LinkRepository, val prefs: PreferenceStore, val spinnerBoxPresenter: BoxSelectPresenter, val fetchService: FetchService, val downloadService: DownloadService, val navigator: ActivityFinisher) : BasePresenter() {

    /**
     * Besides the base cleanup, releases the box spinner presenter and any pending preview work.
     */
    override fun dispose() {
        super.dispose()
        spinnerBoxPresenter.dispose()
        previewDisposables.dispose()
    }

    /**
     * Reading before assignment throws IllegalStateException; every entry path except empty input
     * sets it before the add click can read it.
     */
    var link: Link by Delegates.notNull()

    private val previewDisposables = CompositeDisposable()

    private val urlHelper = LinkTextParser()

    /**
     * handleInput must run first so link is set, or the screen is closing, before the add button
     * is armed.
     */
    fun onTextEntered(text: String) {
        handleInput(text)
        addLink()
        spinnerBoxPresenter.loadBoxes()
    }

    fun onLinkReceived(link: Link) {
        this.link = link
        showLinkPreview(link)
        addLink()
        spinnerBoxPresenter.loadBoxes()

    }

    private fun handleInput(text: String) {
        when {
            text.isEmpty() -> onEmptyInput()
            urlHelper.isUrl(text) -> fetchMetaAndSave(text)
            else -> handleNonUrl(text)
        }
    }


    private fun showLinkPreview(link: Link) {
        view.setTitle(link.title)
        view.setDomain(link.domain)
        previewDisposables.add(
                downloadService
                        .downloadImageFile(link)
                        .ioMainSingle()
                        .subscribe(
                                { file ->
                                    view.hideLoading()
                                    view.showPreviewImage(file)
                                },
                                { error -> onMetaError(error) }
                        )
        )
    }

    private fun onEmptyInput() {
        view.showInvalidRequest()
        navigator.close()
    }

    private fun handleNonUrl(text: String) {
        link = text.createTextLink()
        view.setTitle(link.title)
        view.enableTitleEdit()
        view.showInvalidLink(text)
    }


    private fun fetchMetaAndSave(text: String) {
        val url = urlHelper.normalizeUrl(text)
        // Placeholder link: the URL doubles as title, there is no image, and BEFORE_SYNC means a
        // save made before metadata arrives still goes to fetchInfo afterwards.
        link = Link(
                url = url,
                type = LinkType.URL,
                domain = url.extractHost(),
                title = url,
                imgUrl = "",
                file = null,
                syncState = SyncState.BEFORE_SYNC
        )
        // doOnSubscribe shows the loading state and raw URL as soon as the chain starts; the fetch
        // runs on io and the result returns to main so onMetaLoaded can touch the view.
        val metaRequest = Single.just(url)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { showPlainTextPreview(url) }
                .flatMap { downloadService.fetchLinkPreview(it) }
                .observeOn(AndroidSchedulers.mainThread())


        // After filter the chain is a Maybe. Metadata with imgUrl "" emits nothing, so only the
        // completion branch runs. A non-empty imgUrl triggers an image download whose file reaches
        // the success branch.
        previewDisposables.add(metaRequest
                .map(onMetaLoaded)
                .observeOn(Schedulers.io())
                .filter { it.imgUrl.isNotEmpty() }
                .flatMap { downloadService.downloadImageFile(it).toMaybe() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { file ->
                            view.hideLoading()
                            view.showPreviewImage(file)
                        },
                        { error -> onMetaError(error) },
                        {
                            // Reached only when there is no image. Marking the link SYNCED skips
                            // fetchInfo after adding.
                            link = link.copy(syncState = SyncState.SYNCED)
                            view.hideLoading()
                        }
                )

        )
    }

    private fun showPlainTextPreview(text: String) {
        view.showLoading()
        view.setTitle(text)
        view.setDomain(text.extractHost())

    }

    /**
     * Replaces link with the fetched metadata and re-enables title editing, then passes the same
     * Link on down the chain.
     */
    private val onMetaLoaded = { it: Link ->
        Timber.d("Loaded meta data for ${it.url}")
        link = it
        view.setTitle(it.title)
        view.enableTitleEdit()

        it

    }

    /**
     * Only hides the spinner and logs; link keeps its last value, so the placeholder can still be
     * added.
     */
    private val onMetaError = { it: Throwable ->
        view.hideLoading()
        Timber.e(it)
        Timber.e("Error while getting meta data: ${it.message}")
    }


    private fun addLink() {
        // Each click with no box selected shows the no-box error and is then filtered out.
        // firstElement lets only the first click with a box through and ends the click
        // subscription.
        disposables.add(view.addButtonClicks()
                .doOnNext {
                    if (spinnerBoxPresenter.selectedBoxName.isEmpty()) {
                        view.showNoBoxError()
                        Timber.d("Unable to add link - no box")

                    }
                }
                .filter { spinnerBoxPresenter.selectedBoxName.isNotEmpty() }
                .firstElement()
                .doOnSuccess { previewDisposables.dispose() }
                .flatMapSingle {

                    // The saved copy takes the title as currently shown, which the user may have
                    // edited, and sets order from boxId and boxUid from selectedBoxName.
                    repo.linkToBox(link.copy(
                            title = view.getTitle(),
                            order = spinnerBoxPresenter.boxId,
                            boxUid = spinnerBoxPresenter.selectedBoxName

                    ),
                            spinnerBoxPresenter.selectedBox
                    )
                            .subscribeOn(Schedulers.io())
                }
                .doOnSuccess {
                    // open_counter is read with a default of 0 when the preference is absent.
                    AnalyticsEvents.logLinkAdd(prefs["open_counter", 0])

                }
                .doOnError {
                    val message = it.message ?: "unknown error"
                    val openCounter: Int = prefs["open_counter", 0]
                    // A null message becomes "unknown error"; messages are cut to 180 characters,
                    // so a 250-character message logs its first 180.
                    AnalyticsEvents.logLinkAddError(openCounter, message.substring(0, minOf(180, message.length)))
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { savedLink ->
                            if (savedLink.syncState != SyncState.SYNCED) {
                                // Links that are not yet synced are passed to fetchInfo after being
                                // linked.
                                fetchService.fetchInfo(savedLink)
                            }

                            view.showAdded()
                            navigator.finish()
                        },
                        {
                            // On failure the screen shows the adding-failed toast through
                            // loadContent and then closes instead of finishing.
                            Timber.e("Failed to add - skip with toast.", it)
                            view.loadContent()
                            navigator.close()
                        }
                )
        )
    }
}
