/*
 * One Robolectric test follows the weigh action from HomeActivity into RegisterWeightActivity. It
 * checks that the sign-off broadcast finishes the activity, and that no SignOffReceiver stays
 * registered once the activity is destroyed. Before any activity starts, setUp signs in, stores
 * personal data in SettingsRepository and copies the same data into the backend member's settings.
 */
package com.zalnerix.health.ui.activities

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.diary.viewmodel.TabDiaryViewModel
import app.home.HomeAction
import app.navigation2.NavigationActionHandler
import app.repository.SettingsRepository
import com.zalnerix.common.entities.api.PersonalData
import com.zalnerix.common.entities.api.PersonalMeasurements
import com.zalnerix.home.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn
import testing.MEMBER
import testing.signInMember

/** Smart scale: home's "weigh" action opens RegisterWeightActivity, which a sign-off closes. */
@RunWith(RobolectricTestRunner::class)
class RegisterWeightActivityTest {

    /**
     * The backend starts when the field is initialised. JUnit builds a new instance for each test,
     * so each test gets its own started backend.
     */
    private val backend = BackendStandIn().start()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        // Sign-in comes first because the SettingsRepository below is taken from the Koin global
        // context.
        signInMember(backend)
        // The scale's screen reads the member's birth date and height (stored by sign-up).
        GlobalContext.get().get<SettingsRepository>().savePersonalData(
            PersonalData("Alex", "Member", null, "1990-03-15T00:00:00", 0, PersonalMeasurements(180.0, 80.0)))
        // the stand-in's settings hold them too: the diary's refresh stores them over the device's
        backend.members.getValue(MEMBER).let { it.settings = it.settings.copy(personalData = GlobalContext.get().get<SettingsRepository>().getPersonalData()) }
    }

    @After
    fun tearDown() {
        backend.stop()
        stopKoin()
    }

    @Test
    fun homeOpensTheWeighingScreenAndASignOffClosesIt() {
        // lateinit lets the intent be assigned inside the onActivity lambda and read after the
        // scenario has closed.
        lateinit var started: Intent
        ActivityScenario.launch(HomeActivity::class.java).use { scenario ->
            shadowOf(Looper.getMainLooper()).idle()
            scenario.onActivity { home ->
                NavigationActionHandler(home, GlobalContext.get().get<TabDiaryViewModel>())(HomeAction.RegisterWeightEvent)
                started = shadowOf(home).nextStartedActivity
            }
        }
        assertEquals(RegisterWeightActivity::class.java.name, started.component?.className)

        // The weighing screen is built from the captured intent, so it gets whatever home put into
        // it.
        val controller = Robolectric.buildActivity(RegisterWeightActivity::class.java, started).setup()
        // The activity is not finishing before the broadcast, so the finishing seen later comes
        // from the broadcast.
        assertFalse(controller.get().isFinishing)

        // Settings' "Log out" sends this broadcast; the open weighing screen closes.
        app.sendBroadcast(Intent("com.Zaltalin.TgApp.SIGN_OFF"))
        // Idling the main looper delivers the broadcast to the registered receivers.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(controller.get().isFinishing)
        controller.pause().stop().destroy()
        // The receiver list is checked after destroy, so a SignOffReceiver left registered by the
        // activity would fail the test.
        assertTrue(shadowOf(app).registeredReceivers.none { it.broadcastReceiver is SignOffReceiver })
    }
}
