/*
 * Tracks which users are contacts of a box, with reactive queries keyed by box uid and add, remove
 * and clear calls that return nothing.
 */
package com.selrenia.boxy.repository

import io.reactivex.Observable
import com.selrenia.boxy.model.Box
import com.selrenia.boxy.model.User

interface ContactRepository {
    fun hasContact(boxUid: String): Observable<Boolean>

    fun getContacts(boxUid: String): Observable<List<User>>

    fun removeContact(box: Box, contact: User)

    fun addContact(box: Box, contact: User)

    fun clearContacts()
}
