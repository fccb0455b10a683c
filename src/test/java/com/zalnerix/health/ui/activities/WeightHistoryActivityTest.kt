/*
 * Compose-driven Robolectric tests of WeightHistoryActivity. Each test first posts one pro
 * weighing through ScaleProRepository, so the backend holds it before the activity lists it, then
 * finds nodes by their text to open its detail. One test deletes the weighing and checks that the
 * backend's list is empty. The other empties that list after the history is shown and expects the
 * error with a retry button. Before each test, setUp stores the birthdate and gender that the
 * detail needs.
 */
package com.zalnerix.health.ui.activities

import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.repository.SettingsRepository
import app.repository.scalepro.ScaleProRepository
import app.result.Result
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataPro
import kotlinx.coroutines.runBlocking
import org.junit.After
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
import testing.signInMember

/**
 * The weighing history and pro detail: the weighing history screen (WeightHistoryActivity, as the profile opens it)
 * lists a pro scale's weighing; a tap opens its pro detail (measures, body graph, physical state),
 * which deletes it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WeightHistoryActivityTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Unlike the other test classes, the backend is only built here and is started in setUp.
     */
    private val backend = BackendStandIn()
    private val context: Context get() = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        backend.start()
        signInMember(backend)
        // the member's personal data, as the settings fetch stores it (the pro detail reads age and gender)
        val settings = GlobalContext.get().get<SettingsRepository>()
        // copy keeps the personal data that sign-in stored and changes only birthdate and gender.
        settings.savePersonalData(settings.getPersonalData().copy(birthdate = "1990-03-15T00:00:00", gender = 0))
    }

    @After
    fun tearDown() {
        backend.stop()
        stopKoin()
    }

    /** A weighing of the pro scale, sent the way the scale screen sends it. */
    private fun sendProWeighing() {
        val weighing = WeightDataPro(
            weight = 75.3f, date = "2026-12-01T09:30:00", imc = 23.2f, bodyFatPercentage = 18.4f,
            muscleMass = 35.2f, visceralFat = 6f, tmb = 1650f, percentageWater = 55.1f,
            muscleKgTrunk = 25f, muscleKgLeftArm = 3f, muscleKgRightArm = 3.1f, muscleKgLeftLeg = 9f,
            muscleKgRightLeg = 9.2f, bodyFatKgTrunk = 7f, bodyFatKgLeftArm = 1f, bodyFatKgRightArm = 1f,
            bodyFatKgLeftLeg = 2.5f, bodyFatKgRightLeg = 2.6f, height = 180, age = 36, gender = 0
        )
        val sent = runBlocking { GlobalContext.get().get<ScaleProRepository>().sendMeasurements(weighing) }
        // Checking for Result.Success stops the test here if the send failed, instead of letting a
        // later text wait time out.
        assertTrue(sent is Result.Success)
    }

    /**
     * waitUntil polls for up to 5000 ms. Each poll idles the main looper first, so work posted
     * there can update the UI before the nodes are searched.
     */
    private fun waitForText(text: String) = compose.waitUntil(5_000) {
        ShadowLooper.idleMainLooper()
        compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun proWeighingOpensItsDetailAndIsDeleted() {
        sendProWeighing()
        ActivityScenario.launch<WeightHistoryActivity>(Intent(context, WeightHistoryActivity::class.java)).use {
            // "75.3 kg" is the weight 75.3f of the sent weighing, shown with the kg unit.
            waitForText("75.3 kg")
            compose.onNodeWithText("75.3 kg").performClick()

            // the pro detail: its measures (read back from the stand-in by id), then its physical state
            waitForText(context.getString(R.string.txt_data_obtained))
            compose.onNodeWithText(context.getString(R.string.txt_weight_type_weight)).assertExists()
            compose.onNodeWithText(context.getString(R.string.txt_physical_state)).performClick()
            // waitForIdle lets the physical-state content finish composing before the BMI label is
            // looked for.
            compose.waitForIdle()
            compose.onNodeWithText(context.getString(R.string.txt_imc_label)).assertExists()

            compose.onNodeWithText(context.getString(R.string.btn_txt_delete)).performClick()
            // The confirmation dialog must be composed before its "yes" button can be found and
            // clicked.
            compose.waitForIdle()
            compose.onNodeWithText(context.getString(R.string.btn_txt_yes)).performClick()
            // Waiting for the no-data text shows that the history reloaded empty after the delete.
            waitForText(context.getString(R.string.txt_not_data_test))
        }
        // This is checked after the scenario has closed, against the backend's record for MEMBER.
        assertTrue(backend.profile.proWeighings[MEMBER]!!.isEmpty())
    }

    @Test
    fun proWeighingGoneFromTheServerShowsTheError() {
        sendProWeighing()
        ActivityScenario.launch<WeightHistoryActivity>(Intent(context, WeightHistoryActivity::class.java)).use {
            waitForText("75.3 kg")
            // deleted elsewhere after the history was listed
            backend.profile.proWeighings[MEMBER]!!.clear()
            compose.onNodeWithText("75.3 kg").performClick()

            waitForText(context.getString(R.string.msg_impossible_to_perform_the_action))
            // Besides the message, the error offers a try-again button.
            compose.onNodeWithText(context.getString(R.string.btn_txt_try_again)).assertExists()
        }
    }
}
