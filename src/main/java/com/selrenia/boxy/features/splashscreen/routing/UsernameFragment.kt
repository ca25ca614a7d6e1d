/*
 * Shows the username step of the splash screen and turns its widgets into streams and setters for
 * UsernamePresenter, which it starts once the view exists and disposes of with the view.
 * Confirm-button taps and keyboard editor actions merge into one next stream, and skip taps form
 * another. The presenter reads the trimmed text, then calls the error and progress methods. Each
 * of these looks its widget up again in the current view, so all of them need the view to be
 * created and not yet destroyed.
 */
package com.selrenia.boxy.features.splashscreen.routing

import android.os.Bundle
import android.support.design.widget.TextInputEditText
import android.support.design.widget.TextInputLayout
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import com.selrenia.boxy.R
import com.selrenia.boxy.common.analytics.AnalyticsEvents.logSplashSkip as logSplashSkipClicked
import com.selrenia.boxy.common.rx.subscribeObservable
import com.selrenia.boxy.common.ui.BaseFragment
import com.selrenia.ui.extensions.hide
import com.selrenia.ui.extensions.observeClicks
import com.selrenia.ui.extensions.show
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class UsernameFragment : BaseFragment(), UsernameView {

    override val layoutResId = R.layout.splash_screen_username

    @Inject
    lateinit var presenter: UsernamePresenter

    private var nameDisposable: Disposable? = null

    /**
     * Counts every next emission, both button taps and editor actions, and its current value is
     * passed to the skip logging call on each skip tap.
     */
    var onNextCounter = 0

    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Clear error when user updates the name
        nameDisposable = RxTextView.textChanges(this.view!!.findViewById<TextInputEditText>(R.id.userNameEditText))
                .subscribeObservable {
                    this.view!!.findViewById<TextInputLayout>(R.id.userNameInputLayout).error = null
                }
        presenter.start()
    }

    override fun onDestroyView() {
        // Disposed before the superclass teardown, so no text or presenter subscription keeps
        // running against the view these methods look up.
        nameDisposable?.dispose()
        presenter.dispose()
        super.onDestroyView()
    }

    override fun nextClicks(): Observable<Any> = RxView.clicks(view!!.findViewById<Button>(R.id.chooseNameBtn))
            .mergeWith(Observable.create<Any> { emitter ->
                view!!.findViewById<TextInputEditText>(R.id.userNameEditText).setOnEditorActionListener { _, _, _ ->
                    emitter.onNext(Any())
                    // Returning true marks any editor action as handled, whatever its action id,
                    // so each one counts as a submit.
                    true
                }
            })
            .doOnNext { onNextCounter++ }

    override fun skipClicks() = view!!.findViewById<Button>(R.id.skipUsernameBtn).observeClicks()
            .doOnNext { logSplashSkipClicked(onNextCounter) }

    override fun showInvalidNameError() {
        view!!.findViewById<TextInputLayout>(R.id.userNameInputLayout)
                .error = context?.getString(R.string.invalid_user_name)
    }

    override fun showEmptyNameError() {
        view!!.findViewById<TextInputLayout>(R.id.userNameInputLayout)
                .error = context?.getString(R.string.empty_user_name)
    }

    override fun showNameTakenError() {
        view!!.findViewById<TextInputLayout>(R.id.userNameInputLayout)
                .error = context?.getString(R.string.user_name_taken)
    }

    override fun showGenericError() {
        view!!.findViewById<TextInputLayout>(R.id.userNameInputLayout)
                .error = context?.getString(R.string.generic_fb_error)
        hideProgress()
    }

    override fun showNetworkError() {
        view!!.findViewById<TextInputLayout>(R.id.userNameInputLayout)
                .error = context?.getString(R.string.no_network_error)
    }

    /**
     * Whitespace-only input trims to an empty string, so it reaches the presenter's empty-name
     * branch; the text!! throws if the field has no text object.
     */
    override fun getUserName() = view!!.findViewById<TextInputEditText>(R.id.userNameEditText).text!!.trim().toString()

    override fun showProgress() {
        view!!.findViewById<Button>(R.id.chooseNameBtn).hide()
        view!!.findViewById<ProgressBar>(R.id.chooseNamePb).show()
    }

    override fun hideProgress() {
        view!!.findViewById<Button>(R.id.chooseNameBtn).show()
        view!!.findViewById<ProgressBar>(R.id.chooseNamePb).hide()
    }
}
