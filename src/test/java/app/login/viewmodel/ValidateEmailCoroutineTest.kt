package app.login.viewmodel

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.BackendStandIn

/** The register screen's email check (run by its button through ClickDispatcher) refuses an address already signed up. */
@RunWith(RobolectricTestRunner::class)
class ValidateEmailCoroutineTest {

    private lateinit var backend: BackendStandIn

    @Before
    fun setUp() {
        val connectivity = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(
            connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
        )
        backend = BackendStandIn().start()
        backend.addMember("taken@gym.example", "old-password")
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    /**
     * Each check gets RegisterViewModel from Koin and blocks on run(), so events holds this call's
     * answer when it is read.
     */
    private fun check(email: String): EmailValidationState? {
        val viewModel = GlobalContext.get().get<RegisterViewModel>()
        runBlocking { ValidateEmailCoroutine(viewModel, email, "north-token").run() }
        return viewModel.events.value
    }

    @Test
    fun anAddressAlreadySignedUpIsRefusedAndAFreeOneValidated() {
        assertEquals(EmailValidationState.EMAIL_IN_USED, check("taken@gym.example"))
        assertEquals(EmailValidationState.EMAIL_VALIDATE, check("sam@gym.example"))
    }
}
