/*
 * Shows a spinning icon while SplashPresenter loads a box, and shows a retry button and message
 * when the presenter reports a failure. Once the view exists, the fragment passes the optional box
 * id from its arguments to the presenter. It disposes the presenter's subscriptions when the view
 * is destroyed. Each retry click restarts the spinner and hides the retry controls before the
 * presenter reloads.
 */
package com.selrenia.boxy.features.splashscreen.box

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

class SplashFragment : BaseFragment(), SplashView {

  companion object {
    val argumentKey = "box"

    /**
     * A null box id leaves the bundle empty, so loadBox receives null and the presenter loads the
     * first box of page 1.
     */
    fun newInstance(boxId: String?) =
        SplashFragment().apply {
          arguments = Bundle().also { bundle ->
            boxId?.let {
              bundle.putSerializable(argumentKey, it)
            }
          }
        }
  }

  override val layoutResId = R.layout.splash_screen_loading

  @Inject
  lateinit var presenter: SplashPresenter

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    presenter.loadBox(arguments?.getString(argumentKey))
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
