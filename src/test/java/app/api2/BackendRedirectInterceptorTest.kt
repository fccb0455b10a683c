package app.api2

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class BackendRedirectInterceptorTest {

    private val server = MockWebServer()

    @After
    fun tearDown() {
        System.clearProperty(BackendRedirectInterceptor.PROPERTY)
        server.shutdown()
    }

    @Test
    fun propertyPointsABaseUrlHostAtTheLocalServerKeepingPathAndQuery() {
        server.enqueue(MockResponse())
        server.start()
        System.setProperty(BackendRedirectInterceptor.PROPERTY, server.url("/").toString())
        val client = OkHttpClient.Builder().addInterceptor(BackendRedirectInterceptor()).build()

        client.newCall(
            Request.Builder().url("https://members.gymapp.example/members_service/v2/login?x=1").build()
        ).execute().close()

        val recorded = server.takeRequest()
        assertEquals("/members_service/v2/login?x=1", recorded.path)
    }
}
