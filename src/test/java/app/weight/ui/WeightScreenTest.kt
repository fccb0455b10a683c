package app.weight.ui

import android.content.Context
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.prefs.SelectedCenterPreferences
import app.repository.SettingsRepository
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.uimodel.health.weight.WeightData
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataPro
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendStandIn
import testing.MEMBER
import testing.RegisterComponentActivity
import testing.resetKoinComposeDefaults
import testing.signInMember

/**
 * After a scale weighing: the "save weighing" screens (WeightScreen.kt) show the measurement and
 * send it to the stand-in; a send the server refuses shows the error and saves nothing.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WeightScreenTest {

    @get:Rule(order = 0)
    val componentActivity = RegisterComponentActivity()

    @get:Rule(order = 1)
    val compose = createComposeRule()

    private val backend = BackendStandIn()
    private val context: Context get() = ApplicationProvider.getApplicationContext()
    /**
     * Incremented by onNavSuccess. A value of 0 means the screen never reported a save.
     */
    private var saved = 0

    private val proWeighing = WeightDataPro(
        weight = 75.3f, date = "2026-12-01T09:30:00", imc = 23.2f, bodyFatPercentage = 18.4f,
        muscleMass = 35.2f, visceralFat = 6f, tmb = 1650f, percentageWater = 55.1f,
        muscleKgTrunk = 25f, muscleKgLeftArm = 3f, muscleKgRightArm = 3.1f, muscleKgLeftLeg = 9f,
        muscleKgRightLeg = 9.2f, bodyFatKgTrunk = 7f, bodyFatKgLeftArm = 1f, bodyFatKgRightArm = 1f,
        bodyFatKgLeftLeg = 2.5f, bodyFatKgRightLeg = 2.6f, height = 180, age = 36, gender = 0
    )

    @Before
    fun setUp() {
        backend.start()
        signInMember(backend)
        val settings = GlobalContext.get().get<SettingsRepository>()
        // copy keeps the rest of the stored personal data and replaces only birthdate and gender.
        settings.savePersonalData(settings.getPersonalData().copy(birthdate = "1990-03-15T00:00:00", gender = 0))
        resetKoinComposeDefaults()
    }

    @After
    fun tearDown() {
        backend.stop()
        stopKoin()
    }

    /**
     * fetchSemanticsNodes on onAllNodesWithText returns an empty list instead of throwing when
     * nothing matches, so it suits a polling condition.
     */
    private fun waitForText(text: String) = compose.waitUntil(5_000) {
        ShadowLooper.idleMainLooper()
        compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    private fun waitFor(done: () -> Boolean) = compose.waitUntil(5_000) {
        ShadowLooper.idleMainLooper()
        done()
    }

    @Test
    fun proWeighingIsShownAndSaved() {
        compose.setContent {
            WeightScreen(weightData = proWeighing, onClickBack = {}, onClickSettings = {}, onNavSuccess = { saved++ })
        }
        // the measures built by the view model (GetDataCoroutine), then the physical state's statuses
        waitForText(context.getString(R.string.txt_weight_type_weight))
        // The physical state section must be opened before its IMC label can appear.
        compose.onNodeWithText(context.getString(R.string.txt_physical_state)).performClick()
        waitForText(context.getString(R.string.txt_imc_label))

        compose.onNodeWithText(context.getString(R.string.txt_btn_save_weighing)).performClick()
        // Waits until onNavSuccess has run once; a second call would make the count 2 and the wait
        // would time out.
        waitFor { saved == 1 }
        // single() requires exactly one pro weighing sent for MEMBER.
        val sent = backend.profile.proWeighings[MEMBER]!!.single()
        // The 0.01 tolerance is needed because 75.3f widened to double is 75.30000305…, not 75.3.
        assertEquals(75.3, sent["weight"].asDouble, 0.01)
    }

    @Test
    fun proWeighingRefusedShowsTheErrorAndSavesNothing() {
        backend.sessions.clear()
        compose.setContent {
            WeightScreen(weightData = proWeighing, onClickBack = {}, onClickSettings = {}, onNavSuccess = { saved++ })
        }
        waitForText(context.getString(R.string.txt_btn_save_weighing))
        compose.onNodeWithText(context.getString(R.string.txt_btn_save_weighing)).performClick()
        waitForText(context.getString(R.string.msg_impossible_to_perform_the_action))
        assertEquals(0, saved)
        // isNullOrEmpty also passes when no list was ever created for MEMBER.
        assertTrue(backend.profile.proWeighings[MEMBER].isNullOrEmpty())
    }

    @Test
    fun classicScaleWeighingIsSaved() {
        // the centre chosen, as CentersRepository keeps it after the login (the classic send carries it)
        SelectedCenterPreferences(context).setCenterId("1")
        val weighing = WeightData(
            weight = 80.4f, imc = 24.8f, bodyFat = 21f, muscleMass = 33f, percentageWater = 52f,
            tmb = 1700f, timestamp = "2026-12-02T08:00:00Z"
        )
        compose.setContent {
            WeightScreen(weightData = weighing, onClickSettings = {}, onNavSuccess = { saved++ }, onBackPressed = {})
        }
        waitForText(context.getString(R.string.txt_btn_save_weighing))
        compose.onNodeWithText(context.getString(R.string.txt_btn_save_weighing)).performClick()
        // Waits only for at least one success, then requires exactly one sent weighing below.
        waitFor { saved > 0 }
        val sent = backend.profile.scaleWeighings[MEMBER]!!.single()
        assertEquals(80.4, sent["weightData"].asDouble, 0.01)
        assertEquals(1700.0, sent["basalMetabolism"].asDouble, 0.01)
        assertEquals("2026-12-02T08:00:00Z", sent["timeStamp"].asString)
        // The centre id stored as the string "1" is sent as the number 1.
        assertEquals(1, sent["centerId"].asInt)
    }
}
