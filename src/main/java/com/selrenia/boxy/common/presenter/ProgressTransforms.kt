/*
 * Shows an indicator when the stream is subscribed and hides it on completion, error or disposal,
 * since doFinally covers all three.
 */
package com.selrenia.boxy.common.presenter

import io.reactivex.Observable

fun <T> Observable<T>.showProgressUntilDone(view: ProgressView): Observable<T> {
    return doOnSubscribe { view.showProgress() }
            .doFinally { view.hideProgress() }
}

fun <T> Observable<T>.showProgressUntilDone(view: LoadingView): Observable<T> {
    return doOnSubscribe { view.showLoading() }
            .doFinally { view.hideLoading() }
}
