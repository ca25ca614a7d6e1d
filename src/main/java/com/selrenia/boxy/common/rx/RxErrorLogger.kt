package com.selrenia.boxy.common.rx

import b.b.d.f
import e.a.a_2

/**
 * Shared error consumer passed by every subscribe helper in RxSubscribeKt.
 */
object RxErrorLogger : f<Throwable> {
    override fun a(error: Throwable) {
        a_2.b(error)
    }
}
