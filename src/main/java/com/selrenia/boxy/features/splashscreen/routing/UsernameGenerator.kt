/*
 * Produces six-character random names cut from UUID strings, endlessly as an iterator or singly
 * via generateUsername.
 */
package com.selrenia.boxy.features.splashscreen.routing

import java.util.UUID

class UsernameGenerator : Iterable<String>, Iterator<String> {

    override fun iterator(): Iterator<String> = this

    override fun hasNext() = true

    override fun next() = generateUsername()

    fun generateUsername(): String = UUID.randomUUID().toString().substring(0, 6)
}
