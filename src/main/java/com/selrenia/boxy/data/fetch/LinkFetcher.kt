/*
 * Queues links for preview and image fetching and works through each queue with its own consumer.
 * fetchInfo and fetchImage push links into relays whose consumers first block until a network
 * connection exists and then skip text links. The info consumer fetches a preview, saves it only
 * if the stored copy is unchanged, then queues the image. The image consumer downloads only when
 * no cache file exists yet, and links whose image file was written are published through
 * observeFetchedImages. One broadcast receiver wakes both waiting consumers when connectivity
 * returns.
 */
package com.selrenia.boxy.data.fetch

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import com.selrenia.boxy.common.isNetworkConnected
import com.selrenia.boxy.common.rx.subscribeSingle
import com.selrenia.boxy.data.cacheFile
import com.selrenia.boxy.data.deleteFile
import com.selrenia.boxy.model.Link
import com.selrenia.boxy.model.LinkType
import com.selrenia.boxy.model.SyncState
import com.selrenia.boxy.store.DownloadService
import com.selrenia.boxy.store.FetchService
import com.selrenia.boxy.repository.LinkRepository
import com.selrenia.boxy.usecase.needsSync
import com.jakewharton.rxrelay2.PublishRelay
import timber.log.Timber
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Consumer

class LinkFetcher(
    val appContext: Context,
    val connectivityManager: ConnectivityManager,
    private val downloadService: DownloadService,
    val repo: LinkRepository
) : FetchService {

    private var infoQueue = PublishRelay.create<Link>()
    private val infoConsumer = createInfoConsumer()

    private var imageQueue = PublishRelay.create<Link>()
    private val imageConsumer = createImageConsumer()

    /**
     * Emits only links whose image file was written, through observeFetchedImages.
     */
    private val imageUpdates = PublishRelay.create<Link>()

    init {
        // observeOn hands each link to one worker thread in turn, so a consumer blocked waiting
        // for a connection stalls the rest of its queue.
        infoQueue.observeOn(io.reactivex.schedulers.Schedulers.newThread())
            .cache()
            .subscribe(infoConsumer)

        imageQueue.observeOn(io.reactivex.schedulers.Schedulers.newThread())
            .cache()
            .subscribe(imageConsumer)
    }

    /**
     * Returns at once; the link is handled later on the info queue's thread.
     */
    override fun fetchInfo(link: Link) {
        Timber.d("Add to info fetching queue " + link)
        infoQueue.accept(link)
    }

    override fun fetchImage(link: Link) {
        Timber.d("Add to image fetching queue " + link)
        imageQueue.accept(link)
    }

    override fun observeFetchedImages(): Observable<Link> {
        return imageUpdates
    }

    override fun deleteImage(link: Link) {
        deleteFile(cacheFile(appContext, link))
    }

    // The fetched preview is saved only while the stored link still equals the one being fetched
    private fun fetchPreview(link: Link): Single<Link> = downloadService.fetchLinkPreview(link.url)
        .doOnSuccess { Timber.d("Preview fetched before saving to db $it") }
        .onErrorReturn {
            // On failure the original link goes on with a new state: BEFORE_SYNC when offline,
            // INFO_SYNC_FAILED when online. It is saved with that state like a fetched preview.
            val syncState = if (!isNetworkConnected(connectivityManager)) SyncState.BEFORE_SYNC
            else SyncState.INFO_SYNC_FAILED
            Timber.w("Fetching preview error, it=" + link.id + ", syncState=" + syncState)
            return@onErrorReturn link.copy(syncState = syncState)
        }
        .map {
            // Copies the stored link's identity and ordering fields, which the preview built by
            // DownloadService does not set.
            it.copy(
                addedTime = link.addedTime,
                id = link.id,
                order = link.order,
                uid = link.uid,
                boxUid = link.boxUid
            )
        }
        .flatMap { repo.getByKey(link.uid, link.boxUid).map { linkInServer -> Pair(it, linkInServer == link) } }
        .filter { it.second }
        .flatMapSingle { repo.replace(it.first, link) }
        .doOnSuccess {
            Timber.d("Preview fetched and saved $it")
            // Reached only after a successful replace. When the filter drops the link, the Single
            // instead ends with NoSuchElementException. Links with no image URL are not queued for
            // download.
            if (!it.imgUrl.isEmpty()) fetchImage(it)
        }

    private fun downloadImage(link: Link) {
        subscribeSingle(downloadService.downloadImageFile(link)) { newImgFile ->
            if (newImgFile.exists() || isNetworkConnected(connectivityManager)) {
                // Online but no file: an empty placeholder is created, so the image consumer sees
                // it exists and does not fetch again. Offline: nothing is written, so a later
                // fetchImage tries again.
                if (!newImgFile.exists()) {
                    Timber.w("Error while fetching img id=" + link.id)
                    cacheFile(appContext, link).createNewFile()
                } else {
                    imageUpdates.accept(link)
                    Timber.d("Image fetched and saved " + link.uid)
                }
            }
        }
    }

    /**
     * Monitors that the consumers wait on and the receiver notifies. They are declared after init,
     * but they are used only once links are queued.
     */
    val infoLock = java.lang.Object()

    /**
     * The wait comes before the type check, so even text links wait for a connection.
     */
    private fun createInfoConsumer() = Consumer<Link> {
        waitForConnection("previewLock", infoLock)
        if (it.type == LinkType.TEXT)
            Timber.d("Fetch not aplicable for text item - uid=" + it.uid)
        else
            if (!it.needsSync())
                Timber.d("No need to sync - uid=" + it.uid)
            else {
                Timber.d("Start fetching preview - link with uid=" + it.uid)
                subscribeSingle(fetchPreview(it)) { link -> Timber.d("End fetching preview - link with uid=" + link.uid) }
            }
    }

    val imageLock = java.lang.Object()

    /**
     * Any existing cache file, including an empty placeholder, counts as already fetched, so a
     * failed online download is not retried.
     */
    private fun createImageConsumer() = Consumer<Link> {
        waitForConnection("imageLock", imageLock)
        if (it.type == LinkType.TEXT)
            Timber.d("Img not aplicable for text item - uid=" + it.uid)
        else
            if (cacheFile(appContext, it).exists())
                Timber.d("Img was already fetched - uid=" + it.uid)
            else {
                Timber.d("Start fetching img - item with uid=" + it.uid)
                downloadImage(it)
            }
    }

    /**
     * Unregisters itself after the first connected broadcast, so each later offline wait registers
     * it again.
     */
    private val connectivityReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val isConnected = isNetworkConnected(connectivityManager)
            Timber.i("FetchingQueue loop broadcast $isConnected")
            if (isConnected) {
                // notify wakes one waiter per lock, matching the single consumer thread of each
                // queue.
                synchronized(imageLock) { imageLock.notify() }
                synchronized(infoLock) { infoLock.notify() }
                appContext.unregisterReceiver(this)
            }
        }
    }

    // Blocks the calling thread until the connectivity receiver reports a connection
    private fun waitForConnection(lockName: String, lock: java.lang.Object) {
        if (!isNetworkConnected(connectivityManager)) {
            val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            appContext.registerReceiver(connectivityReceiver, filter)
            Timber.i("lock $lockName, no internet connection ${Thread.currentThread()}")
            synchronized(lock) {
                try {
                    // Rechecking while holding the lock covers a connection that arrived after the
                    // first check, whose notify would otherwise have come before the wait.
                    if (!isNetworkConnected(connectivityManager)) lock.wait()
                } catch (exc: InterruptedException) {
                    // An interrupt just ends the wait, and the consumer then goes on even if still
                    // offline.
                    Timber.e(exc, "While waiting for connection")
                }
            }
            Timber.i("release lock $lockName, regain internet connection ${Thread.currentThread()}")
        }
    }

}
