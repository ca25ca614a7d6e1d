/*
 * Turns an HTTP response body into a PreviewDto by parsing the HTML with Jsoup and reading its
 * meta tags. The companion's factory gives Retrofit a new converter only when the requested type
 * is PreviewDto, so other response types are left to other converters.
 */
package com.selrenia.boxy.data.api

import com.selrenia.boxy.data.dto.PreviewDto
import okhttp3.ResponseBody
import org.jsoup.Jsoup
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

class PreviewConverter : Converter<ResponseBody, PreviewDto> {

    override fun convert(value: ResponseBody): PreviewDto? {
        return parse(value)
    }

    // Reads url, title and image from the page's Open Graph or plain meta tags
    fun parse(responseBody: ResponseBody): PreviewDto {
        // Reads the whole body into one string before parsing, which consumes the body.
        val metaTags = Jsoup.parse(responseBody.string()).select("meta")
        // For each field the first matching tag in document order wins, whether it is Open Graph
        // or plain; with no match the field is null.
        val url = metaTags.filter { it.attr("property") == "og:url" || it.attr("name") == "url" }
            .map { it.attr("content") }.firstOrNull()
        val title = metaTags.filter { it.attr("property") == "og:title" || it.attr("name") == "title" }
            .map { it.attr("content") }.firstOrNull()
        val image = metaTags.filter { it.attr("property") == "og:image" || it.attr("name") == "image" }
            .map { it.attr("content") }.firstOrNull()
        // A missing image becomes an empty string, while url and title stay null so the caller can
        // supply fallbacks.
        return PreviewDto(url, title, image ?: "")
    }

    companion object {

        private val FACTORY = object : Converter.Factory() {
            override fun responseBodyConverter(
                type: Type,
                annotations: Array<Annotation>,
                retrofit: Retrofit
            ): Converter<ResponseBody, *>? {

                // Returning null tells Retrofit that this factory does not handle the type.
                return if (type == PreviewDto::class.java) {
                    PreviewConverter()
                } else null

            }
        }

        val factory: Converter.Factory
            get() = FACTORY
    }

}
