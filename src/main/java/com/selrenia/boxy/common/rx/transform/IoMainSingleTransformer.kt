/*
 * Subscribes to a Single on the io scheduler and emits its value or error on the main thread; it
 * is typed on Any so one object serves every element type.
 */
package com.selrenia.boxy.common.rx.transform

import io.reactivex.SingleSource
import io.reactivex.SingleTransformer
import io.reactivex.Single

object IoMainSingleTransformer : SingleTransformer<Any, Any> {
    override fun apply(upstream: Single<Any>): SingleSource<Any> {
        return upstream
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }
}
