/*
 * Opens a url in a Custom Tab when CustomTabsHelper reports a preferred browser package, and
 * otherwise in the app's WebViewActivity. The choice is made on each call, and an empty package
 * name sends the url to the web view.
 */
package com.selrenia.boxy.navigation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.support.customtabs.CustomTabsIntent
import android.support.v4.content.ContextCompat
import com.selrenia.boxy.R
import com.selrenia.boxy.activity.WebViewActivity

class UrlNavigator(private val activity: Activity) {

    fun openUrl(url: String) {
        val uri = Uri.parse(url)
        val preferredPackage = CustomTabsHelper.getPreferredPackage(activity)

        if (preferredPackage.isNotEmpty()) {
            openCustomTab(uri, preferredPackage)
        } else {
            openWebView(uri)
        }
    }

    private fun openCustomTab(uri: Uri, preferredPackage: String) {
        val customTabsIntent = CustomTabsIntent.Builder().apply {
            setToolbarColor(ContextCompat.getColor(activity, R.color.colorPrimary))
            setSecondaryToolbarColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark))
            setStartAnimations(activity, R.anim.customtabs_in_slide_anim, R.anim.application_out_slide_anim)
            setExitAnimations(activity, R.anim.application_in_slide_anim, R.anim.customtabs_out_slide_anim)
        }.build()

        // Pinning the intent to the chosen package makes launchUrl open that browser rather than
        // another handler or a chooser.
        customTabsIntent.intent.`package` = preferredPackage
        customTabsIntent.launchUrl(activity, uri)
    }

    private fun openWebView(uri: Uri) {
        val intent = Intent(activity, WebViewActivity::class.java).apply {
            // The url travels as a string under the key extra.url, and the receiving activity has
            // to read the same key.
            putExtra("extra.url", uri.toString())
        }
        activity.startActivity(intent)
    }
}
