/*
 * Runs the share screen for one box. The fragment inflates the layout, wires the two recycler
 * lists to their injected adapters and hands the box from its arguments to the presenter. From
 * then on the presenter drives the screen through the ShareView callbacks. The fragment in turn
 * exposes throttled streams of row events and navigation clicks, logging analytics as events pass.
 * Presenter subscriptions live from onViewCreated until onDestroyView disposes them.
 */
package com.selrenia.boxy.features.share

import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.SimpleItemAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import io.reactivex.subjects.PublishSubject
import com.selrenia.boxy.R
import com.selrenia.boxy.common.analytics.AnalyticsEvents
import com.selrenia.boxy.common.ui.SpinnerAnimation
import com.selrenia.boxy.model.Box
import com.selrenia.boxy.model.User
import com.selrenia.boxy.features.ContactAction
import com.selrenia.boxy.features.ShareContactItemEvent
import com.selrenia.boxy.features.share.adapter.ShareContactAdapter
import com.selrenia.boxy.features.share.adapter.ShareWithAdapter
import com.selrenia.ui.extensions.setVisible
import com.jakewharton.rxbinding2.view.RxView
import dagger.android.support.AndroidSupportInjection
import io.reactivex.Observable
import kotlinx.android.synthetic.main.share_fragment.*
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ShareFragment : Fragment(), ShareView {

    @Inject lateinit var sharePresenter: SharePresenter

    @Inject lateinit var shareWithAdapter: ShareWithAdapter
    @Inject lateinit var shareContactAdapter: ShareContactAdapter

    /**
     * itemEvents reads from this subject; each event is throttled there before the presenter acts
     * on it.
     */
    @Inject lateinit var itemEventSubject: PublishSubject<ShareContactItemEvent>
    private val loadingAnimation = SpinnerAnimation()

    override fun onAttach(context: Context?) {
        // Injection runs before super.onAttach, so every lateinit field is set before
        // onViewCreated uses it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.share_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindAdapters()
        // The non-null cast requires a Box stored under boxKey; a fragment built with
        // newInstance(null) has no such entry and fails here.
        val box = arguments?.getSerializable(boxKey) as Box
        // bindBox starts subscriptions that call back into the view at once, so the adapters are
        // bound first.
        sharePresenter.bindBox(box)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing here stops presenter callbacks from touching the synthetic view references
        // after the views are destroyed.
        sharePresenter.dispose()
    }

    private fun bindAdapters() {
        configureLayoutManagers()
        // Change animations are turned off on both lists, so a row updated in place is redrawn
        // without a crossfade; the casts rely on the default animator being a SimpleItemAnimator.
        sharedWithRecyclerView.adapter = shareWithAdapter
        (sharedWithRecyclerView.itemAnimator as SimpleItemAnimator)
            .supportsChangeAnimations = false
        sharedAllRecyclerView.adapter = shareContactAdapter
        (sharedAllRecyclerView.itemAnimator as SimpleItemAnimator)
            .supportsChangeAnimations = false
    }

    private fun configureLayoutManagers() {
        // Both lists are vertical linear layouts with predictive item animations disabled.
        sharedWithRecyclerView.layoutManager =
                object : LinearLayoutManager(context) {
                    override fun supportsPredictiveItemAnimations(): Boolean {
                        return false
                    }
                }

        sharedAllRecyclerView.layoutManager =
                object : LinearLayoutManager(context) {
                    override fun supportsPredictiveItemAnimations(): Boolean {
                        return false
                    }
                }
    }

    override fun showShareWithUsers(users: List<User>) {
        // An empty list swaps in the private section and leaves the adapter's old rows untouched.
        if (users.isEmpty()) {
            sharePrivateSection.setVisible(true)
            shareWithSection.setVisible(false)
        } else {
            shareWithAdapter.setUsers(users)
            sharePrivateSection.setVisible(false)
            shareWithSection.setVisible(true)
        }
    }

    override fun showContactUsers(users: List<User>)  {
        // The button to open contacts stays visible in both branches; only the list of contacts
        // depends on there being users.
        if(users.isEmpty()) {
            shareContactSection.setVisible(false)
            goToContactSection.setVisible(true)
        } else {
            shareContactSection.setVisible(true)
            goToContactSection.setVisible(true)
            shareContactAdapter.setUsers(users)
        }
    }

    override fun onError() {
        Toast.makeText(context, R.string.general_error, Toast.LENGTH_SHORT).show()
        // Both error callbacks close the host activity after the toast, so the screen does not
        // stay open in a bad state.
        activity?.finish()
    }

    override fun showRemovedError() {
        Toast.makeText(context, R.string.removed_from_box_error, Toast.LENGTH_SHORT).show()
        activity?.finish()
    }

    override fun showProgress() {
        shareLoading.setVisible(true)
        // The view is made visible before the spinner starts; hideProgress clears the animation
        // before hiding.
        shareLoading.startAnimation(loadingAnimation)
    }

    override fun hideProgress() {
        shareLoading.clearAnimation()
        shareLoading.setVisible(false)
    }

    override fun itemEvents(): Observable<ShareContactItemEvent> {
        // throttleFirst passes the first event and drops the rest for 500 ms, so taps at 0 and 300
        // ms give one event. Analytics run only for events that pass, and only once the presenter
        // subscribes.
        return itemEventSubject.throttleFirst(500, TimeUnit.MILLISECONDS)
            .doOnNext { handleItemEvent(it) }
    }

    private fun handleItemEvent(itemEvent: ShareContactItemEvent) {
        when(itemEvent.event) {
            // The presenter handles the event after this doOnNext, so the adapter still holds the
            // old list. With 3 shared users, ADD logs 4 and REMOVE logs 2.
            ContactAction.ADD -> AnalyticsEvents.logShareAdd(shareWithAdapter.itemCount + 1)
            ContactAction.REMOVE -> AnalyticsEvents.logShareRemove(shareWithAdapter.itemCount - 1)
            else -> {}
        }
    }

    override fun navigateToContactEvents(): Observable<Any> {
        // Clicks are limited to one per second, and each click that passes is logged before the
        // presenter opens the contact list.
        return RxView.clicks(navigateToContactBtn)
            .throttleFirst(1000, TimeUnit.MILLISECONDS)
            .doOnNext { AnalyticsEvents.logShareNavigateToContact() }
    }

    override fun showUserAdded() {
        Toast.makeText(context, R.string.user_added, Toast.LENGTH_SHORT).show()
    }

    companion object {
        /**
         * Same key is written by newInstance and read back in onViewCreated.
         */
        val boxKey =  "box"

        fun newInstance(box: Box?): ShareFragment {
            val args = Bundle()
            val fragment = ShareFragment()

            fragment.arguments = args
            // A null box leaves the arguments bundle empty.
            if(box != null) args.putSerializable(boxKey, box)
            return fragment
        }
    }
}
