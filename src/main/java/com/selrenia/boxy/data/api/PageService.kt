/*
 * Declares a Retrofit GET to any full URL, emitting the page as a PreviewDto.
 */
package com.selrenia.boxy.data.api

import com.selrenia.boxy.data.dto.PreviewDto
import io.reactivex.Observable
import okhttp3.HttpUrl
import retrofit2.http.GET
import retrofit2.http.Url

interface PageService {
    @GET
    fun get(@Url pageUrl: HttpUrl): Observable<PreviewDto>
}
