/*
 * A full-screen contact search form built in code from screen_add_contact, with a
 * divider-separated result list, a spinner, a search button and two status texts. The presenter
 * behind ContactSearchView reads the username, listens to the click and selection streams, and
 * calls the show methods, which switch which parts of the form are visible. Loading state disables
 * the search button until a result method ends it through hideLoading. Analytics events are logged
 * inside the returned streams, so they fire only while someone subscribes.
 */
package com.selrenia.boxy.view

import android.annotation.SuppressLint
import android.app.Activity
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.FrameLayout
import com.selrenia.boxy.R
import com.selrenia.boxy.common.analytics.AnalyticsEvents
import com.selrenia.boxy.common.ui.SpinnerAnimation
import com.selrenia.boxy.contract.ContactSearchView
import com.selrenia.boxy.view.adapter.ContactAdapter
import com.selrenia.ui.extensions.setVisible
import com.jakewharton.rxbinding2.view.clicks
import io.reactivex.Observable
import kotlinx.android.synthetic.main.screen_add_contact.view.*
import java.util.concurrent.TimeUnit

@SuppressLint("ViewConstructor")
class AddContactView(val activity: Activity) : FrameLayout(activity), ContactSearchView {
    /**
     * Holds the search result names; observeSelectedPosition relays the row positions it emits.
     */
    private val addContactAdapter = ContactAdapter()
    private val loadingAnimation = SpinnerAnimation()

    override val view: AddContactView
        get() = this

    init {
        addView(activity.layoutInflater.inflate(R.layout.screen_add_contact, null))

        val linearLayoutManager = LinearLayoutManager(activity)
        addFriendRecyclerView.layoutManager = linearLayoutManager
        addFriendRecyclerView.adapter = addContactAdapter

        val dividerItemDecoration = DividerItemDecoration(addFriendRecyclerView.context, linearLayoutManager.orientation)
        addFriendRecyclerView.addItemDecoration(dividerItemDecoration)
    }

    /**
     * Sets the info text to INVISIBLE rather than hiding it, so the form keeps its layout, and
     * disables the button so no second search starts while one is running.
     */
    override fun showLoading() {
        addFriendRecyclerView.setVisible(false)
        addContactLoading.setVisible(true)
        searchInformationTextView.visibility = View.INVISIBLE
        addContactLoading.startAnimation(loadingAnimation)
        searchContactBtn.isEnabled = false
    }

    /**
     * Leaves the info text alone; each caller sets it to suit its own result.
     */
    override fun hideLoading() {
        addContactLoading.clearAnimation()
        addFriendRecyclerView.setVisible(true)
        addContactLoading.setVisible(false)
        searchContactBtn.isEnabled = true
    }

    /**
     * Surrounding whitespace is trimmed, so "  bob " is read as "bob".
     */
    override val username: String get() = findUserEditText.text.trim().toString()

    override fun showInvalidUsername() {
        searchInformationTextView.setVisible(true)
        searchInformationTextView.setText(R.string.invalid_user_name_search)
        addFriendRecyclerView.setVisible(false)
        invitationSentTV.setVisible(false)
        hideLoading()
    }

    /**
     * Does not call hideLoading, so it keeps whatever loading state is current.
     */
    override fun showRequestSent() {
        searchInformationTextView.setVisible(true)
        searchInformationTextView.setText(R.string.contact_request_sent)
        addFriendRecyclerView.setVisible(false)
        invitationSentTV.setVisible(false)
    }

    override fun showInvitationsSent(invites: Int) {
        // The count both picks the plural form and fills the number in the text, so 1 and 3 can
        // use different wording.
        val message = this.context.resources.getQuantityString(R.plurals.invitationsSend, invites, invites)
        invitationSentTV.text = message
        invitationSentTV.setVisible(true)
    }

    /**
     * The adapter needs the notify call after setNames before the new rows appear.
     */
    override fun showUsernames(names: List<String>) {
        addContactAdapter.setNames(names)
        addContactAdapter.notifyDataSetChanged()
        searchInformationTextView.visibility = View.INVISIBLE
        hideLoading()
    }

    override fun showNoUserFound() {
        addContactAdapter.setNames(emptyList())
        addContactAdapter.notifyDataSetChanged()
        searchInformationTextView.setVisible(true)
        invitationSentTV.setVisible(false)
        searchInformationTextView.setText(R.string.can_not_find_any_user)
        hideLoading()
    }

    override fun showSearchError() {
        addContactAdapter.setNames(emptyList())
        addContactAdapter.notifyDataSetChanged()
        searchInformationTextView.setVisible(true)
        invitationSentTV.setVisible(false)
        searchInformationTextView.setText(R.string.contact_search_error)
        hideLoading()
    }

    /**
     * The cast is needed because the click stream's item type does not match Observable<Any>.
     */
    override fun observeAddClicks(): Observable<Any> {
        // Only the first click in each 1000 ms window passes, and it is logged after the throttle,
        // so dropped clicks are not counted. The logged length is the untrimmed text length, so
        // surrounding spaces are included.
        return searchContactBtn
            .clicks().cast(Any::class.java)
            .throttleFirst(1000, TimeUnit.MILLISECONDS)
            .doOnNext { AnalyticsEvents.logSearchContact(findUserEditText.text.length) }
    }

    override fun observeSelectedPosition(): Observable<Int> {
        // Every row position emitted by the adapter logs one contact request before it reaches the
        // subscriber.
        return addContactAdapter
                .observePositions()
                .doOnNext { AnalyticsEvents.logContactRequest() }
    }

    override fun showInvitationNotSent() {
        invitationSentTV.setText(R.string.invitation_don_not_send)
        invitationSentTV.setVisible(true)
    }
}
