/*
 * Launches HomeActivity for a member whose custom app puts a body section on the home and whose
 * settings turn the scale on with manual weighing allowed. signIn writes those settings both on
 * the device and in BackendStandIn, then adds one weighing. The test waits for its weight to
 * appear, checks the card's values and buttons, taps the manual button and reads the activity that
 * was started.
 */
package scale.ui

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import app.repository.SettingsRepository
import com.zalnerix.common.entities.api.CenterPermissionDataSettings
import com.zalnerix.common.entities.api.customapp.CustomAppDto
import com.zalnerix.common.entities.api.customapp.HomeCustomization
import com.zalnerix.common.entities.api.customapp.Section
import com.zalnerix.common.entities.api.home.CurrentWeightData
import com.zalnerix.health.ui.activities.ManualRegisterWeightActivity
import com.zalnerix.home.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendStandIn
import testing.MEMBER
import testing.resetKoinComposeDefaults
import testing.signInMember

/**
 * The diary tab's body composition card shows the member's last weighing from the stand-in,
 * and its manual button (the centre allows it) opens the manual weighing.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScaleTabTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Started when the test instance is built, before signIn runs.
     */
    private val backend = BackendStandIn().start()

    @Before
    fun signIn() {
        signInMember(backend)
        resetKoinComposeDefaults()
        backend.setCustomApp(CustomAppDto(
            start = HomeCustomization(
                "Home",
                listOf(Section(3, 1, true, name = "My body", button1Text = "Weigh on the scale", button2Text = "Enter my weight"))
            )
        ))
        val settings = GlobalContext.get().get<SettingsRepository>()
        // Only isActiveScale and the centre permission change; copy keeps the rest of the stored
        // settings.
        settings.saveSettings(
            settings.getSettings().copy(isActiveScale = true, centerPermission = CenterPermissionDataSettings(isActiveScaleManual = true))
        )
        // the stand-in's settings too: the diary's refresh stores them over the device's
        backend.members.getValue(MEMBER).let { it.settings = it.settings.copy(isActiveScale = true, centerPermission = settings.getSettings().centerPermission) }
        // Its weight, fat and muscle figures are the texts the test later looks for.
        backend.diary.addWeighing(MEMBER, CurrentWeightData(weight = 72.5, massFat = 18.4, massMuscle = 33.1))
    }

    @After
    fun tearDown() {
        backend.stop()
        stopKoin()
    }

    @Test
    fun theBodyCompositionCardShowsTheLastWeighingAndOpensTheManualWeighing() {
        // The card fills in only after the home loads, so the test first waits up to 10 seconds
        // for the weight text.
        ActivityScenario.launch(HomeActivity::class.java).use { scenario ->
            compose.waitUntil(10_000) { compose.onAllNodesWithText("72.5").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("My body").assertExists()
            compose.onNodeWithText("18.4").assertExists()
            compose.onNodeWithText("33.1").assertExists()
            // The test expects the first button's text not to be shown at all.
            compose.onAllNodesWithText("Weigh on the scale").fetchSemanticsNodes().let { assertEquals(0, it.size) }
            compose.onNodeWithText("Enter my weight").performClick()
            // Lets the click settle before the started activity is read.
            compose.waitForIdle()

            var started: Intent? = null
            scenario.onActivity { started = shadowOf(it).nextStartedActivity }
            // The non-null assertions make the test fail if no activity was started.
            assertEquals(ManualRegisterWeightActivity::class.java.name, started!!.component!!.className)
        }
    }
}
