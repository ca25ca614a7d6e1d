package com.selrenia.boxy.common.rx.transform

import b.b.aa
import b.b.ab
import b.b.w

/**
 * Declared over Any so one object serves every type; ioMainSingle casts it.
 */
object IoMainSingleTransformer : ab<Any, Any> {
    override fun a(upstream: w<Any>): aa<Any> {
        return upstream
            .b(b.b.i.a_2.b())
            .a(b.b.a.b.a_2.a())
    }
}
