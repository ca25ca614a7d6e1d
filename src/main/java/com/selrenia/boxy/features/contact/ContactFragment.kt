/*
 * Runs the contact list screen. It attaches the injected adapter to the recycler view, passes the
 * optional User from its arguments to ContactListPresenter, and implements ContactView so the
 * presenter can switch progress, empty-state and list views and subscribe to click streams. The
 * presenter is started in onViewCreated, resumed in onResume and disposed in onDestroyView. Clicks
 * from the two invite views are merged and handed to the sharer, and that subscription lives in a
 * CompositeDisposable that is cleared when the view is destroyed.
 */
package com.selrenia.boxy.features.contact

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import io.reactivex.subjects.PublishSubject
import com.selrenia.boxy.R
import com.selrenia.boxy.common.analytics.AnalyticsEvents
import com.selrenia.boxy.common.rx.autoSubscribe
import com.selrenia.boxy.common.ui.BaseFragment
import com.selrenia.boxy.common.ui.SpinnerAnimation
import com.selrenia.boxy.features.ContactItemEvent
import com.selrenia.boxy.features.activityfactories.InvitationSharer
import com.selrenia.boxy.features.contact.adapter.ContactAdapter
import com.selrenia.boxy.model.User
import com.selrenia.ui.extensions.observeClicks
import com.selrenia.ui.extensions.setVisible
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.android.synthetic.main.contact_fragment.*

class ContactFragment : BaseFragment(), ContactView {

    override val layoutResId = R.layout.contact_fragment
    @Inject lateinit var contactListPresenter: ContactListPresenter
    @Inject lateinit var inviter: InvitationSharer
    @Inject lateinit var contactAdapter: ContactAdapter
    @Inject lateinit var itemEventSubject: PublishSubject<ContactItemEvent>
    private val loadingAnimation: SpinnerAnimation = SpinnerAnimation()
    private val disposables = CompositeDisposable()

    companion object {

        // Bundle key under which newInstance stores the User and onViewCreated reads it back, so
        // both sides must use this constant.
        val argumentKey = "cr"

        fun newInstance(user: User?): ContactFragment {
            val fragment = ContactFragment()
            val args = Bundle()
            // Arguments are set even when user is null, so the later lookup finds no entry and the
            // cast yields null instead of failing.
            fragment.arguments = args
            if (user != null) {
                args.putSerializable(argumentKey, user)
            }
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layoutManager = LinearLayoutManager(context)
        contactRecyclerView.layoutManager = layoutManager
        contactRecyclerView.adapter = contactAdapter
        // A missing entry casts to null, which the presenter treats as having no contact to add up
        // front.
        contactListPresenter.loadContacts(arguments?.getSerializable(argumentKey) as User?)
        // Both invite views feed one stream, so a single subscription serves either of them.
        val inviteToBoxyClicks = inviteToBoxyView.subject
                .mergeWith(contactListInviteView.subject)
        disposables.add(inviteToBoxyClicks
                .autoSubscribe {
                    inviter.share(it)
                })
    }

    override fun onResume() {
        super.onResume()
        // Each return to the foreground asks the presenter to process any stored invite request
        // again.
        contactListPresenter.resume()
    }

    override fun onDestroyView() {
        // Teardown happens here rather than in onDestroy, so subscriptions follow the view's
        // lifetime and a recreated view rebinds through onViewCreated.
        contactListPresenter.dispose()
        disposables.clear()
        super.onDestroyView()
    }

    override fun showProgress() {
        // showProgress and hideProgress are mirror images; the animation is cleared before the
        // spinner is hidden.
        contactScrollView.setVisible(false)
        contactRecyclerView.setVisible(false)
        contactLoading.setVisible(true)
        contactLoading.startAnimation(loadingAnimation)
    }

    override fun hideProgress() {
        contactLoading.clearAnimation()
        contactScrollView.setVisible(true)
        contactRecyclerView.setVisible(true)
        contactLoading.setVisible(false)
    }

    override fun showUserName(userName: String) {
        contactSelfTV.text = userName
    }

    override fun observeAddClicks(): Observable<Any> {
        // The second lookup is scoped to contactInvitePromotion, so the button with this id inside
        // that layout also counts, and either click reaches the presenter.
        return noContactAddBtn.observeClicks()
                .mergeWith(contactInvitePromotion.findViewById<View>(R.id.noContactAddBtn).observeClicks())
    }

    override fun observeSmsMailInviteClicks(): Observable<Any> {
        return smsMailInviteBtn.observeClicks()
                .mergeWith(contactInvitePromotion.findViewById<View>(R.id.smsMailInviteBtn).observeClicks())
                .doOnNext {
                    // Runs for every click before the presenter's subscriber sees it.
                    AnalyticsEvents.logInvite("sms_mail")
                }
    }

    override fun setInviteStatus(uid: String, pending: Boolean) {
        // Forwards the uid and flag straight to the adapter's removeItem.
        contactAdapter.removeItem(uid, pending)
    }

    override fun addContact(user: User, add: Boolean) {
        contactAdapter.addItem(user, add)
        // Only entries added with add true scroll the list back to its first row.
        if (add) {
            contactRecyclerView?.scrollToPosition(0)
        }
    }

    override fun showEmptyState(show: Boolean) {
        // The list views and the empty-state views are always shown exclusively of each other.
        contactRecyclerView.setVisible(!show)
        contactScrollView.setVisible(!show)
        noContactTV.setVisible(show)
        contactInvitePromotion.setVisible(show)
    }

    override fun onItemClick(): Observable<ContactItemEvent> {
        // Returns the injected subject itself, so events pushed into that shared instance reach
        // the presenter.
        return itemEventSubject
    }

    override fun getItemCount(): Int {
        return contactAdapter.itemCount
    }
}
