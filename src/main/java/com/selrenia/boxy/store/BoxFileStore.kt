package com.selrenia.boxy.store

import b.b.w
import com.selrenia.boxy.model.Link
import java.io.File

/**
 * Both lookups and exports hand their result back wrapped in w.
 */
interface BoxFileStore {
    fun findBox(id: String): w<Link>
    fun exportBox(box: Link): w<File>
}
