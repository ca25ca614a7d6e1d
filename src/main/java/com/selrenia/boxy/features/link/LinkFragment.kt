/*
 * Fragment that lists a box's links in a RecyclerView with endless scrolling and serves as the
 * LinkView for LinkPresenter. onViewCreated builds the recycler first, then reads the Box from the
 * arguments set by newInstance and binds it to the presenter. Add, update and remove calls from
 * the presenter are forwarded to linkAdapter. A second itemAdapter, placed inside linkAdapter at
 * index 1, holds the footer. The scroll listener swaps that footer for a spacer before emitting on
 * endlessScrollSubject. Item clicks come from the injected subject and are throttled.
 */
package com.selrenia.boxy.features.link

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.SimpleItemAnimator
import android.view.View
import io.reactivex.Observable
import com.selrenia.boxy.R
import com.selrenia.boxy.common.LocalDateTimeConverter
import com.selrenia.boxy.common.ui.BaseFragment
import com.selrenia.boxy.model.Box
import com.selrenia.boxy.model.Link
import com.selrenia.boxy.features.LinkItemEvent
import com.selrenia.boxy.features.dialogs.LinkEditDialog
import com.selrenia.boxy.features.link.factory.LinkAdapter
import com.selrenia.boxy.features.link.factory.SpacerItem
import com.mikepenz.fastadapter.IItem
import timber.log.Timber
import kotlinx.android.synthetic.main.link_list.*
import org.threeten.bp.LocalDateTime
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class LinkFragment : BaseFragment(), LinkView {

    @Inject lateinit var linkPresenter: LinkPresenter
    @Inject lateinit var linkAdapter: LinkAdapter
    @Inject lateinit var itemEventSubject: io.reactivex.subjects.PublishSubject<LinkItemEvent>

    override val layoutResId: Int = R.layout.link_list
    private var disposable: io.reactivex.disposables.Disposable? = null
    /**
     * Footer adapter nested in linkAdapter at index 1; it is cleared when a new link arrives or
     * when showEnd stops paging.
     */
    private var itemAdapter: com.mikepenz.fastadapter.adapters.ItemAdapter<IItem<*, *>>? = null
    private var scrollListener: EndlessScrollListener? = null
    /**
     * Emits one signal each time onLoadMore fires; the presenter reads it through onEndlessScroll.
     */
    private val endlessScrollSubject = io.reactivex.subjects.PublishSubject.create<Any>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecycler()

        // Casts to a non-null Box, so the fragment must be created through newInstance; missing
        // arguments make this cast throw.
        val box = arguments?.getSerializable(boxKey) as Box
        linkPresenter.bindBox(box)
    }

    override fun addLink(link: Link) {
        Timber.d("View added links, id=${link.id}")
        // Clearing the footer removes the spacer added during loading before the new link is
        // inserted.
        itemAdapter?.clear()

        scrollToNewLink(link)
    }

    override fun updateLink(link: Link) {
        Timber.d("View added links, id=${link.id}")
        linkAdapter.updateItem(link)
    }

    override fun removeLink(link: Link) {
        Timber.d("deleted link $link")
        linkAdapter.removeItem(link.id)
    }

    /**
     * Called when there are no more pages: the footer is emptied and the listener detached, so
     * onLoadMore no longer fires.
     */
    override fun showEnd() {
        itemAdapter?.clear()
        scrollListener?.let {
            recycler?.removeOnScrollListener(it)
        }
    }

    override fun editLink(link: Link) {
        val dialog = LinkEditDialog.newInstance(link)
        dialog.show(childFragmentManager, "edit_link_dialog")
    }

    override fun onEndlessScroll(): Observable<Any> = endlessScrollSubject

    override fun onItemClick(): Observable<LinkItemEvent> {
        // throttleFirst passes the first event and drops any further ones for 500 ms, so a double
        // tap produces a single event.
        return itemEventSubject.throttleFirst(500, TimeUnit.MILLISECONDS)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposable?.dispose()
        // The presenter is disposed together with the view, which ends its subscriptions before
        // the views they call are gone.
        linkPresenter.dispose()
    }

    private fun scrollToNewLink(link: Link) {
        // The list scrolls to the top only when addLink reports true.
        if (linkAdapter.addLink(link)) {
            recycler?.scrollToPosition(0)
        }
    }

    override val lastUpdate: LocalDateTime?
        get() = linkAdapter.adAnchorId?.let { LocalDateTimeConverter.toLocalDateTime(it) }

    private fun setupRecycler() {
        layoutManager()
        recycler!!.setAdapter(linkAdapter)

        val itemAnimator = com.mikepenz.itemanimators.SlideDownAlphaAnimator()
        // Removals and moves are instant and only additions animate, for 500 ms; change animations
        // are turned off below, so updateItem redraws without a change animation.
        itemAnimator.removeDuration = 0
        itemAnimator.moveDuration = 0
        itemAnimator.addDuration = 500
        recycler!!.setItemAnimator(itemAnimator)
        (recycler!!.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // The footer adapter and scroll listener are set up last, after linkAdapter is attached to
        // the recycler.
        setupScrollListener()
    }

    private fun setupScrollListener() {
        itemAdapter = com.mikepenz.fastadapter.adapters.ItemAdapter.items()
        linkAdapter.addAdapter(1, itemAdapter!!)
        scrollListener = object : EndlessScrollListener(itemAdapter) {
            override fun onLoadMore() {
                // Replace the footer with a spacer and ask for the next page
                recycler!!.post {
                    // Posted to the recycler so the adapter changes run after the current scroll
                    // callback instead of during it.
                    itemAdapter?.clear()
                    itemAdapter?.add(SpacerItem().withEnabled(false))
                    endlessScrollSubject.onNext(Any())
                }
            }

        }
        recycler?.addOnScrollListener(scrollListener!!)
    }

    private fun layoutManager() {
        recycler!!.layoutManager = object : LinearLayoutManager(context) {
            override fun supportsPredictiveItemAnimations(): Boolean {
                return false
            }
        }

        val layoutManager = recycler!!.getLayoutManager() as LinearLayoutManager?
        layoutManager!!.orientation = LinearLayoutManager.VERTICAL
    }

    companion object {
        val boxKey = "box"

        /**
         * Stores the box under boxKey, where onViewCreated reads it back; the box is passed with
         * putSerializable.
         */
        fun newInstance(box: Box): LinkFragment {
            val bundle = Bundle()
            val fragment = LinkFragment()
            fragment.arguments = bundle
            bundle.putSerializable(boxKey, box)
            return fragment
        }
    }
}
