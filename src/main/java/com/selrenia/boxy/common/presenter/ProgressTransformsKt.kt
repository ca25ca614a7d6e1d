package com.selrenia.boxy.common.presenter

import b.b.o

/**
 * doFinally hides progress whether the stream completes, errors or is disposed.
 */
fun <T> o<T>.showProgressUntilDone(view: ProgressView): o<T> {
    return doOnSubscribe { view.showProgress() }
            .doFinally { view.hideProgress() }
}

fun <T> o<T>.showProgressUntilDone(view: LoadingView): o<T> {
    return doOnSubscribe { view.showLoading() }
            .doFinally { view.hideLoading() }
}
