/*
 * Ad row for the link list, using the ad layout id as its view type and an AdViewHolder that loads
 * its own ad, so binding only defers to the base class. sortKey is a var so LinkAdapter can
 * re-anchor the ad when it moves it.
 */
package com.selrenia.boxy.features.link.factory

import android.view.View
import com.selrenia.boxy.R
import com.mikepenz.fastadapter.items.AbstractItem

internal class AdItem(override var sortKey: Long) : AbstractItem<AdItem, AdViewHolder>(), Identifiable {
    override fun getType(): Int {
        return Companion.layoutRes
    }

    override fun getLayoutRes(): Int {
        return Companion.layoutRes
    }


    override fun getViewHolder(v: View): AdViewHolder {
        return createAdViewHolder(v)
    }

    override fun getIdentifier(): Long {
        return adIdentifier
    }

    override fun bindView(holder: AdViewHolder, payloads: List<Any>) {
        bindAdView(holder, payloads)
    }

    fun createAdViewHolder(v: View): AdViewHolder {
        return AdViewHolder(v)
    }

    fun bindAdView(holder: AdViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
    }

    companion object {
        val layoutRes = R.layout.item_ads
        /**
         * Every AdItem shares this identifier, which is how LinkAdapter finds the single ad with
         * getPosition.
         */
        val adIdentifier = 1500100900L
    }

}
