package com.selrenia.boxy.common.rx

import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * Shared error consumer passed by every subscribe helper in RxSubscribe.kt.
 */
object RxErrorLogger : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Timber.e(error)
    }
}
