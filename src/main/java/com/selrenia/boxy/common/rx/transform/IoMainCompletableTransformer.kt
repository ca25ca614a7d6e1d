/*
 * Runs a Completable's subscription on the io scheduler and moves its terminal signal to the
 * Android main thread, so view code in the subscriber runs there.
 */
package com.selrenia.boxy.common.rx.transform

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.CompletableTransformer

/**
 * Applied by ioMainCompletable; its chain matches IoMainCompletableAltTransformer step for
 * step.
 */
object IoMainCompletableTransformer : CompletableTransformer {
    override fun apply(upstream: Completable): CompletableSource {
        return upstream
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }
}
