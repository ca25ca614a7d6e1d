package com.selrenia.boxy.repository

import b.b.b_2
import b.b.o
import b.b.w
import com.selrenia.boxy.model.Box
import org.c.a.g

interface BoxRepository: BaseRepository<Box> {
    fun getAll(): w<List<Box>>
    fun getPage(page: Int): w<List<Box>>

    fun getById(id: String): w<Box>

    fun deleteById(id: String): b_2

    /**
     * Each emission pairs one box with whether it was added, updated or deleted.
     */
    fun observeUpdates(): o<Updates<Box>>

    fun updateRating(box: Box, rating: Double) : b_2

    fun updateDate(id: String, date: g): b_2

    fun unshare(id: String): b_2

}
