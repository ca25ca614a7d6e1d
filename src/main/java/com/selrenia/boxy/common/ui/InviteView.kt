/*
 * Compound view with one invite button per app package plus a generic share button. Buttons for
 * installed packages become opaque and, on a throttled click, log an analytics event and push a
 * send Intent aimed at that package into subject; buttons for missing packages only show a toast.
 * Another button toggles a container of more methods, with a circular reveal on Lollipop and
 * above, and that subscription lives only while the view is attached. If no listed package is
 * installed, the toggle button is hidden and the container is shown from the start.
 */
package com.selrenia.boxy.common.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.TargetApi
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewAnimationUtils
import android.widget.ImageButton
import android.widget.Toast
import io.reactivex.android.schedulers.AndroidSchedulers
import com.selrenia.boxy.R
import com.selrenia.boxy.common.analytics.AnalyticsEvents
import com.selrenia.boxy.common.rx.subscribeObservable
import com.selrenia.ui.extensions.isVisible
import com.selrenia.ui.extensions.setVisible
import com.selrenia.ui.extensions.throttleClicks
import com.selrenia.ui.extensions.toggleVisibility
import kotlinx.android.synthetic.main.invite_view.view.*

class InviteView
@JvmOverloads
constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // PublishRelay hands each share Intent only to current subscribers; an Intent pushed while
    // nobody is subscribed is lost, and the relay never terminates.
    val subject: com.jakewharton.rxrelay2.PublishRelay<Intent> = com.jakewharton.rxrelay2.PublishRelay.create()
    // Holds the invite button subscriptions created during init.
    var disposable: io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable()
    // The toggle is subscribed while the view is attached; the invite buttons, from init on.
    private var toggleDisposable: io.reactivex.disposables.Disposable? = null

    // Starts true and is cleared by setupInviteButton once any listed package is found installed;
    // init reads it only after all buttons are set up.
    var noMethodAvailable = true

    // The property initializers above run first, in declaration order, so subject, disposable and
    // noMethodAvailable already exist here; the layout is inflated before the synthetic button
    // references are read.
    init {
        LayoutInflater.from(context).inflate(R.layout.invite_view, this)
        setupInviteButton(inviteViaWhatsappBtn, "com.whatsapp")
        setupInviteButton(inviteViaFbBtn, "com.facebook.orca")
        setupInviteButton(inviteViaViberBtn, "com.viber.voip")
        setupInviteButton(inviteViaInstaBtn, "com.instagram.android")
        setupInviteButton(inviteViaLineBtn, "jp.naver.line.android")
        setupOtherAppButton()

        // With none of the five packages installed, noMethodAvailable stays true, so the toggle
        // button is hidden but keeps its space and the container shows without a tap.
        if (noMethodAvailable) {
            moreMethodInviteBtn.visibility = View.INVISIBLE
            moreMethodContainer.setVisible(true)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Subscribed on each attach and disposed on detach, so a view that is attached again gets
        // a fresh subscription.
        toggleDisposable = moreMethodInviteBtn.throttleClicks(duration = 400)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeObservable {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // show is the opposite of the current visibility, so successive clicks
                    // alternate between reveal and hide.
                    moreMethodContainer.toggleMoreMethods(!moreMethodContainer.isVisible())
                } else {
                    moreMethodContainer.toggleVisibility()
                }
            }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        toggleDisposable?.dispose()
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun ConstraintLayout.toggleMoreMethods(show: Boolean) {
        // Reveal center: bottom-right corner, in the container's own coordinates
        val cx = this.width
        val cy = this.height

        // Showing grows the radius from 0 to the width and hiding shrinks it back; for a 300 by
        // 120 container, the circle centred at (300, 120) grows from 0 to 300.
        val startRadius = if (show) 0f else this.width.toFloat()
        val endRadius = if (show) this.width.toFloat() else 0f

        val anim = ViewAnimationUtils.createCircularReveal(this, cx, cy, startRadius, endRadius)
        anim.duration = 500
        // When hiding, the container turns INVISIBLE only in onAnimationEnd; setting VISIBLE below
        // keeps the shrinking circle drawn until then.
        if (!show) anim.addListener(hideAnimator)

        anim.start()
        visibility = View.VISIBLE
    }

    @get:TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private val hideAnimator get() = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            moreMethodContainer.visibility = View.INVISIBLE
        }
    }

    private fun setupOtherAppButton() {
        // The analytics event is logged before the share Intent, which names no package, is built
        // and pushed into subject.
        disposable.add(otherAppInviteBtn.throttleClicks(duration = 1000)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(OtherAppsInviteAction)
                .subscribeObservable {
                    val intent = createShareIntent()
                    subject.accept(intent)
                })
    }

    private fun setupInviteButton(imageButton: ImageButton?, packageName: String) {
        // Only installed packages get a button wired to the relay; the else branch attaches a
        // toast listener, so no Intent is ever emitted for a missing package.
        if (isPackageInstalled(packageName)) {

            noMethodAvailable = false
            imageButton?.alpha = 1f

            imageButton?.apply {
                // Each click logs the package name as the invite label before the targeted Intent
                // is built on the main thread.
                disposable.add(throttleClicks(duration = 1000)
                    .doOnNext { AnalyticsEvents.logInvite(packageName) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeObservable {
                        val intent = createShareIntent(packageName)
                        subject.accept(intent)
                    })
            }
        } else {
            imageButton?.setOnClickListener {
                Toast.makeText(context, R.string.app_not_installed, Toast.LENGTH_SHORT).show()
            }
        }
    }

    // With no package, the ACTION_SEND Intent stays open to any app that handles text/plain; with
    // one, setPackage limits it to that package.
    private fun createShareIntent(packageName: String? = null): Intent {
        return Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            if (packageName != null) {
                setPackage(packageName)
            }
        }
    }

    // Returns true when the package manager knows the package and false on NameNotFoundException;
    // any other exception propagates to the caller.
    fun isPackageInstalled(packageName: String): Boolean {
        return try {
            // Only whether NameNotFoundException is thrown matters here.
            context.packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
