/*
 * Gives rows a sort key that LinkAdapter keeps in descending order.
 */
package com.selrenia.boxy.features.link.factory

interface Identifiable {
    val sortKey: Long
}
