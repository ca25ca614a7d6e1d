package com.selrenia.boxy.common.presenter

import b.b.b.a_2

abstract class BasePresenter {
    private val disposables = a_2()

    /**
     * Subclasses get the same container instance on every read, never a new one.
     */
    protected val listDisposables get() = disposables

    /**
     * Open so subclasses can extend teardown; overrides should still call super.
     */
    open fun dispose() {
        disposables.a()
    }
}
