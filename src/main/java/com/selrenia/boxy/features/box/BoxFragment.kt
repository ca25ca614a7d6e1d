/*
 * Shows boxes in two linked forms: a tab strip bound to the home activity's view pager, and an
 * expandable horizontal grid whose items can be dragged to reorder them. The fragment acts as the
 * view for a presenter. The presenter pushes boxes in through showBox, addBox and removeBoxView,
 * and reads user actions from the streams returned by onItemClick and onDeleteComplete. Flags
 * shared by the tab listener, the drag callbacks and the expand button decide when a tab selection
 * counts as an open event and when tabs are rebuilt. Views must be set up before presenter.bind
 * runs, and the presenter is disposed with the view.
 */
package com.selrenia.boxy.features.box

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.support.design.widget.CoordinatorLayout
import android.support.design.widget.Snackbar
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.SimpleItemAnimator
import android.support.v7.widget.helper.ItemTouchHelper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.selrenia.boxy.R
import com.selrenia.boxy.common.analytics.AnalyticsEvents
import com.selrenia.boxy.common.ui.RotationToggler
import com.selrenia.boxy.features.BoxAction
import com.selrenia.boxy.features.BoxItemEvent
import com.selrenia.boxy.features.box.factory.BoxAdapter
import com.selrenia.boxy.features.box.factory.BoxItem
import com.selrenia.boxy.features.dialogs.BoxEditDialog
import com.selrenia.boxy.features.home.BoxPagerAdapter
import com.selrenia.boxy.features.home.CurrentBoxManager
import com.selrenia.boxy.features.home.HomeActivity
import com.selrenia.boxy.model.Box
import com.selrenia.boxy.repository.PreferenceStore
import com.selrenia.ui.extensions.hide
import com.selrenia.ui.extensions.isVisible
import com.selrenia.ui.extensions.makeSnackbar
import com.selrenia.ui.extensions.setVisible
import com.selrenia.ui.extensions.show
import com.mikepenz.fastadapter_extensions.drag.ItemTouchCallback
import com.mikepenz.fastadapter_extensions.drag.SimpleDragCallback
import com.mikepenz.fastadapter_extensions.utilities.DragDropUtil
import dagger.android.support.AndroidSupportInjection
import io.reactivex.Observable
import io.reactivex.functions.Predicate
import io.reactivex.subjects.PublishSubject
import kotlinx.android.synthetic.main.dialog_confirmation.view.*
import kotlinx.android.synthetic.main.screen_box.*
import java.util.Comparator

class BoxFragment : Fragment(), BoxView, ItemTouchCallback {

    lateinit var presenter: BoxPresenter
    lateinit var boxesAdapter: BoxAdapter
    lateinit var itemEventSubject: PublishSubject<BoxItemEvent>
    lateinit var currentBoxManager: CurrentBoxManager
    lateinit var prefs: PreferenceStore
    lateinit var linkViewPager: ViewPager
    lateinit var tabAdapter: BoxPagerAdapter

    /**
     * Set by showBox so that the next tab selection is swallowed instead of being reported as an
     * open event; onTabSelected clears it.
     */
    private var refreshPending = false
    /**
     * Holds a box that was asked to be highlighted before its tab existed; showBox selects it once
     * an equal box is added, then clears it.
     */
    private var pendingTabBox: Box? = null
    /**
     * True after a drop changed the order. While set, tab selections emit nothing, and collapsing
     * the grid rebuilds the tabs and resets it.
     */
    private var reordered = false
    private var reorderSnackbar: Snackbar? = null
    private lateinit var touchCallback: SimpleDragCallback
    private lateinit var touchHelper: ItemTouchHelper
    /**
     * Carries open events from tab selection and from collapsing after a reorder; onItemClick
     * merges it with the grid events.
     */
    var tabItemEventSubject: PublishSubject<BoxItemEvent> = PublishSubject.create()
    /**
     * Emits the box whose deletion the user confirmed in the dialog built by confirmDelete.
     */
    private val deleteConfirmationSubject = PublishSubject.create<Box>()

