package com.selrenia.boxy.common.rx

import io.reactivex.Completable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.Observable
import io.reactivex.Single

/**
 * All three helpers route errors to RxErrorLogger, so callers supply only the success handler.
 */
inline fun <T : Any> Single<T>.subscribeSingle(crossinline onSuccess: (T) -> Unit): io.reactivex.disposables.Disposable {
    return subscribe(Consumer<T> { onSuccess(it) }, RxErrorLogger)
}

inline fun <T : Any> Observable<T>.subscribeObservable(crossinline onSuccess: (T) -> Unit): io.reactivex.disposables.Disposable {
    return subscribe(Consumer<T> { onSuccess(it) }, RxErrorLogger)
}

inline fun Completable.subscribeCompletable(crossinline onSuccess: () -> Unit): io.reactivex.disposables.Disposable {
    return subscribe(Action { onSuccess() }, RxErrorLogger)
}
