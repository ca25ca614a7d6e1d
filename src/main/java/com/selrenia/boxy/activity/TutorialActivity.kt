/*
 * Runs a three-page sliding tutorial and then opens the home screen. onCreate builds the tutorial
 * options with per-page colors and the transform provider, shows the fragment, and 400 ms later
 * hides a click-interceptor overlay. The tutorial's skip button and close() both go through
 * navigateHome. navigateHome forwards the optional Box from the launching intent to HomeActivity
 * and finishes this activity with a fade.
 */
package com.selrenia.boxy.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.FrameLayout
import com.cleveroad.slidingtutorial.TutorialFragment
import com.cleveroad.slidingtutorial.TutorialOptions
import com.cleveroad.slidingtutorial.TutorialPageOptionsProvider
import com.selrenia.boxy.AppResources
import com.selrenia.boxy.R
import com.selrenia.boxy.model.Box
import com.selrenia.boxy.features.home.HomeActivity
import com.selrenia.ui.extensions.setVisible

class TutorialActivity : AppCompatActivity()
{
	override fun onCreate(savedInstanceState: Bundle?)
	{
		super.onCreate(savedInstanceState)

		setContentView(R.layout.activity_tutorial)

		val tutorialFragment = TutorialFragment.newInstance(buildTutorial(createTransformProvider()))
		showTutorialFragment(tutorialFragment)

		// hides the click interceptor after a delay
		Handler().postDelayed({
			// viewPager can still be null if the fragment has not built its views yet, and then
			// the interceptor is hidden at once. Otherwise the offscreen limit is set to 2 and the
			// interceptor is hidden 33 ms later on an animation frame.
			if (tutorialFragment.viewPager != null)
			{
				tutorialFragment.viewPager.setOffscreenPageLimit(2)
				tutorialFragment.viewPager.rootView.postOnAnimationDelayed({ setVisible(findViewById<FrameLayout>(AppResources.ViewIds.tutClickInterceptor), false) }, 33)
			}
			else
				setVisible(findViewById<FrameLayout>(AppResources.ViewIds.tutClickInterceptor), false)
		}, 400)
	}

	private fun buildTutorial(transformProvider: TutorialPageOptionsProvider): TutorialOptions
	{
		// The page count of 3 must match the three colors and positions 0 to 2 in
		// TutorialTransformFactory, which throws for any other position.
		return TutorialFragment.newTutorialOptionsBuilder(this).setPagesCount(3).setPagesColors(intArrayOf(
				ContextCompat.getColor(this, R.color.primary_dark),
				ContextCompat.getColor(this, R.color.green),
				ContextCompat.getColor(this, R.color.blue)
		)).setTutorialPageProvider(transformProvider) // add transform for views
				.setOnSkipClickListener(View.OnClickListener { navigateHome() }).build()
	}

	private fun showTutorialFragment(fragment: TutorialFragment)
	{
		// Uses the framework fragmentManager, not the support one.
		fragmentManager.beginTransaction().replace(R.id.tutorialContainer, fragment).commit()
	}

	private fun createTransformProvider(): TutorialPageOptionsProvider
	{
		return TutorialTransformFactory
	}

	/**
	 * Has the single View parameter that layout onClick handlers use; the view itself is ignored.
	 */
	@Suppress("UNUSED_PARAMETER")
	fun close(view: View)
	{
		navigateHome()
	}

	private fun navigateHome()
	{
		// The cast is to a nullable Box, so a missing extra gives null instead of throwing.
		val box = intent.getSerializableExtra(boxExtraKey) as Box?
		HomeActivity.start(this, box)
		overridePendingTransition(android.R.anim.fade_in, R.anim.fade_out)
		finish()
	}

	companion object
	{
		val boxExtraKey = "box_extra"

		fun start(context: Context, box: Box?)
		{
			val intent = Intent(context, TutorialActivity::class.java)
			// REORDER_TO_FRONT brings an existing tutorial instance forward instead of stacking a
			// new one.
			intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
			intent.putExtra(boxExtraKey, box)
			context.startActivity(intent)
		}
	}
}
