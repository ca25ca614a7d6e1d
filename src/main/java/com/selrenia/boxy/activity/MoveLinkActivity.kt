/*
 * Shows a translucent screen for moving a link. The injected view is added to the translucent
 * container, and the presenter is started with the link and box name read from the launching
 * intent. The companion's start() writes those two extras, so the keys it uses must match the ones
 * onCreate reads. The presenter is disposed on destroy.
 */
package com.selrenia.boxy.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.widget.FrameLayout
import com.selrenia.boxy.AppResources
import com.selrenia.boxy.BoxApplication
import com.selrenia.boxy.R
import com.selrenia.boxy.common.analytics.AnalyticsEvents
import com.selrenia.boxy.factories.MovePresenter
import com.selrenia.boxy.contract.MoveLinkView
import com.selrenia.boxy.di.MoveLinkComponent
import com.selrenia.boxy.di2.ActivityViewModule
import com.selrenia.boxy.model.Box
import com.selrenia.boxy.model.Link
import javax.inject.Inject

class MoveLinkActivity : AppCompatActivity()
{
	@Inject
	lateinit var mPresenter: MovePresenter

	@Inject
	lateinit var view: MoveLinkView

	override fun onCreate(savedInstanceState: Bundle?)
	{
		super.onCreate(savedInstanceState)
		// Injection must come before the view and presenter are used, since both are lateinit.
		injectDependencies()

		setContentView(R.layout.activity_translucent)
		findViewById<FrameLayout>(AppResources.ViewIds.translucentContainer).addView(view.view)

		// The non-null cast throws if the activity is launched without a Link extra, so launch it
		// through start(). getStringExtra returns null when the name is absent.
		val link = intent.getSerializableExtra(linkExtraKey) as Link
		val boxName = intent.getStringExtra(boxNameExtraKey)
		mPresenter.start(link, boxName)
		AnalyticsEvents.logContentView("MoveLinkActivity")
	}

	override fun onDestroy()
	{
		mPresenter.dispose()
		super.onDestroy()
	}

	override fun finish()
	{
		super.finish()
	}

	private fun injectDependencies()
	{
		MoveLinkComponent
				.builder()
				.setDependencies(BoxApplication.component)
				.setModule(ActivityViewModule(this))
				.build()
				.inject(this)
	}

	companion object
	{
		val linkExtraKey = "link"
		val boxNameExtraKey = "box_name"

		fun start(context: Context, link: Link, box: Box)
		{
			val intent = Intent(context, MoveLinkActivity::class.java)
			intent.putExtra(linkExtraKey, link)
			// Only the box's name is sent, not the Box itself.
			intent.putExtra(boxNameExtraKey, box.name)
			context.startActivity(intent)
		}
	}
}
