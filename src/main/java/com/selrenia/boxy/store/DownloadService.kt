package com.selrenia.boxy.store

import io.reactivex.Single
import com.selrenia.boxy.model.Link
import java.io.File

/**
 * Both preview fetches and image downloads hand their result back wrapped in Single.
 */
interface DownloadService {
    fun fetchLinkPreview(url: String): Single<Link>
    fun downloadImageFile(link: Link): Single<File>
}
