/*
 * Holds the ad row's views and sends an ad request as soon as a holder is built, so each new
 * holder makes its own request.
 */
package com.selrenia.boxy.features.link.factory

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.LinearLayout
import com.selrenia.boxy.R
import com.selrenia.ui.extensions.setVisible
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.NativeExpressAdView
import timber.log.Timber

class AdViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val adView = view.findViewById<NativeExpressAdView>(R.id.adView)
    val adMargin = view.findViewById<View>(R.id.adMargin)
    val adContainer = view.findViewById<LinearLayout>(R.id.adContainer)

    init {
        // The request lists several test devices; keep these strings as they are.
        adView.loadAd(
            AdRequest.Builder().addTestDevice("A7E5C1417703ADF8A819E7792076ED3C")
                .addTestDevice("EF4C7552654310FA91246301165F1198")
                .addTestDevice("96B13D5429E0E189E5C5FC6A50401B1F")
                .build()
        )
        // Visibility is only switched on here, once an ad has loaded; nothing in this class hides
        // the views again when loading fails.
        adView.setAdListener(object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                adView.setVisible(true)
                adContainer.setVisible(true)
                adMargin.setVisible(true)
            }
        })
        Timber.d("Ads load request")
    }
}
