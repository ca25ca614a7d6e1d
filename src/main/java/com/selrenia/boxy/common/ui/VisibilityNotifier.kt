/*
 * Carries popup visibility changes, and subscribers receive only events emitted after they
 * subscribe.
 */
package com.selrenia.boxy.common.ui

import io.reactivex.subjects.PublishSubject

class VisibilityNotifier {

    val subject: PublishSubject<Visibility> = PublishSubject.create()

    enum class Visibility {
        HIDE,
        SHOW
    }
}
