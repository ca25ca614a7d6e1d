/*
 * Serializable user with a uid and display name, compared and hashed by uid only.
 */
package com.selrenia.boxy.model

import java.io.Serializable

class User(
    val uid: String,
    val name: String
): Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as User
        // Name is ignored, so a renamed user still equals the old copy.
        return uid == other.uid
    }

    override fun hashCode(): Int = uid.hashCode()

    override fun toString() = "User(uid=$uid, name=$name)"
}
