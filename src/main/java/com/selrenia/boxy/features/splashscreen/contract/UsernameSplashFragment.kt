/*
 * Shows a spinner while UsernameSplashPresenter runs its setup steps for a username, and shows a
 * retry button and message when a step fails. Once the view exists, the trimmed username from the
 * arguments goes to the presenter. The presenter's subscriptions are disposed with the view. Each
 * retry click restarts the spinner and hides the retry controls.
 */
package com.selrenia.boxy.features.splashscreen.contract

import android.os.Bundle
import android.view.View
import com.selrenia.boxy.R
import com.selrenia.boxy.common.ui.BaseFragment
import com.selrenia.boxy.common.ui.SpinnerAnimation as SpinAnimation
import com.selrenia.ui.extensions.observeClicks
import com.selrenia.ui.extensions.setVisible
import io.reactivex.Observable
import javax.inject.Inject
import kotlinx.android.synthetic.main.splash_screen_loading.*

class UsernameSplashFragment : BaseFragment(), UsernameSplashView {

  companion object {
    val usernameKey = "username"

    fun newInstance(username: String) =
        UsernameSplashFragment().apply {
          arguments = Bundle().also {
            it.putString(usernameKey, username)
          }
        }
  }

  override val layoutResId = R.layout.splash_screen_loading


  @Inject
  lateinit var presenter: UsernameSplashPresenter

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The !! throws if the arguments lack the username; newInstance always puts it, and an empty
    // value makes the presenter use the stored username.
    presenter.applyUsername(arguments?.getString(usernameKey)!!.trim())
    splashIcon.startAnimation(SpinAnimation())
  }

  override fun onDestroyView() {
    presenter.dispose()
    super.onDestroyView()
  }

  override fun showRetry() {
    splashIcon.clearAnimation()
    retryBtn.setVisible(true)
    splashMsg.setVisible(true)
  }

  override fun observeRetryClicks(): Observable<Any> =
      retryBtn.observeClicks().doOnNext {
        splashIcon.startAnimation(SpinAnimation())
        retryBtn.setVisible(false)
        splashMsg.setVisible(false)
      }
}
