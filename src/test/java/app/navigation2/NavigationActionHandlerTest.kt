package app.navigation2

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.diary.viewmodel.TabDiaryViewModel
import app.home.HomeAction
import app.repository.SettingsRepository
import com.zalnerix.common.entities.uimodel.elbemex.ElbeMexAction
import com.zalnerix.home.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn
import testing.signInMember

/**
 * The home screen's actions, each routed by NavigationActionHandler to its screen.
 */
@RunWith(RobolectricTestRunner::class)
class NavigationActionHandlerTest {

    private val backend = BackendStandIn().start()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun signIn() {
        signInMember(backend)
    }

    @After
    fun tearDown() {
        backend.stop()
        stopKoin()
    }

    /**
     * Set inside onHome's onActivity callback. handler() and started() read it, so they may only
     * be called from a check passed to onHome.
     */
    private lateinit var home: HomeActivity

    /** Runs [check] on the home screen the member reaches after log-in. */
    private fun onHome(check: () -> Unit) {
        ActivityScenario.launch(HomeActivity::class.java).use { scenario ->
            shadowOf(Looper.getMainLooper()).idle()
            scenario.onActivity { home = it; check() }
        }
    }

    /**
     * Builds a new handler on each call, over the current home activity and the TabDiaryViewModel
     * from Koin.
     */
    private fun handler() = NavigationActionHandler(home, GlobalContext.get().get<TabDiaryViewModel>())

    /**
     * nextStartedActivity takes the oldest intent not yet read, so each call consumes one; null
     * means none is left.
     */
    private fun started() = shadowOf(home).nextStartedActivity

    @Test
    fun anActionOnTheHomeScreenOpensItsActivity() {
        // The same steps as onHome, written out with the activity as a local value.
        ActivityScenario.launch(HomeActivity::class.java).use { scenario ->
            shadowOf(Looper.getMainLooper()).idle()
            scenario.onActivity { activity ->
                val handler = NavigationActionHandler(activity, GlobalContext.get().get<TabDiaryViewModel>())
                // Each action's started intent is read before the next action runs, so each check
                // matches exactly one intent.
                handler(HomeAction.QrEvent)
                assertEquals("com.zalnerix.qr.ui.QrActivity", shadowOf(activity).nextStartedActivity.component?.className)
                handler(HomeAction.SettingsEvent)
                assertEquals("com.zalnerix.settings.ui.SettingsActivity", shadowOf(activity).nextStartedActivity.component?.className)
                handler(HomeAction.WalletEvent)
                assertEquals("com.zalnerix.wallet.activity.WalletComposeActivity", shadowOf(activity).nextStartedActivity.component?.className)
                // the virtual classes and the face sign-up
                handler(HomeAction.DalvoTixEvent)
                assertEquals("com.zalnerix.dalvotix.ui.activity.DalvoTixActivity", shadowOf(activity).nextStartedActivity.component?.className)
                handler(HomeAction.FaceRecognitionEvent)
                assertEquals("com.zalnerix.facerecognition.ui.activities.FaceRecognitionActivity", shadowOf(activity).nextStartedActivity.component?.className)
            }
        }
    }

    @Test
    fun actionsCarryTheirDataAndTheOthersAreIgnored() = onHome {
        // The ElbeMexAction travels as a Parcelable extra under the key elbeMexAction and must
        // come back equal.
        handler()(HomeAction.ElbeMexEvent(ElbeMexAction(5, "2026-12-14")))
        started().let {
            assertEquals("com.zalnerix.elbemex.ui.activities.ElbeMexActivity", it.component?.className)
            assertEquals(ElbeMexAction(5, "2026-12-14"), it.getParcelableExtra<ElbeMexAction>("elbeMexAction"))
        }
        // The web view gets the address under URL_CUSTOM plus a CUSTOM_COLOR extra; only the
        // colour's presence is checked.
        handler()(HomeAction.WebViewEvent("https://gym.example/fees"))
        started().let {
            assertEquals("com.zalnerix.common.ui.activities.WebViewActivity", it.component?.className)
            assertEquals("https://gym.example/fees", it.getStringExtra("URL_CUSTOM"))
            assertTrue(it.hasExtra("CUSTOM_COLOR"))
        }
        // the tabs of the home screen are reached through its receiver, not an activity
        handler()(HomeAction.ChatEvent)
        // The chat action shows up as the last broadcast the application sent, not as a started
        // activity.
        assertEquals("com.Zaltalin.TgApp.NAV_TO_CHAT", shadowOf(app).broadcastIntents.last().action)
        // an action with no screen yet starts nothing
        handler()(HomeAction.OpenCalendar)
        // Every earlier started intent was consumed above, so null here means OpenCalendar started
        // nothing.
        assertNull(started())
    }

    @Test
    fun theTabActionsOpenTheirTabOnTheHomeScreen() = onHome {
        handler()(HomeAction.ChatEvent)
        // Each tab change is idled through before the route is read from the nav controller.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("tabChat", home.navController.currentDestination?.route)
        handler()(HomeAction.ProfileEvent)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("tabProfile", home.navController.currentDestination?.route)
        // the centre's contact: the centre tab, told to scroll to its contacts
        handler()(HomeAction.ScrollToContactEvent)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("tabCenter", home.navController.currentDestination?.route)
    }
}
