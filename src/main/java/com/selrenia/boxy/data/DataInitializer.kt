/*
 * Seeds a newly signed-up account by setting the display name, calling the session cleaner's
 * clearAll, inserting three boxes and tutorial links, and setting preference flags. initializeFor
 * defers the whole blocking sequence until the returned Completable is subscribed. Two maps carry
 * state between the steps: boxIds passes each inserted box's uid from box creation to link
 * building and unseen marking, and links passes the built tutorial links to insertion.
 * saveDisplayName is separate and writes the username under every stored box in one batched child
 * update.
 */
package com.selrenia.boxy.data

import android.content.Context
import io.reactivex.Completable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.CompletableSource
import io.reactivex.Single
import com.selrenia.boxy.R
import com.selrenia.boxy.common.rx.subscribeCompletable
import com.selrenia.boxy.model.Box
import com.selrenia.boxy.model.Link
import com.selrenia.boxy.model.LinkType
import com.selrenia.boxy.model.SyncState
import com.selrenia.boxy.model.createTextLink
import com.selrenia.boxy.store.FetchService
import com.selrenia.boxy.repository.LinkRepository
import com.selrenia.boxy.repository.BoxRepository
import com.selrenia.boxy.repository.PreferenceStore
import com.selrenia.boxy.repository.firebase.FirebaseUserRepository
import com.selrenia.boxy.repository.firebase.SessionCleaner
import com.selrenia.boxy.repository.firebase.observeValue
import com.selrenia.boxy.repository.firebase.updateChildrenCompletable
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.FirebaseDatabase
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

