/*
 * Maps a finished write Task to the link that was written, ignoring the Task's result.
 */
package com.selrenia.boxy.repository.firebase

import com.selrenia.boxy.model.Link
import com.google.android.gms.tasks.Task
import io.reactivex.functions.Function

class ItemPassThroughMapper(
        private val item: Link) : Function<Task<Void>, Link> {
    override fun apply(t: Task<Void>): Link {
        return item
    }
}
