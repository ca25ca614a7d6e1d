package com.selrenia.boxy.common.rx.transform

import b.b.ab
import b.b.b_2
import b.b.w

/**
 * The cast is needed because IoMainSingleTransformer is declared over Any, not T.
 */
@Suppress("UNCHECKED_CAST")
fun <T: Any> w<T>.ioMainSingle(): w<T> {
    return this.a(IoMainSingleTransformer as ab<T, T>)
}

fun b_2.ioMainCompletable(): b_2 {
    return this.a(IoMainCompletableAltTransformer)
}

fun b_2.ioMainCompletableAlt() : b_2 {
    return this.a(IoMainCompletableTransformer)
}
