package com.selrenia.boxy.activity

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.webkit.WebView
import android.webkit.WebViewClient
import com.selrenia.boxy.R

/**
 * Opens the page given in the "extra.url" extra inside the app, when no browser offers custom tabs.
 */
class WebViewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        webView.id = R.id.webview
        setContentView(webView)
        // Links followed on the page stay in this view instead of leaving for a browser.
        webView.webViewClient = WebViewClient()
        intent.getStringExtra(urlExtraKey)?.let { webView.loadUrl(it) }
    }

    companion object {
        val urlExtraKey = "extra.url"
    }
}
