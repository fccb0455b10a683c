/*
 * Checks which auth step the launch screen chooses at start-up, with a MockWebServer in place of
 * the backend. setUp marks the network as online and sets the backend property to the server's
 * root URL. Each test then queues the server's answer and may store or remove an account through
 * the Koin-held repositories. It then calls startStep, which starts MainActivity and polls the
 * launch view model until it posts a navigation step. tearDown clears the property, shuts the
 * server down and stops Koin, so every test starts the app from scratch.
 */
package com.zalnerix.launch.ui.fragments

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.launch.viewmodel.LaunchViewModel
import app.repository.LoginRepository
import app.repository.LogoutRepository
import auth.flow.AuthStep
import com.Zaltalin.TgApp.MainActivity
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.login.Account
import java.io.File
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class LaunchFragmentTest {

    /**
     * One server per test instance: JUnit builds a new instance for each test, so queued answers
     * and recorded requests never carry over from one test to the next.
     */
    private val server = MockWebServer()

    @Before
    fun setUp() {
        // the device is online (the app's cache interceptor asks the connectivity manager)
        val connectivity = ApplicationProvider.getApplicationContext<Context>()
            .getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(
            connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also {
                shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            }
        )
        server.start()
        // Cleared in tearDown, so no later test sees the address of a server that has been shut
        // down.
        System.setProperty("tgcustom.backend", server.url("/").toString())
    }

    @After
    fun tearDown() {
        System.clearProperty("tgcustom.backend")
        server.shutdown()
        // Starting the app starts Koin globally, and Koin refuses to start a second time, so it is
        // stopped after each test.
        stopKoin()
    }

    /**
     * Stores a signed-in account through the app's LoginRepository; the token passed here is the
     * one the Bearer header assertion below expects.
     */
    private fun signIn() = GlobalContext.get().get<LoginRepository>()
        .saveAccount(Account(7, "Ana Ruiz", null, "tok-7", 12, "Centro Norte", "es"))

    /** Starts the app and returns the step the launch screen posts. */
    private fun startStep(): AuthStep? {
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
        // use closes the activity controller however the block ends, including the early return
        // from inside the polling loop.
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().use { controller ->
            val navHost = controller.get().supportFragmentManager
                .findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            val fragment = navHost.childFragmentManager.primaryNavigationFragment!!
            // A Kotlin property declared with by keeps its delegate in a field named after the
            // property plus $delegate; reading that field by reflection reaches the fragment's
            // lazily created view model.
            val field = fragment.javaClass.getDeclaredField("viewModel\$delegate")
            field.isAccessible = true
            val viewModel = (field.get(fragment) as Lazy<*>).value as LaunchViewModel
            // Up to 100 rounds 20 ms apart, about two seconds; each round runs the main looper's
            // pending work and returns the first step posted, so a null result means no step came
            // in time.
            repeat(100) {
                ShadowLooper.idleMainLooper()
                viewModel.navigationEvent.value?.let { return it }
                Thread.sleep(20)
            }
            return null
        }
    }

    @Test
    fun storedMemberWithTemporaryPasswordGoesOnToChangeIt() {
        server.enqueue(MockResponse().setBody("""{"isTemporalPassword":true,"terms":{"isAcceptedLOPD":true}}"""))
        signIn()

        assertEquals(AuthStep.PASSWORD, startStep())
        // takeRequest returns the first request the server recorded, here the settings call the
        // launch made with the stored token.
        val request = server.takeRequest()
        assertEquals("/members_service/v2/members/settings", request.path)
        assertEquals("Bearer tok-7", request.getHeader("Authorization"))
    }

    @Test
    fun unverifiedEmailAnswerGoesToEmailVerification() {
        // A 400 answer carrying this body's error code, not a success, is what the launch turns
        // into the email-verification step.
        server.enqueue(MockResponse().setResponseCode(400).setBody("""{"code":5317,"message":"Verify your email"}"""))
        signIn()

        assertEquals(AuthStep.VERIFY_EMAIl, startStep())
    }

    @Test
    fun memberWhoLoggedOutStartsAtLogin() {
        signIn()
        // Logging out after signing in leaves no account, so the launch goes to login without any
        // request, as the requestCount of 0 checks.
        GlobalContext.get().get<LogoutRepository>().logout()

        assertEquals(AuthStep.LOGIN, startStep())
        assertEquals(0, server.requestCount)
    }

    @Test
    fun theLaunchLeavesTheOtherFilesOfTheCacheDirectory() {
        // a profile photo kept in the cache directory for its upload (SaveProfilePhotoCoroutine)
        val photo = File(ApplicationProvider.getApplicationContext<Context>().cacheDir, "Pictures/photo.jpg")
        photo.parentFile!!.mkdirs()
        photo.writeText("jpeg")

        // No account is stored, so the step is LOGIN; the photo written before start-up must still
        // be there after the launch.
        assertEquals(AuthStep.LOGIN, startStep())
        assertTrue(photo.exists())
    }
}
