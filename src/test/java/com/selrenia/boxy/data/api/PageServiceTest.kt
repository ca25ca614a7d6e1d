/*
 * Runs the Retrofit page service from NetworkModule against a local MockWebServer and checks how a
 * page's meta tags map to the preview fields. Each test enqueues one HTML body and reads the first
 * item the call emits.
 */
package com.selrenia.boxy.data.api

import com.selrenia.boxy.di2.NetworkModule
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class PageServiceTest {

    private val server = MockWebServer().apply { start(java.net.InetAddress.getByName("127.0.0.1"), 0) }
    private val service = NetworkModule().provideRetrofit(OkHttpClient()).create(PageService::class.java)

    @After
    fun stop() = server.shutdown()

    private fun preview(html: String) = server.enqueue(MockResponse().setBody(html)).let {
        // blockingFirst waits for the first emission, so a failed request or parse throws inside
        // the test.
        service.get(server.url("/page")).blockingFirst()
    }

    @Test
    fun openGraphTagsGiveThePreview() {
        val dto = preview("""<html><head>
            <meta property="og:title" content="A box of links"/>
            <meta property="og:url" content="http://127.0.0.1/page"/>
            <meta property="og:image" content="http://127.0.0.1/a.png"/>
            </head></html>""")

        assertEquals("A box of links", dto.title)
        assertEquals("http://127.0.0.1/page", dto.url)
        assertEquals("http://127.0.0.1/a.png", dto.imageUrl)
    }

    @Test
    fun plainMetaTagsCountAndAMissingImageIsEmpty() {
        val dto = preview("""<html><head><meta name="title" content="Plain"/></head></html>""")

        assertEquals("Plain", dto.title)
        assertNull(dto.url)
        // A missing image gives an empty string, while a missing url stays null, so the two absent
        // fields are reported differently.
        assertEquals("", dto.imageUrl)
    }
}
