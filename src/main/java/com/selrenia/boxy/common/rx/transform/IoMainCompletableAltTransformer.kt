package com.selrenia.boxy.common.rx.transform

import b.b.b_2
import b.b.f_2
import b.b.g_2

/**
 * Applied by ioMainCompletable; its chain matches IoMainCompletableTransformer step for step.
 */
object IoMainCompletableAltTransformer : g_2 {
    override fun a(upstream: b_2): f_2 {
        return upstream
            .b(b.b.i.a_2.b())
            .a(b.b.a.b.a_2.a())
    }
}
