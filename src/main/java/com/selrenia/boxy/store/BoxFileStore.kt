package com.selrenia.boxy.store

import io.reactivex.Single
import com.selrenia.boxy.model.Link
import java.io.File

/**
 * Both lookups and exports hand their result back wrapped in w.
 */
interface BoxFileStore {
    fun findBox(id: String): Single<Link>
    fun exportBox(box: Link): Single<File>
}
