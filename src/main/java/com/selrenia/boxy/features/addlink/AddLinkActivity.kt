/*
 * Runs the add-link screen. It injects a presenter and a view and places the view in a translucent
 * container. It then gives the presenter either a Link passed through start or the plain text from
 * a share intent. From there the presenter drives the screen, and onDestroy disposes it.
 */
package com.selrenia.boxy.features.addlink

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.WindowManager
import android.widget.FrameLayout
import com.selrenia.boxy.BoxApplication
import com.selrenia.boxy.R
import com.selrenia.boxy.common.analytics.AnalyticsEvents
import com.selrenia.boxy.di.AddLinkComponent
import com.selrenia.boxy.di2.AddLinkModule
import com.selrenia.boxy.model.Link
import javax.inject.Inject

class AddLinkActivity : AppCompatActivity() {

    @Inject
    lateinit var presenter: AddLinkPresenter
    @Inject
    lateinit var view: AddLinkView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // Injection must run before presenter or view is touched; reading either lateinit property
        // earlier throws UninitializedPropertyAccessException.
        injectDependencies()

        setContentView(R.layout.activity_translucent)

        val translucentContainer = findViewById<FrameLayout>(R.id.translucentContainer)

        translucentContainer.addView(view.view)
        // An extra under extraKey means start opened the screen with a Link. Otherwise the intent
        // is treated as a text share, and an empty result makes the presenter report an invalid
        // request and close.
        if (intent.hasExtra(extraKey)) {
            presenter.onLinkReceived(getLinkExtra())
        } else {
            presenter.onTextEntered(getSharedText())
        }
        AnalyticsEvents.logContentView("AddLinkActivity")

    }

    override fun onDestroy() {

        presenter.dispose()
        super.onDestroy()
    }

    private fun injectDependencies() {
        AddLinkComponent.builder().setDependencies(BoxApplication.component).setModule(AddLinkModule(this)).build().inject(this)
    }

    /**
     * Returns EXTRA_TEXT only for ACTION_SEND with type "text/plain"; any other intent, or a share
     * without the extra, yields "".
     */
    fun getSharedText(): String {
        val intent = intent
        if (isPlainTextShare(intent)) {
            val sharedText = intent.getStringExtra(Intent.EXTRA_TEXT)
            sharedText?.let {
                return it
            }

        }
        return ""
    }

    companion object {
        val extraKey = "link"

        fun start(context: Activity, link: Link) {
            val intent = Intent(context, AddLinkActivity::class.java)
            intent.putExtra(extraKey, link)
            context.startActivity(intent)
        }
    }
    private fun getLinkExtra(): Link {
        // The cast assumes the extra was written by start as a Link.
        return intent.getSerializableExtra(extraKey) as Link
    }

    private fun isPlainTextShare(intent: Intent): Boolean {
        return Intent.ACTION_SEND == intent.action && "text/plain" == intent.type
    }
}
