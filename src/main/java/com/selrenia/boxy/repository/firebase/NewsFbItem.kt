/*
 * Holds one news entry as stored in the Firebase Realtime Database under short property keys, and
 * converts it to the domain News through toItem.
 */
package com.selrenia.boxy.repository.firebase

import com.selrenia.boxy.common.LocalDateTimeConverter
import com.selrenia.boxy.model.News

/**
 * Every parameter has a default, so the database mapper can build an empty instance and then set
 * each field by its key.
 */
data class NewsFbItem(
        @get: com.google.firebase.database.PropertyName("url")
        @set: com.google.firebase.database.PropertyName("url")
        var url: String = "",

        @get: com.google.firebase.database.PropertyName("d")
        @set: com.google.firebase.database.PropertyName("d")
        var d: String = "",

        @get: com.google.firebase.database.PropertyName("t")
        @set: com.google.firebase.database.PropertyName("t")
        var t: String = "",

        @get: com.google.firebase.database.PropertyName("iu")
        @set: com.google.firebase.database.PropertyName("iu")
        var iu: String = "",

        @get: com.google.firebase.database.PropertyName("ct")
        @set: com.google.firebase.database.PropertyName("ct")
        var ct: Int = 0,

        @get: com.google.firebase.database.PropertyName("ta")
        @set: com.google.firebase.database.PropertyName("ta")
        var ta: Long = 0) {

    /**
     * The uid comes from the caller rather than from the stored record. ta holds a negated time,
     * so -ta restores the value the converter expects; for example, ta = -60 gives 60.
     */
    fun toItem(uid: String): News {
        return News(
                url = url,
                domain = d,
                title = t,
                imgUrl = iu,
                addedTime = LocalDateTimeConverter.toLocalDateTime(-ta),
                category = ct,
                uid = uid
        )
    }
}
