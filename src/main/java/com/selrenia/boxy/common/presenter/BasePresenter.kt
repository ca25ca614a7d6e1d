/*
 * Collects Rx subscriptions in one CompositeDisposable; clear() disposes them but leaves the
 * container reusable.
 */
package com.selrenia.boxy.common.presenter

import io.reactivex.disposables.CompositeDisposable

abstract class BasePresenter {
    protected val disposables = CompositeDisposable()

    protected val listDisposables get() = disposables

    open fun dispose() {
        disposables.clear()
    }
}
