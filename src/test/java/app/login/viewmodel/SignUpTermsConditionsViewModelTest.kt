package app.login.viewmodel

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import app.repository.LoginRepository
import com.zalnerix.common.entities.api.register.Preference
import com.zalnerix.common.entities.api.register.RegisterData
import com.zalnerix.common.entities.api.register.Terms
import com.zalnerix.common.entities.api.register.centers.CenterRegisterInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.BackendStandIn

/** The sign-up's last step sends the new member to the centre's sign-up and signs them in. */
@RunWith(RobolectricTestRunner::class)
class SignUpTermsConditionsViewModelTest {

    private lateinit var backend: BackendStandIn
    private val north = CenterRegisterInfo(3, "North", "north-token")

    @Before
    fun setUp() {
        val connectivity = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(
            connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
        )
        backend = BackendStandIn().start()
        backend.signUp.addCenter(north.id, north.name, north.publicToken)
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    /**
     * Only the email varies between calls; every other positional argument of RegisterData is
     * fixed.
     */
    private fun registerData(email: String) = RegisterData(
        Terms(true), email, Preference(true), 1, 1, "Sam", "New", "600100200", "2000-01-02T00:00:00", "", "new-password", 170, 65
    )

    /** Submits as the terms screen does and waits for the outcome it observes. */
    private fun submit(viewModel: SignUpTermsConditionsViewModel, data: RegisterData): Boolean {
        viewModel.submitSignUp(data, north)
        // Polls up to 200 rounds, idling the main looper each time. A null signUpSuccess means no
        // outcome yet, and the first non-null Boolean is returned. If none has arrived after the
        // last round, error() fails the test.
        repeat(200) {
            ShadowLooper.idleMainLooper()
            viewModel.signUpSuccess.value?.let { return it }
            Thread.sleep(20)
        }
        error("no sign-up outcome")
    }

    @Test
    fun anEmailAlreadySignedUpIsRefusedAndNothingIsStored() {
        // The address is taken before the sign-up tries it.
        backend.addMember("taken@gym.example", "old-password")
        val koin = GlobalContext.get()
        // Koin resolves the view model from submit's parameter type.
        assertFalse(submit(koin.get(), registerData("taken@gym.example")))

        assertEquals("", koin.get<LoginRepository>().currentToken())
    }
}
