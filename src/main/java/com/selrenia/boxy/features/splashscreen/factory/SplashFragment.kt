/*
 * Splash screen that spins the icon while SplashPresenter checks the session, then shows either a
 * retry button and message or the get-started buttons with a terms checkbox. The presenter changes
 * what is shown through the SplashView methods and subscribes to the three click streams this
 * fragment builds. The tutorial streams drop clicks until the checkbox is ticked and log analytics
 * on the way. presenter must be assigned before onViewCreated, which hands it the username and so
 * starts the session check, and it is disposed in onDestroyView.
 */
package com.selrenia.boxy.features.splashscreen.factory

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Toast
import com.selrenia.boxy.R
import com.selrenia.boxy.common.analytics.AnalyticsEvents.logSplashOpenAppFirstTime as logSplashOpenApp
import com.selrenia.boxy.common.analytics.AnalyticsEvents.logSplashOpenTac
import com.selrenia.boxy.common.analytics.AnalyticsEvents.logSplashShowGetStarted
import com.selrenia.boxy.common.analytics.AnalyticsEvents.logSplashTacAccept
import com.selrenia.boxy.common.analytics.AnalyticsEvents.logSplashTacDecline
import com.selrenia.boxy.common.ui.BaseFragment
import com.selrenia.boxy.common.ui.SpinnerAnimation as SpinAnimation
import com.selrenia.ui.extensions.setVisible
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.Observable
import kotlinx.android.synthetic.main.splash_screen_get_started.*

class SplashFragment : BaseFragment(), SplashView {

    // Terms text with the link tags filled into the string resource; it is built on the first
    // attach only and kept across later attaches.
    private var tacHtml: String? = null

    // Must be set before onViewCreated runs, or the first access throws.
    lateinit var presenter: SplashPresenter

    override val layoutResId: Int = R.layout.splash_screen_get_started

    companion object {
        val usernameKey = "username"

        /**
         * Passes the username through the arguments bundle so onViewCreated can read it back under
         * usernameKey.
         */
        fun newInstance(username: String): SplashFragment {
            val splashFragment = SplashFragment()
            val bundle = Bundle()
            splashFragment.arguments = bundle
            bundle.putString(usernameKey, username)
            return splashFragment
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (tacHtml == null) {
            tacHtml = context.getString(
                R.string.tac_checkbox_msg,
                "<a href='https://terms.example/TaC.html' >",
                "</a>",
                "<a href='https://terms.example/PP.html' >",
                "</a>"
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        splashIcon?.startAnimation(SpinAnimation())
        // The trimmed username goes to the presenter, and an empty value makes the presenter fall
        // back to the stored one.
        presenter.setUsername(arguments?.getString(usernameKey)?.trim()!!)
        logSplashShowGetStarted()
    }

    override fun onDestroyView() {
        presenter.dispose()
        super.onDestroyView()
    }

    override fun showRetry() {
        splashIcon?.clearAnimation()
        retryBtn.setVisible(true)
        splashMsg.setVisible(true)
    }

    override fun showLoading() {
        splashIcon?.startAnimation(SpinAnimation())
        retryBtn.setVisible(false)
        splashMsg.setVisible(false)
    }

    override fun showGetStartedButtons() {

        splashIcon?.clearAnimation()
        goToTutorialBtn?.setVisible(true)
        skipTutorialBtn?.setVisible(true)
        tacCheckBox?.setVisible(true)
        tacText?.setVisible(true)

        setupTacText()
    }

    private fun setupTacText() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The FROM_HTML_MODE_COMPACT overload exists only from API 24 (N), so older devices
            // use the deprecated one-argument form.
            tacText?.text = Html.fromHtml(tacHtml, Html.FROM_HTML_MODE_COMPACT)
        } else {
            @Suppress("DEPRECATION")
            tacText?.text = Html.fromHtml(tacHtml)
        }
        // Without this movement method the anchor spans render but do not open on tap.
        tacText?.movementMethod = LinkMovementMethod.getInstance()
        tacText?.setOnClickListener {
            logSplashOpenTac()
        }

        tacCheckBox?.setOnClickListener {
            if (tacCheckBox.isChecked) {
                logSplashTacAccept()
            } else {
                logSplashTacDecline()
            }
        }
    }

    override fun goToTutorialClicks(): Observable<Any> {

        return RxView.clicks(goToTutorialBtn)
            .doOnNext {
                if (!tacCheckBox.isChecked) {
                    Toast.makeText(context, R.string.tac_please_accept, Toast.LENGTH_SHORT)
                        .show()
                }
            }
            .filter { tacCheckBox.isChecked }
            .mergeWith(RxView.clicks(splashIcon))
            .doOnNext {
                logSplashOpenApp(false)
            }
    }

    override fun skipTutorialClicks(): Observable<Any> {

        return RxView.clicks(skipTutorialBtn)
            .doOnNext {
                if (!tacCheckBox.isChecked) {
                    Toast.makeText(context, R.string.tac_please_accept, Toast.LENGTH_SHORT)
                        .show()
                }
            }
            .filter { tacCheckBox.isChecked }
            .doOnNext {
                logSplashOpenApp(true)
            }
    }

    override fun retryClicks(): Observable<Any> {

        return RxView.clicks(retryBtn)
    }
}
