/*
 * Subscribes to a Completable on the io scheduler and delivers its completion or error on the
 * Android main thread, so callers can touch views in their handlers.
 */
package com.selrenia.boxy.common.rx.transform

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.CompletableTransformer

/**
 * Applied by ioMainCompletableAlt; its chain matches IoMainCompletableTransformer step for step.
 */
object IoMainCompletableAltTransformer : CompletableTransformer {
    override fun apply(upstream: Completable): CompletableSource {
        return upstream
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }
}
