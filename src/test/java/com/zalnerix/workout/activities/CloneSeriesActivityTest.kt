/*
 * Launches CloneSeriesActivity directly with the extras DetailExerciseContent passes, built from
 * three series, and reads its result through ActivityScenario. Most tests open it for the second
 * series through openForSecondSeries; one marks a series as PERCENTAGE_RM to check the unit shown.
 * Only the colour test creates a backend: it signs in and stores the centre's colour before
 * launch. tearDown stops the backend only when one exists, and always stops Koin.
 */
package com.zalnerix.workout.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.graphics.toArgb
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutIntensityType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import testing.resetKoinComposeDefaults
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.koin.core.context.GlobalContext
import app.repository.SettingsRepository
import stubs.backend.BackendStandIn
import testing.signedInMember

/**
 * Clone series: CloneSeriesActivity opened as DetailExerciseContent opens it (the series being
 * edited and the exercise's series); the loads of the chosen series come back on the edited one.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CloneSeriesActivityTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * The labels the tests look for show the first two arguments as series number and reps, e.g.
     * series 1 is "Series 1: 10 x 60 kg".
     */
    private val series = arrayListOf(
        WorkoutSeries(1, "10", intensityValue = "60", restTime = 60),
        WorkoutSeries(2, "8", intensityValue = "70", restTime = 90),
        WorkoutSeries(3, "6", intensityValue = "80", restTime = 120),
    )

    @Before
    fun setUp() = resetKoinComposeDefaults()

    /**
     * Nullable because only the colour test creates a backend.
     */
    private var backend: BackendStandIn? = null

    @After
    fun tearDown() {
        backend?.stop()
        stopKoin()
    }

    private fun openForSecondSeries(): ActivityScenario<CloneSeriesActivity> {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val intent = Intent(context, CloneSeriesActivity::class.java).apply {
            // The edited series is the second, so the series chosen in the tests (number 1) is a
            // different one.
            putExtra("EXERCISE_SELECTED_KEY", series[1])
            putExtra("EXERCISE_LIST_KEY", series)
        }
        // Opened for a result so tests can read scenario.result.
        return ActivityScenario.launchActivityForResult(intent)
    }

    @Test
    fun theChosenSeriesLoadsComeBackOnTheEditedSeries() {
        val scenario = openForSecondSeries()
        compose.onNodeWithText("Series 1: 10 x 60 kg").performClick()
        compose.onNodeWithText("Confirm").performClick()

        assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
        val back = scenario.result.resultData.getParcelableExtra<WorkoutSeries>("EXERCISE_SELECTED_KEY")
        // The edited series 2 (8 reps, 70, rest 90) comes back with series 1's reps "10" and
        // intensity "60", but keeps its own number 2 and rest 90.
        assertEquals(WorkoutSeries(2, "10", intensityValue = "60", restTime = 90), back)
    }

    @Test
    fun theEditedSeriesIsShownInItsCardAboveTheList() {
        openForSecondSeries()
        compose.onNodeWithText("Selected series").assertExists()
        // SeriesItemSlot: the card titled with the edited series, its loads in the card's rows
        compose.onNodeWithText("Series 2").assertExists()
        // 70 is the edited series' intensity value, shown in the card's rows.
        compose.onNodeWithText("70").assertExists()
    }

    @Test
    fun aSeriesInPercentOfTheMaximumIsNotShownInKilos() {
        // copy leaves the shared list unchanged; only series 2 is PERCENTAGE_RM, so its label ends
        // in "%" instead of "kg".
        val rm = arrayListOf(series[0], series[1].copy(intensityType = WorkoutIntensityType.PERCENTAGE_RM))
        val intent = Intent(ApplicationProvider.getApplicationContext<Context>(), CloneSeriesActivity::class.java).apply {
            // Opened for series 1, so series 2 is among the choices.
            putExtra("EXERCISE_SELECTED_KEY", series[0])
            putExtra("EXERCISE_LIST_KEY", rm)
        }
        // Launched without a result and closed with use, since no result is read.
        ActivityScenario.launch<CloneSeriesActivity>(intent).use {
            compose.onNodeWithText("Series 2: 8 x 70 %").assertExists()
        }
    }

    @Test
    fun confirmWaitsForAChoiceAndCancelReturnsNothing() {
        val scenario = openForSecondSeries()
        compose.onNodeWithText("Confirm").performClick()
        // Confirm with no choice must leave the activity open.
        scenario.onActivity { assertFalse(it.isFinishing) }

        compose.onNodeWithText("Cancel").performClick()
        // Cancel then finishes with RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, scenario.result.resultCode)
    }

    @Test
    fun theChosenSeriesAndConfirmAreDrawnInTheCentresColour() {
        // the centre's colour in the stand-in's custom app, fetched by the app as the home's refresh fetches it
        backend = signedInMember().also { it.setAppearance("#FF2E7D32", null) }
        assertTrue(runBlocking { GlobalContext.get().get<SettingsRepository>().customAppRepository.updateCustomAppData() })
        openForSecondSeries()
        // The series is selected first, so both nodes are captured in their selected-screen state.
        compose.onNodeWithText("Series 1: 10 x 60 kg").performClick()
        val centres = "ff2e7d32"
        for (text in listOf("Series 1: 10 x 60 kg", "Confirm")) {
            val pixels = compose.onNodeWithText(text).captureToImage().toPixelMap()
            // Samples one pixel at 5 % of the width and half the height. The node text is the
            // failure message, so a failure names which node had the wrong colour.
            assertEquals(text, centres, Integer.toHexString(pixels[pixels.width / 20, pixels.height / 2].toArgb()))
        }
    }
}
