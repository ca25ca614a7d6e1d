/*
 * Builds Link previews for URLs and saves link images as JPEG files in the cache. fetchLinkPreview
 * builds a link straight from plain text, fetches the page preview through PageService and maps
 * it, or returns a link marked as failed when the URL cannot be parsed. downloadImageFile reuses a
 * file already cached under the URL, renaming it to the link's own name when the link has a uid.
 * Otherwise it loads the image through Glide, blocking, and writes it out. The returned File may
 * not exist, and callers check exists() to learn whether the download worked.
 */
package com.selrenia.boxy.data.fetch

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.selrenia.boxy.common.BoxLimits
import com.selrenia.boxy.common.LinkTextParser
import com.selrenia.boxy.data.api.PageService
import com.selrenia.boxy.data.cacheFile
import com.selrenia.boxy.model.Link
import com.selrenia.boxy.model.LinkType
import com.selrenia.boxy.model.SyncState
import com.selrenia.boxy.store.DownloadService
import com.selrenia.ui.extensions.extractHost
import timber.log.Timber
import io.reactivex.Single
import okhttp3.HttpUrl
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException

class DownloadServiceImpl(
    private val service: PageService,
    val glideManager: RequestManager,
    val context: Context
) : DownloadService {

    val linkTextParser = LinkTextParser()

    override fun fetchLinkPreview(url: String): Single<Link> {
        // Text that linkTextParser treats as plain becomes a link at once, with no network call.
        if (linkTextParser.isPlainText(url)) return previewFor(url)

        val httpUrl = HttpUrl.parse(url)

        // A URL that cannot be parsed yields a Link marked INFO_SYNC_FAILED instead of an error.
        if (httpUrl != null) {
            // firstOrError turns the first emitted preview into the Single result, and an empty
            // stream becomes an error. A missing url or title falls back to the requested url.
            return service.get(httpUrl).firstOrError().map {
                val itemUrl = it.url ?: url
                val title = it.title ?: url
                Link(itemUrl, LinkType.URL, itemUrl.extractHost(), title, it.imageUrl, syncState = SyncState.SYNCED)
            }
        } else
            return Single.just(Link(url, LinkType.URL, url.extractHost(), url, syncState = SyncState.INFO_SYNC_FAILED))

    }

    private fun previewFor(url: String) = Single.just(url).map {
        Link(it, LinkType.URL, it.extractHost(), linkTextParser.titleFor(it), it, syncState = SyncState.SYNCED)
    }

    /**
     * Runs on subscription, and the Glide get() call blocks the subscribing thread until the image
     * loads or fails.
     */
    override fun downloadImageFile(link: Link): Single<File> = Single.fromCallable {
        var file = cacheFile(context, link.url)
        if (file.exists()) {
            // If the rename fails, the file named by the URL is returned unchanged.
            if (link.uid != "" && file.renameTo(cacheFile(context, link))) file = cacheFile(context, link)
        } else {
            var canCreateFile = true
            var bitmap: Bitmap? = null
            // Any load failure leaves canCreateFile false, so no file is created here.
            try {
                bitmap = glideManager.asBitmap()
                    .load(link.imgUrl)
                    .apply(RequestOptions.centerCropTransform())
                    .apply(RequestOptions.encodeQualityOf(80))
                    .submit(BoxLimits.maxImageSize, BoxLimits.maxImageSize)
                    .get()
            } catch (e: InterruptedException) {
                logDownloadError(e)
                canCreateFile = false
            } catch (e: CancellationException) {
                logDownloadError(e)
                canCreateFile = false
            } catch (e: ExecutionException) {
                logDownloadError(e)
                canCreateFile = false
            }

            // The target is named by the link when it has a uid and by its URL otherwise, matching
            // the lookup above.
            file = if (link.uid != "") cacheFile(context, link) else cacheFile(context, link.url)
            try {
                if (canCreateFile) file.createNewFile()
            } catch (e: IOException) {
                logDownloadError(e)
                canCreateFile = false
            } catch (e: SecurityException) {
                logDownloadError(e)
                canCreateFile = false
            }

            // A failed write deletes the partial file, so a missing file signals a failed download
            // to callers.
            if (canCreateFile && bitmap != null) {
                try {
                    FileOutputStream(file).use { out ->
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out)
                        out.flush()
                    }
                    Timber.d("Bitmap loaded to file " + file.absolutePath)
                } catch (e: IOException) {
                    logDownloadError(e)
                    file.delete()
                }

            }
        }
        file
    }

    private fun logDownloadError(e: Exception) {
        Timber.e(e, "Unable to download image from web")
    }

}