class DataInitializer(private val context: Context,
                      private val invalidator: SessionCleaner,
                      private val linkRepo: LinkRepository,
                      val boxRepo: BoxRepository,
                      val fetchService: FetchService,
                      private val fbContactManager: FirebaseUserRepository,
                      val prefs: PreferenceStore) {

    /**
     * Tutorial links keyed by name. buildTutorialLinks fills it and insertLinks reads it; the map
     * is never cleared, so a second run overwrites the same keys.
     */
    private val links = mutableMapOf<String, Link>()
    /**
     * Box uid per slot: 0 is the default box, 1 the meme box and 2 the recipes box, set by
     * createDefaultBoxes.
     */
    private val boxIds = mutableMapOf<Int, String>()

    /**
     * Streams every box through ChildUpdateConsumer, which fills childUpdates. After toList has
     * collected all boxes, one updateChildrenCompletable call sends the filled map as a single
     * batch.
     */
    fun saveDisplayName(username: String): Completable {
        val uid = FirebaseAuth.getInstance().currentUser?.uid
        // This map is shared by the consumer and the completable. It is read only after toList
        // completes, so the update covers every box.
        val childUpdates = hashMapOf<String, Any?>()

        return boxRepo.getAll().toObservable()
                .flatMapIterable(ListIdentity)
                .doOnNext(ChildUpdateConsumer(childUpdates, uid, username))
                .toList()
                .flatMapCompletable(ChildUpdatesCompletable(childUpdates))
    }

    /**
     * setUp runs on the subscribing thread each time the Completable is subscribed, and any
     * exception it throws is delivered as onError.
     */
    fun initializeFor(username: String) = Completable.fromCallable(Callable { this.setUp(username) })

    /**
     * Order matters: boxIds is filled by createDefaultBoxes and then read by insertLinks and
     * markSampleBoxesUnseen.
     */
    private fun setUp(username: String) {
        // blockingAwait makes the name write finish first; if it fails, the exception aborts every
        // later step.
        fbContactManager.setDisplayName(username).blockingAwait()
        invalidator.clearAll()
        createDefaultBoxes()
        insertLinks()
        markSampleBoxesUnseen()
        // Unlike the other steps, this one subscribes without waiting, so setUp can return before
        // the token is saved.
        registerFcmToken()
        markBoxPriority()
    }

    private fun markBoxPriority() {
        prefs.put("box_prio", true)
    }

    private fun registerFcmToken() {
        // The fcm_token flag is written inside the lambda handed to subscribeCompletable rather
        // than after the call, and setUp does not wait for it.
        subscribeCompletable(fbContactManager.saveFirebaseInstanceToken(),
                { this.prefs.put("fcm_token", true) })
    }

    /**
     * Marks the meme and recipes boxes unseen only. Throws NullPointerException if their ids were
     * never recorded.
     */
    private fun markSampleBoxesUnseen() {
        // Both boxIds lookups and their !! run while the chain is assembled, before any markUnseen
        // call. The second markUnseen starts only after the first completes, and an error is
        // rethrown by blockingAwait.
        boxRepo.markUnseen(boxIds[1]!!).andThen(boxRepo.markUnseen(boxIds[2]!!)).blockingAwait()
    }

    /**
     * Each flatMap waits for the previous insert to succeed, so the boxes are stored in the order
     * default, meme, recipes. The uid recorded in boxIds comes from the Box returned by the
     * repository, not from the numbers passed to the constructors.
     */
    private fun createDefaultBoxes() {
        val defaultBox = Box(0L, context.getString(R.string.default_box_name), position = 0)
        val memeBox = Box(1L, context.getString(R.string.meme_box_name), position = 4)
        val recipesBox = Box(2L, context.getString(R.string.recipes_box_name), position = 8)

        boxRepo.insert(defaultBox)
                .doOnSuccess { box -> boxIds[0] = box.uid }
                .flatMap { boxRepo.insert(memeBox) }
                .doOnSuccess { box -> boxIds[1] = box.uid }
                .flatMap { boxRepo.insert(recipesBox) }
                .doOnSuccess { box -> boxIds[2] = box.uid }
                .blockingGet()
    }

    /**
     * buildTutorialLinks must run first; every key read below must exist or `!!` throws. Each
     * inserted link is then handed to fetchService.fetchImage.
     */
    private fun insertLinks() {
        // If createDefaultBoxes has not run, every boxUid built here falls back to an empty
        // string.
        buildTutorialLinks()
        // Inserts run in the order cake, doge, boxyVideo, website, text, youtube, with each
        // andThen starting after the previous completes. The maps link is built but not inserted.
        linkRepo.insert(links["websiteCake"]!!).doOnSuccess { fetchService.fetchImage(it) }.ignoreElement()
                .andThen(linkRepo.insert(links["websiteDoge"]!!).doOnSuccess { fetchService.fetchImage(it) }.ignoreElement())
                .andThen(linkRepo.insert(links["boxyVideo"]!!)).doOnSuccess { fetchService.fetchImage(it) }.ignoreElement()
                .andThen(linkRepo.insert(links["website"]!!).doOnSuccess { fetchService.fetchImage(it) }.ignoreElement())
                .andThen(linkRepo.insert(links["text"]!!).doOnSuccess { fetchService.fetchImage(it) }.ignoreElement())
                .andThen(linkRepo.insert(links["youtube"]!!).doOnSuccess { fetchService.fetchImage(it) }.ignoreElement())
                .blockingAwait()
    }

    /**
     * first(default) yields the default if the source completes without emitting, and timeout
     * yields it if nothing arrives in time. The first read allows 2 seconds and the other four 1
     * second each, so the calling thread can block for about 6 seconds in total.
     */
    private fun buildTutorialLinks() {
        // Tutorial URLs are read from the database; the built-in defaults are used when it does not answer in time
        val introductionVideoUrl = observeValue(FirebaseDatabase.getInstance().getReference("tp/f/fv"), SnapshotValueMapper)
                .first("https://www.youtube.com/watch?v=wc-eIlZWvaU")
                .timeout(2, TimeUnit.SECONDS, Single.just("https://www.youtube.com/watch?v=wc-eIlZWvaU"))
                .blockingGet()
        // Reads are sequential because each blockingGet returns before the next observeValue is
        // built.
        val yturl = observeValue(FirebaseDatabase.getInstance().getReference("tp/f/fvy"), SnapshotValueMapper)
                .first("https://www.youtube.com/watch?v=RgKAFK5djSk&index=2&list=PLirAqAtl_h2r5g8xGajEwdXd3x1sZh8hC")
                .timeout(1, TimeUnit.SECONDS, Single.just("https://www.youtube.com/watch?v=RgKAFK5djSk&index=2&list=PLirAqAtl_h2r5g8xGajEwdXd3x1sZh8hC"))
                .blockingGet()
        // Each preview is read independently of its URL, so if only one of the two reads times
        // out, a URL and its preview can come from different sources.
        val ytpreview = observeValue(FirebaseDatabase.getInstance().getReference("tp/f/fvyp"), SnapshotValueMapper)
                .first("https://i.ytimg.com/vi/RgKAFK5djSk/maxresdefault.jpg")
                .timeout(1, TimeUnit.SECONDS, Single.just("https://i.ytimg.com/vi/RgKAFK5djSk/maxresdefault.jpg"))
                .blockingGet()
        val recipeUrl = observeValue(FirebaseDatabase.getInstance().getReference("tp/f/fvr"), SnapshotValueMapper)
                .first("http://allrecipes.com/recipe/7565/too-much-chocolate-cake/?internalSource=hub%20recipe&referringId=276&referringContentType=recipe%20hub&clickId=cardslot%2012")
                .timeout(1, TimeUnit.SECONDS, Single.just("http://allrecipes.com/recipe/7565/too-much-chocolate-cake/?internalSource=hub%20recipe&referringId=276&referringContentType=recipe%20hub&clickId=cardslot%2012"))
                .blockingGet()
        val recipePreview = observeValue(FirebaseDatabase.getInstance().getReference("tp/f/fvrp"), SnapshotValueMapper)
                .first("http://images.media-allrecipes.com/userphotos/720x405/1130307.jpg")
                .timeout(1, TimeUnit.SECONDS, Single.just("http://images.media-allrecipes.com/userphotos/720x405/1130307.jpg"))
                .blockingGet()

        // Default-box links take order 0 for youtube, 1 for boxyVideo, 3 for website and 6 for
        // text.
        links["youtube"] = Link(
                url = yturl,
                type = LinkType.URL,
                domain = "youtube.com",
                title = context.getString(R.string.tut_youtube),
                imgUrl = ytpreview,
                syncState = SyncState.SYNCED,
                boxUid = boxIds[0] ?: "",
                order = 0)
        // This link uses the 2-second read, and its preview image is fixed rather than read.
        links["boxyVideo"] = Link(
                url = introductionVideoUrl,
                type = LinkType.URL,
                domain = "youtube.com",
                title = context.getString(R.string.tut_boxy_video),
                imgUrl = "https://i.imgur.com/hcpeuA9.png",
                syncState = SyncState.SYNCED,
                boxUid = boxIds[0] ?: "",
                order = 1)
        links["website"] = Link(
                url = "https://en.wikipedia.org/wiki/Nikola_Tesla", type = LinkType.URL,
                domain = "wikipedia.org",
                title = context.getString(R.string.tut_website),
                imgUrl = "https://upload.wikimedia.org/wikipedia/commons/thumb/d/d4/N.Tesla.JPG/1200px-N.Tesla.JPG",
                syncState = SyncState.SYNCED,
                boxUid = boxIds[0] ?: "",
                order = 3)
        // Meme box
        links["websiteDoge"] = Link(
                url = "https://i.imgflip.com/povml.jpg",
                type = LinkType.URL,
                domain = "imgflip.com",
                title = context.getString(R.string.sample_website_doge),
                imgUrl = "https://i.imgflip.com/povml.jpg",
                syncState = SyncState.SYNCED,
                boxUid = boxIds[1] ?: "",
                order = 0)
        // Recipes box
        links["websiteCake"] = Link(
                url = recipeUrl,
                type = LinkType.URL,
                domain = "allrecipes.com",
                title = context.getString(R.string.sample_website_cake),
                imgUrl = recipePreview,
                syncState = SyncState.SYNCED,
                boxUid = boxIds[2] ?: "",
                order = 3)
        // boxUid and order are omitted here, so Link's default values apply.
        links["maps"] = Link(
                url = "https://www.google.pl/maps/place/53%C2%B059'16.5%22N+10%C2%B014'00.7%22E/@53.987916,10.2313413,17z/data=!3m1!4b1!4m5!3m4!1s0x0:0x0!8m2!3d53.987916!4d10.23353?hl=en",
                type = LinkType.URL,
                domain = "google.com/maps",
                title = context.getString(R.string.tut_maps),
                syncState = SyncState.SYNCED)
        // createTextLink builds the link from the string resource; copy then replaces only boxUid
        // and order and keeps everything else it set.
        links["text"] = context.getString(R.string.tut_text).createTextLink()
                .copy(boxUid = boxIds[0] ?: "", order = 6)

    }

    /**
     * Returns the list unchanged so that flatMapIterable emits its boxes one at a time.
     */
    object ListIdentity : Function<List<Box>, List<Box>> {
        override fun apply(t: List<Box>) = t
    }

    /**
     * Casts the snapshot value to String?. A null snapshot or a null value gives null, while a
     * non-string value throws ClassCastException.
     */
    object SnapshotValueMapper : (DataSnapshot?) -> String? {
        override fun invoke(it: DataSnapshot?) = it?.value as String?
    }

    /**
     * Adds one path per box of the form /bu/<box uid>/<user uid>/dn with the username as its
     * value. A box that appears twice in the list writes to the same key.
     */
    class ChildUpdateConsumer(private val map: HashMap<String, Any?>, private val uid: String?, private val username: String) : Consumer<Box> {
        override fun accept(box: Box) {
            map["/bu/${box.uid}/$uid/dn"] = username
        }

    }

    /**
     * Ignores the box list it receives and hands updateChildrenCompletable a lambda returning the
     * shared map. ChildUpdateConsumer has filled that map before toList emits.
     */
    class ChildUpdatesCompletable(private val map: HashMap<String, Any?>) : Function<List<Box>, CompletableSource> {
        override fun apply(t: List<Box>) = updateChildrenCompletable { map }
    }
}
