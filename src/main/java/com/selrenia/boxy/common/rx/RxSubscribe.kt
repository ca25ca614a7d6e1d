/*
 * Shortens RxJava subscriptions to one success lambda and returns the Disposable so callers can
 * cancel. The inline extensions wrap the lambda in a Consumer or Action. The @JvmName functions
 * and autoSubscribe delegate to those extensions.
 */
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
    // crossinline is required because the lambda runs inside the Consumer object rather than in
    // the inline body, which rules out non-local returns from it.
    return subscribe(Consumer<T> { onSuccess(it) }, RxErrorLogger)
}

inline fun <T : Any> Observable<T>.subscribeObservable(crossinline onSuccess: (T) -> Unit): io.reactivex.disposables.Disposable {
    return subscribe(Consumer<T> { onSuccess(it) }, RxErrorLogger)
}

inline fun Completable.subscribeCompletable(crossinline onSuccess: () -> Unit): io.reactivex.disposables.Disposable {
    return subscribe(Action { onSuccess() }, RxErrorLogger)
}

@JvmName("subscribeSingleOf")
fun <T : Any> subscribeSingle(single: Single<T>, onSuccess: (T) -> Unit) = single.subscribeSingle(onSuccess)

@JvmName("subscribeObservableOf")
fun <T : Any> subscribeObservable(observable: Observable<T>, onSuccess: (T) -> Unit) = observable.subscribeObservable(onSuccess)

@JvmName("subscribeCompletableOf")
fun subscribeCompletable(completable: Completable, onComplete: () -> Unit) = completable.subscribeCompletable(onComplete)

fun <T : Any> Observable<T>.autoSubscribe(onNext: (T) -> Unit) = subscribeObservable(onNext)

fun Completable.autoSubscribe(onComplete: () -> Unit) = subscribeCompletable(onComplete)
