/*
 * Provides the sign-in screen as the SignInView that a SignInPresenter drives. It exposes sign-in
 * clicks and the trimmed name, shows errors on the name field, and toggles a spinner overlay. The
 * presenter must be assigned before the view is created, since onViewCreated starts it and
 * onDestroyView disposes it along with the text-watch subscription. The result of the auth
 * activity comes back through onActivityResult and is routed to the presenter as completed,
 * cancelled or failed. finishSignIn then relaunches the host activity's own intent.
 */
package com.selrenia.boxy.features.signin

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.design.widget.TextInputEditText
import android.support.design.widget.TextInputLayout
import android.support.v7.widget.AppCompatTextView
import android.text.Html
import android.view.View
import android.widget.Button
import android.widget.ImageView
import com.selrenia.boxy.R
import com.selrenia.boxy.common.analytics.logLogin
import com.selrenia.boxy.common.analytics.logSignUp
import com.selrenia.boxy.common.rx.subscribeObservable
import com.selrenia.boxy.common.ui.BaseFragment
import com.selrenia.boxy.common.ui.SpinnerAnimation
import com.selrenia.boxy.features.contact.ContactListActivity
import com.selrenia.boxy.repository.firebase.RequestCodes
import com.selrenia.ui.extensions.setVisible
import com.firebase.ui.auth.IdpResponse
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

class SignInFragment : BaseFragment(), SignInView {

  override val layoutResId: Int = R.layout.sign_in_fragment
  private val loadingAnimation = SpinnerAnimation()

  private var disposable: Disposable? = null

  lateinit var presenter: SignInPresenter

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Any edit of the name clears a previously shown error on its input layout.
    disposable = subscribeObservable(RxTextView.textChanges(requireView().findViewById<TextInputEditText>(R.id.userNameEditText))) {
      requireView().findViewById<TextInputLayout>(R.id.userNameInputLayout).error = null
    }
    presenter.start()
  }

  override fun onDestroyView() {
    // Disposed here so no callback calls requireView after the view is torn down, when it would
    // throw.
    disposable?.dispose()
    presenter.dispose()
    super.onDestroyView()
  }

  override fun signInClicks(): Observable<Any> = RxView.clicks(requireView().findViewById<Button>(R.id.signInBtn))
  override fun showInvalidName() {
    requireView().findViewById<TextInputLayout>(R.id.userNameInputLayout).error = context?.getString(R.string.invalid_user_name)
  }

  override fun showNameTaken() {
    requireView().findViewById<TextInputLayout>(R.id.userNameInputLayout).error = context?.getString(R.string.user_name_taken)
  }

  override fun showSignInFailed() {
    requireView().findViewById<TextInputLayout>(R.id.userNameInputLayout).error = context?.getString(R.string.generic_fb_error)
    // Only this error path hides the spinner; the other error setters leave the loading state
    // unchanged.
    hideLoading()
  }

  override fun showSignInInterrupted() {
    requireView().findViewById<TextInputLayout>(R.id.userNameInputLayout).error = context?.getString(R.string.no_network_error)
  }

  override fun showInviteContacts(userName: String) {
    val message = getString(R.string.not_logged_in_pending_invitation)
    val formatted = String.format(message, userName)
    // The userName fills the string's format placeholder and the result is parsed as HTML, using
    // the mode-taking fromHtml on API 24 and up.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      requireView().findViewById<AppCompatTextView>(R.id.signInLabel).text = Html.fromHtml(formatted, Html.FROM_HTML_MODE_COMPACT)
    } else {
      @Suppress("DEPRECATION")
      requireView().findViewById<AppCompatTextView>(R.id.signInLabel).text = Html.fromHtml(formatted)
    }
    requireView().findViewById<AppCompatTextView>(R.id.signInLabel).setVisible(true)
  }

  override fun showNoInviteContacts() {
    requireView().findViewById<AppCompatTextView>(R.id.signInLabel).setVisible(true)
  }

  override fun enteredName(): String {
    // Trimmed so leading or trailing spaces do not count toward the name; the !! assumes the field
    // always has text storage.
    return requireView().findViewById<TextInputEditText>(R.id.userNameEditText).text!!.trim().toString()
  }

  override fun finishSignIn(invitePendingFor: String?) {
    val intent = activity?.intent
    // Reuses the hosting activity's launch intent, replacing its flags with clear-top and marking
    // it with an EXIT extra.
    intent?.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
    intent?.putExtra("EXIT", true)
    if (invitePendingFor != null) {
      intent?.putExtra(ContactListActivity.EXTRA_SHOW_LOGGED_AS_SNACKBAR, invitePendingFor)
    }
    // For analytics, a pending-invite name counts as a returning login and its absence counts as a
    // new sign-up.
    if (invitePendingFor == null) {
      logSignUp(context!!)
    } else {
      logLogin(context!!)
    }
    // Finishes this activity and those below it with the same affinity, then relaunches the reused
    // intent.
    activity?.finishAffinity()
    activity?.startActivity(intent)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Only results for the auth request code are handled here; other codes are left to the base
    // class.
    if (requestCode == RequestCodes.requestCode) {
      handleSignInResult(data, resultCode)
    }
  }

  private fun handleSignInResult(data: Intent?, resultCode: Int) {
    if (resultCode == Activity.RESULT_OK) {
      presenter.completeSignIn()
    } else {
      val response = IdpResponse.fromResultIntent(data)
      // A failed result counts as a cancel only when the auth response is present and its error
      // code is 10. A missing response or any other code counts as a failure.
      if (response != null && 10 == response.errorCode) {
        presenter.onSignInCancelled()
      } else {
        presenter.onSignInFailed()
      }
    }
  }

  override fun showLoading() {
    requireView().findViewById<View>(R.id.signInLoading).setVisible(true)
    // The content is made INVISIBLE rather than GONE, so it keeps its layout space while the
    // spinner shows.
    requireView().findViewById<ConstraintLayout>(R.id.signInContent).visibility = View.INVISIBLE
    requireView().findViewById<ImageView>(R.id.itemLoadingIcon).startAnimation(loadingAnimation)
  }

  override fun hideLoading() {
    requireView().findViewById<View>(R.id.signInLoading).setVisible(false)
    requireView().findViewById<ConstraintLayout>(R.id.signInContent).visibility = View.VISIBLE
    requireView().findViewById<ImageView>(R.id.itemLoadingIcon).clearAnimation()
  }
}
