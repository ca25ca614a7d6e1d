package com.selrenia.boxy.store

import io.reactivex.Observable
import com.selrenia.boxy.model.Link

/**
 * fetchImage takes the changed link; observeFetchedImages yields Link values through Observable.
 */
interface FetchService {
    fun fetchInfo(link: Link)
    fun fetchImage(link: Link)
    fun observeFetchedImages(): Observable<Link>
    fun deleteImage(link: Link)
}
