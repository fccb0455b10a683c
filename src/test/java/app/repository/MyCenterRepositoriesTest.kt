package app.repository

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.home.actions.ExternalAppLauncher
import app.prefs.SelectedCenterPreferences
import app.result.Result
import com.zalnerix.common.entities.api.ContactDetailsCenter
import com.zalnerix.common.entities.api.ErrorData
import com.zalnerix.common.entities.api.ExternalApp
import com.zalnerix.common.entities.api.Geolocation
import com.zalnerix.common.entities.api.LoyaltyInfoApp
import kotlinx.coroutines.runBlocking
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
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendStandIn
import testing.signInMember

/**
 * The my-centre tab's data (J06) through the app's Koin graph against the backend stand-in: the
 * centre's contact details, the member's partner apps and the loyalty programme, and opening a
 * partner app.
 */
@RunWith(RobolectricTestRunner::class)
class MyCenterRepositoriesTest {

    private val backend = BackendStandIn().start()
    private val context get() = ApplicationProvider.getApplicationContext<Context>()

    @Before
    fun signIn() {
        signInMember(backend)
        // the centre chosen by the member (the centre selector keeps it)
        GlobalContext.get().get<SelectedCenterPreferences>().setCenterId("1")
    }

    @After
    fun tearDown() {
        backend.stop()
        stopKoin()
    }

    @Test
    fun aPartnerAppIsOpenedSignedInAndTheLoyaltyProgrammeIsReadApart() = runBlocking {
        val app = ExternalApp("partner://login?token=abc", "example.partner")
        backend.center.addExternalApp("partner", app)
        backend.center.addExternalApp("loyalty", LoyaltyInfoApp())
        val repository = GlobalContext.get().get<ExternalAppsRepository>()

        val found = repository.getExternalApp("partner") as Result.Success
        assertEquals(app, found.data)
        assertTrue((repository.getExternalApp("loyalty") as Result.Success).data is LoyaltyInfoApp)

        // the tab's activity opens it
        val activity = Robolectric.setupActivity(Activity::class.java)
        ExternalAppLauncher(activity).invoke(found.data as ExternalApp, null)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("partner://login?token=abc", started.dataString)
    }
}
