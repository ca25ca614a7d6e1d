/*
 * Home screen presenter that chooses which box to show, passes the selected box and box action
 * events to the HomeView, and offers links found on the clipboard. bindBox selects the given box,
 * or when it is null the first box from page 1 of the repository, and then subscribes to the
 * selected-box stream, box action events and popup menu visibility. Clipboard text is run through
 * linkParser. The last offered link is stored under "clipboard" in preferences, so the same link
 * is not offered twice in a row.
 */
package com.selrenia.boxy.features.home

import android.content.ClipboardManager
import com.selrenia.boxy.common.LinkTextParser
import com.selrenia.boxy.common.presenter.ViewPresenter
import com.selrenia.boxy.common.rx.subscribeObservable
import com.selrenia.boxy.common.rx.subscribeSingle
import com.selrenia.boxy.common.ui.VisibilityNotifier
import com.selrenia.boxy.model.Box
import com.selrenia.boxy.features.BoxAction
import com.selrenia.boxy.repository.BoxRepository
import com.selrenia.boxy.repository.PreferenceStore
import timber.log.Timber
import javax.inject.Inject

class HomePresenter(val currentBoxManager: CurrentBoxManager) :
        ViewPresenter<HomeView>() {

    @Inject lateinit var clipboard: ClipboardManager
    @Inject lateinit var pref: PreferenceStore
    @Inject lateinit var popupMenuObserver: VisibilityNotifier
    @Inject lateinit var boxRepo: BoxRepository
    private val linkParser: LinkTextParser = LinkTextParser()

    /**
     * Returns the link extracted from the first clip item's text, or null when there is no clip or
     * text, or when the extracted link is empty or fails isValidLink.
     */
    private fun readClipboardLink(): String? {
        return if (clipboard.hasPrimaryClip().not()) null
        else clipboard.primaryClip
                ?.getItemAt(0)
                ?.text
                ?.toString()
                ?.let(linkParser::extractLink)
                ?.takeIf { it.isNotEmpty() && linkParser.isValidLink(it) }
    }

    fun pasteFromClipboard() {
        val link = readClipboardLink() ?: return

        // Only offer a link that differs from the last one taken from the clipboard
        if (pref["clipboard", ""] != link) {
            // Stored before the view is shown, so a second call with the same clipboard content
            // returns without showing it again.
            pref.put("clipboard", link)
            requireView().showPastedLink(link)
        }
    }

    /**
     * Holds only the one-shot page request made by bindBox; it is kept outside disposables and
     * disposed here after super.dispose().
     */
    private var disposable: io.reactivex.disposables.Disposable? = null
    override fun dispose() {
        super.dispose()
        disposable?.dispose()
    }

    fun bindBox(box: Box?) {
        if (box != null) currentBoxManager.selectBox(box)
        else disposable = subscribeSingle(boxRepo.getPage(1)) {
            if (it.isNotEmpty()) {
                currentBoxManager.selectBox(it[0])
            } else Timber.d("User has no boxes")
        }

        // All three subscriptions go into disposables, so they stay active until dispose is
        // called.
        disposables.addAll(
                subscribeObservable(currentBoxManager.observeSelectedBox(), ::showBox),
                subscribeObservable(currentBoxManager.observeEvents()) {
                    when (it.event) {
                        BoxAction.ADD -> requireView().openNewItemDialog(it.box)
                        // The clipboard is read when the event arrives and the link may be null;
                        // unlike pasteFromClipboard, this neither checks nor updates the stored
                        // "clipboard" preference.
                        BoxAction.ADD_WITH_PASTE -> requireView().openNewItemDialog(it.box, readClipboardLink())
                        BoxAction.ADD_BOX -> requireView().openNewItemDialog(it.box, addBox = true)
                        else -> {}
                    }
                },
                subscribeObservable(popupMenuObserver.subject) {
                    // The menu is hidden while the popup reports SHOW and is visible for every
                    // other state.
                    requireView().setMenuVisible(it != VisibilityNotifier.Visibility.SHOW)
                }
        )
    }

    private fun showBox(box: Box) = requireView().showBox(box)
}
