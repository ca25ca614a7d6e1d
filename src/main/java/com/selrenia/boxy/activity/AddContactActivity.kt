/*
 * Hosts the add-contact screen. Dependencies are injected first; then the injected view's root
 * goes into an empty frame layout, the toolbar becomes the action bar with an up button, and the
 * presenter is started. Activity results that come back under the invite request code are turned
 * into invites by the response handler and handed to the presenter. The presenter is disposed when
 * the activity is destroyed.
 */
package com.selrenia.boxy.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.widget.FrameLayout
import com.selrenia.boxy.AppResources
import com.selrenia.boxy.BoxApplication
import com.selrenia.boxy.R
import com.selrenia.boxy.common.analytics.AnalyticsEvents
import com.selrenia.boxy.factories.InvitePresenter
import com.selrenia.boxy.contract.ContactSearchView
import com.selrenia.boxy.di.ActivityModule
import com.selrenia.boxy.di.AddContactComponent
import com.selrenia.boxy.repository.firebase.InviteRequestCodes
import com.selrenia.boxy.view.InvitationResponseHandler
import javax.inject.Inject

class AddContactActivity : AppCompatActivity()
{
	private val layoutRes = R.layout.frame_empty

	@Inject
	lateinit var presenter: InvitePresenter

	@Inject
	lateinit var view: ContactSearchView

	@Inject
	lateinit var invitationResponseHandler: InvitationResponseHandler

	override fun onCreate(savedInstanceState: Bundle?)
	{
		super.onCreate(savedInstanceState)
		// Injection has to run before the view and presenter fields are read below, because
		// reading a lateinit property before it is set throws.
		injectDependencies()

		this.setContentView(layoutRes)
		val layout = findViewById<FrameLayout>(AppResources.ViewIds.container)
		layout.addView(view.view)

		val toolbar = findViewById<android.support.v7.widget.Toolbar>(AppResources.ViewIds.toolbar)
		setSupportActionBar(toolbar)
		supportActionBar?.setDisplayHomeAsUpEnabled(true)
		supportActionBar?.setDisplayShowHomeEnabled(true)

		presenter.start()
		AnalyticsEvents.logContentView("AddContactActivity")
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
	{
		super.onActivityResult(requestCode, resultCode, data)
		// Other request codes go only to the superclass. The handler gets the raw result code, the
		// data (which may be null) and the "add_contact" string.
		if (requestCode == InviteRequestCodes.requestCode)
		{
			val invites = invitationResponseHandler.handleInviteResult(resultCode, data, "add_contact")
			presenter.sendInvites(invites)
		}
	}

	override fun onDestroy()
	{
		// The presenter is disposed before the superclass runs its own teardown.
		presenter.dispose()
		super.onDestroy()
	}

	private fun injectDependencies()
	{
		// Builds a component from the application-wide component and an activity module bound to
		// this instance, then fills the @Inject fields.
		AddContactComponent.builder()
				.setDependencies(BoxApplication.component)
				.setModule(ActivityModule(this))
				.build()
				.inject(this)
	}

	companion object
	{
		// Takes an Activity rather than any Context, so starting the screen needs no new-task
		// flag.
		fun start(context: Activity)
		{
			context.startActivity(Intent(context, AddContactActivity::class.java))
		}
	}
}
