/*
 * Extension functions that apply the shared io-to-main transformers, so a call site writes
 * single.ioMainSingle() instead of composing them itself.
 */
package com.selrenia.boxy.common.rx.transform

import io.reactivex.SingleTransformer
import io.reactivex.Completable
import io.reactivex.Single

/**
 * The cast is unchecked, but it holds at runtime because generics are erased and the transformer
 * only changes schedulers, never the value.
 */
@Suppress("UNCHECKED_CAST")
fun <T: Any> Single<T>.ioMainSingle(): Single<T> {
    return this.compose(IoMainSingleTransformer as SingleTransformer<T, T>)
}

fun Completable.ioMainCompletable(): Completable {
    return this.compose(IoMainCompletableTransformer)
}

fun Completable.ioMainCompletableAlt() : Completable {
    return this.compose(IoMainCompletableAltTransformer)
}
