/*
 * Presenter holding a view of type T; reading it before assignment throws, since it is lateinit.
 */
package com.selrenia.boxy.common.presenter

abstract class ViewPresenter<T : Any> : BasePresenter() {
    protected lateinit var view: T

    fun requireView() = view
}
