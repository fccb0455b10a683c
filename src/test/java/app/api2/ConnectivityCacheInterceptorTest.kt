/*
 * Robolectric tests for ConnectivityCacheInterceptor inside an OkHttp client. Each test sets the
 * shadowed active network's capabilities and sends one request toward a MockWebServer. It then
 * checks either the Cache-Control header the server received or that nothing arrived. The shared
 * client carries only this interceptor, so any header change comes from it.
 */
package app.api2

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class ConnectivityCacheInterceptorTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
    private val server = MockWebServer()
    private val client = OkHttpClient.Builder().addInterceptor(ConnectivityCacheInterceptor(context)).build()

    @Before
    fun setUp() = server.start()

    @After
    fun tearDown() {
        stopKoin()
        // Shutting down the server frees its port once the test ends.
        server.shutdown()
    }

    /**
     * Replaces the active network's capabilities with a new set that holds INTERNET only when
     * internet is true. Offline here therefore means a network without that capability, not the
     * absence of a network.
     */
    private fun online(internet: Boolean) {
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (internet) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    @Test
    fun getOnlineMayUseTwentySecondOldCache() {
        online(true)
        // One empty answer is queued for the single request this test sends.
        server.enqueue(MockResponse())
        client.newCall(Request.Builder().url(server.url("/a")).build()).execute().close()
        // takeRequest returns what the server actually received, so this checks the header the
        // interceptor set on the way out.
        assertEquals("public, max-age=20", server.takeRequest().getHeader("Cache-Control"))
    }

    @Test
    fun getWithoutInternetIsServedOnlyFromCache() {
        online(false)
        // No answer is queued, and the existing assertions show the call never reached the server.
        val response = client.newCall(Request.Builder().url(server.url("/a")).build()).execute()
        // No cached answer: OkHttp answers 504 itself and nothing reaches the server.
        assertEquals(504, response.code)
        assertEquals(0, server.requestCount)
    }

    @Test
    fun postIsSentUnchanged() {
        // The device is offline here too, so a missing header shows the POST is left alone
        // whatever the connectivity.
        online(false)
        server.enqueue(MockResponse())
        val post = Request.Builder().url(server.url("/a")).post("{}".toRequestBody()).build()
        client.newCall(post).execute().close()
        assertNull(server.takeRequest().getHeader("Cache-Control"))
    }
}
