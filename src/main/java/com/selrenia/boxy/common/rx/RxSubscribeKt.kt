package com.selrenia.boxy.common.rx

import b.b.b_2
import b.b.d.a_2
import b.b.d.f
import b.b.o
import b.b.w

/**
 * All three helpers route errors to RxErrorLogger, so callers supply only the success handler.
 */
inline fun <T : Any> w<T>.subscribeSingle(crossinline onSuccess: (T) -> Unit): b.b.b.b_2 {
    return a(f<T> { onSuccess(it) }, RxErrorLogger)
}

inline fun <T : Any> o<T>.subscribeObservable(crossinline onSuccess: (T) -> Unit): b.b.b.b_2 {
    return subscribe(f<T> { onSuccess(it) }, RxErrorLogger)
}

inline fun b_2.subscribeCompletable(crossinline onSuccess: () -> Unit): b.b.b.b_2 {
    return a(a_2 { onSuccess() }, RxErrorLogger)
}