    override fun onAttach(context: Context?) {
        // Injection runs before super.onAttach, so the injected members exist before any lifecycle
        // code that follows uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?) = inflater.inflate(R.layout.screen_box, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The pager must be taken from the host activity before setupViews binds the tab strip and
        // an adapter to it; the cast fails if the host is not a HomeActivity.
        linkViewPager = (context as HomeActivity).linkViewPager
        setupViews()
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            override fun onTabSelected(tab: TabLayout.Tab) {
                // A selection caused by showing a box is not reported as an open event
                if (refreshPending) {
                    refreshPending = false
                } else if (!reordered) {
                    tabItemEventSubject.onNext(BoxItemEvent(tabAdapter.boxes[tab.position], BoxAction.OPEN))
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        // Binding comes last, after the adapters and listeners exist, so boxes the presenter
        // pushes have somewhere to go.
        presenter.bind()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.dispose()
    }

    private fun setupViews() {
        tabLayout.setupWithViewPager(linkViewPager)
        tabAdapter = BoxPagerAdapter(activity!!.supportFragmentManager, context!!)
        linkViewPager.adapter = tabAdapter
        // Keeps two pages on each side of the current one alive.
        linkViewPager.offscreenPageLimit = 2
        setupBoxRecycler()
        boxRecycler.adapter = boxesAdapter.fastAdapter
        val itemAnimator = boxRecycler.itemAnimator as SimpleItemAnimator
        // With change animations off, an updated item is redrawn in place instead of cross-fading.
        itemAnimator.supportsChangeAnimations = false
        // The four direction flags are distinct bits, so xor combines them the same way or would,
        // and items can be dragged in all four directions.
        touchCallback = SimpleDragCallback(ItemTouchHelper.UP xor ItemTouchHelper.DOWN xor ItemTouchHelper.LEFT xor ItemTouchHelper.RIGHT, this@BoxFragment)
        touchHelper = ItemTouchHelper(touchCallback)
        touchHelper.attachToRecyclerView(boxRecycler)
        setupExpandButton()
    }

    override fun itemTouchOnMove(oldPosition: Int, newPosition: Int): Boolean {
        // Moves the item in the list adapter on each drag step; the priority is saved only on
        // drop.
        DragDropUtil.onMove(boxesAdapter.itemAdapter, oldPosition, newPosition)
        return true
    }

    /**
     * Example: with A,B,C,D in the list, dragging B from 1 to 3 gives A,C,D,B. The moved box is B
     * and the previous one is D. Because itemCount 4 is not greater than 4, next is null, so the
     * presenter gets B, D, null.
     */
    override fun itemTouchDropped(oldPosition: Int, newPosition: Int) {
        var adapter = boxesAdapter.fastAdapter
        // A drop back at the start position changes nothing and leaves reordered untouched.
        if (oldPosition != newPosition) {
            val movedBox = adapter.getItem(newPosition) as BoxItem
            val prevBox = if (newPosition > 0) adapter.getItem(newPosition - 1) as BoxItem else null
            val nextBox = if (adapter.itemCount > newPosition + 1) adapter.getItem(newPosition + 1) as BoxItem else null
            presenter.updatePriority(movedBox.box, prevBox?.box, nextBox?.box)
            reordered = true
        }
    }

    private fun setupExpandButton() {
        val expandBtn = boxListExpandBtn
        val toggler = RotationToggler(expandBtn)
        expandBtn.setOnClickListener {
            // The first action switches from the grid back to tabs; the second shows the grid,
            // hides the tabs and may show the one-time reorder tip.
            toggler.toggle({
                boxRecycler.setVisible(false)
                tabLayout.show()
                // Tabs are rebuilt once after the list was reordered
                if (reordered) {
                    recreateTabs()
                    reordered = false
                    // After the rebuild, the box at index 0, which has the lowest priority after
                    // sorting, is reported as opened.
                    tabItemEventSubject.onNext(BoxItemEvent(tabAdapter.boxes[0], BoxAction.OPEN))
                    Toast.makeText(context, getString(R.string.reordered), Toast.LENGTH_SHORT).show()
                }
                dismissSnackbar()
            },
                    {
                        boxRecycler.setVisible(true)
                        tabLayout.hide()
                        AnalyticsEvents.logBoxExpand()
                        showReorderTip()
                    })
        }
    }

    private fun showReorderTip() {
        // The preference defaults to true and is set to false before the snackbar is made, so the
        // tip appears at most once while that stored value stays false.
        if (prefs.get("tut_reorder4", true)) {
            prefs.put("tut_reorder4", false)
            activity?.findViewById<CoordinatorLayout>(R.id.homeCoordinator)?.let {
                reorderSnackbar = it.makeSnackbar(getString(R.string.reorder), Snackbar.LENGTH_INDEFINITE)
            }
        }
    }

    private fun dismissSnackbar() {
        reorderSnackbar?.let {
            // The snackbar is dismissed only while shown, but the reference is dropped either way.
            if (it.isShown) it.dismiss()
            reorderSnackbar = null
        }
    }

    override fun showBox(box: Box) {
        refreshPending = true
        tabAdapter.addOrUpdateBox(box)
        // This honors a highlight request that arrived before this box had a tab.
        if (pendingTabBox == box) {
            highlightBox(box)
            pendingTabBox = null
        }
        boxesAdapter.addItem(box)
    }

    override fun addBox(box: Box) {
        // Only an existing tab is updated, both in the adapter's list and in its label; no tab is
        // created here, while the grid always receives the box.
        var tabIdx = tabAdapter.indexOfBox(box)
        if (tabIdx != -1) {
            tabAdapter.boxes[tabIdx] = box
            tabLayout.getTabAt(tabIdx)?.text = box.name
        }
        boxesAdapter.addItem(box)
    }

    override fun highlightBox(box: Box) {
        var tabIdx = tabAdapter.indexOfBox(box)
        // indexOfBox returns -1 when the box has no tab yet, so the request is kept for showBox.
        if (tabIdx == -1) {
            pendingTabBox = box
        } else {
            tabLayout.getTabAt(tabIdx)?.select()
        }
    }

    override fun removeBoxView(box: Box) {
        tabAdapter.removeBox(box)
        recreateTabs()
        // The grid item is removed by the box uid's hash code, widened to Long.
        boxesAdapter.removeItem(box.uid.hashCode().toLong())
    }

    /**
     * Builds a fresh pager adapter instead of editing the old one. Tabs and pager views are
     * cleared and the new adapter is attached. The old adapter's box list is sorted in place and
     * handed over, and then the new adapter replaces tabAdapter.
     */
    private fun recreateTabs() {
        tabLayout.removeAllTabs()
        linkViewPager.removeAllViews()
        var adapter = BoxPagerAdapter(activity!!.supportFragmentManager, context!!)
        linkViewPager.adapter = adapter
        var boxes = tabAdapter.boxes
        // Boxes are ordered by ascending priority. With zero or one box there is nothing to sort.
        if (boxes.size > 1) {
            boxes.sortWith(BoxOrderComparator())
        }
        adapter.setBoxes(boxes)
        tabAdapter = adapter
    }

    override fun showProgress() {
    }

    override fun hideProgress() {
    }

    override fun confirmDelete(box: Box) {
        var confirmationDialog = activity?.layoutInflater?.inflate(R.layout.dialog_confirmation, null)
        var builder = AlertDialog.Builder(activity)
        builder.setView(confirmationDialog)
        var dialog: AlertDialog = builder.create()
        confirmationDialog?.let {
            it.dialogTitle.text = context?.getString(R.string.dialog_delete_box_title, box.name)
            it.dialogMsg.text = context?.getString(R.string.dialog_delete_box_msg, box.name)
            it.dialogCancelBtn.setOnClickListener { dialog.dismiss() }
            it.dialogConfirmBtn.text = context?.getString(R.string.delete)
            // Confirming emits the box to onDeleteComplete subscribers and closes the dialog,
            // while cancel only closes it.
            it.dialogConfirmBtn.setOnClickListener {
                deleteConfirmationSubject.onNext(box)
                dialog.dismiss()
            }
            it.dialogIcon.setImageResource(R.drawable.ic_delete_orange_24dp)
        }
        dialog.show()
    }

    override fun openEditor(box: Box) {
        BoxEditDialog.newInstance(box).show(childFragmentManager, "edit_box_dialog")
    }

    override fun showLastBoxAlert() {
        Toast.makeText(activity, R.string.unable_to_delete_last_box_msg, Toast.LENGTH_SHORT).show()
    }

    override fun onDeleteComplete(): Observable<Box> = deleteConfirmationSubject

    /**
     * Merges tab-selection events with grid item events. A grid OPEN event selects the matching
     * tab and clicks the expand button if the grid is visible. The filter then drops it, so only
     * these side effects happen, while other grid actions pass through. On the merged stream, an
     * OPEN arriving while the grid is visible clicks the button again; past the filter, only tab
     * OPEN events can reach that check.
     */
    override fun onItemClick(): Observable<BoxItemEvent> {
        return tabItemEventSubject.mergeWith(itemEventSubject.doOnNext {
            if (it.event == BoxAction.OPEN) {
                var tabIdx = tabAdapter.indexOfBox(it.box)
                if (tabIdx != -1) {
                    tabLayout.getTabAt(tabIdx)?.select()
                }
            }
        }.doOnNext {
            if (it.event == BoxAction.OPEN && boxRecycler.isVisible()) {
                boxListExpandBtn.callOnClick()
            }
        }.filter(NotOpenFilter)).doOnNext {
            if (it.event == BoxAction.OPEN && boxRecycler.isVisible()) {
                boxListExpandBtn.callOnClick()
            }
        }
    }

    private fun setupBoxRecycler() {
        // Four rows laid out horizontally make the grid scroll sideways, and predictive item
        // animations are turned off.
        boxRecycler.layoutManager = object : GridLayoutManager(activity, 4, GridLayoutManager.HORIZONTAL, false) {

            override fun supportsPredictiveItemAnimations(): Boolean = false
        }
    }

    /**
     * Passes every event except OPEN.
     */
    private object NotOpenFilter : Predicate<BoxItemEvent> {

        override fun test(item: BoxItemEvent): Boolean {
            return item.event != BoxAction.OPEN
        }
    }

    companion object {

        /**
         * The fragment's arguments are an empty bundle.
         */
        fun newInstance(): BoxFragment {
            val bundle = Bundle()
            val fragment = BoxFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Orders boxes by ascending priority; compareValues places a null priority first.
     */
    class BoxOrderComparator : Comparator<Box> {

        override fun compare(o1: Box, o2: Box): Int {
            return compareValues(o1.priority, o2.priority)
        }
    }
}
