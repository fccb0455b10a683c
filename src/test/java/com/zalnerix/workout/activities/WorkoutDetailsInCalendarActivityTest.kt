/*
 * Launches WorkoutDetailsInCalendarActivity directly with a "workoutId" extras bundle, against
 * BackendStandIn seeded with workout "w1" holding Squat. One test checks that a known workout
 * loads. Another asks for "w9" before it exists, so the error shows, then seeds it so Try again
 * can load it. The last adds a historical serie for Squat's exercise id and follows Show details,
 * then the toolbar's history button, until that serie is listed.
 */
package com.zalnerix.workout.activities

import android.content.Intent
import android.os.Bundle
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.filter
import androidx.compose.ui.test.filterToOne
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onParent
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.zalnerix.common.entities.api.workout.WorkoutBlockDetail
import com.zalnerix.common.entities.api.workout.WorkoutBlockDto
import com.zalnerix.common.entities.api.workout.WorkoutDataDto
import com.zalnerix.common.entities.api.workout.WorkoutSerieDto
import com.zalnerix.common.entities.uimodel.workout.HistoricalSerie
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutEffortType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutIntensityType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutVolumenType
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendStandIn
import testing.resetKoinComposeDefaults
import testing.signInMember
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * A calendar workout's details: WorkoutDetailsInCalendarActivity started as the profile's activity calendar
 * starts it (ProfileNavHost's onWorkoutClick: extras bundle with "workoutId"), against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WorkoutDetailsInCalendarActivityTest {

    /**
     * No activity is launched by the rule; each test's ActivityScenario hosts the compose content.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val backend = BackendStandIn()
    /**
     * Kept so tests can seed workouts and history for the signed-in member after setUp.
     */
    private var idMember = 0

    @Before
    fun setUp() {
        idMember = signInMember(backend.start())
        resetKoinComposeDefaults()
        backend.workouts.addWorkout(idMember, "w1", WorkoutDataDto("Legs day", "Lower body", null, false, listOf(
            WorkoutBlockDto(0, null, listOf(WorkoutBlockDetail("10", "Squat", series = listOf(WorkoutSerieDto("60", "10"))))),
        )))
    }

    @After
    fun tearDown() {
        // Stops the backend and clears Koin's global context so the next test starts fresh.
        backend.stop()
        stopKoin()
    }

    /**
     * The intent names the activity explicitly and puts the id in an extras bundle, the form the
     * activity is read from.
     */
    private fun opened(workoutId: String): ActivityScenario<WorkoutDetailsInCalendarActivity> {
        val intent = Intent(ApplicationProvider.getApplicationContext(), WorkoutDetailsInCalendarActivity::class.java)
        intent.putExtras(Bundle().apply { putString("workoutId", workoutId) })
        return ActivityScenario.launch(intent)
    }

    /**
     * Throws after 10 s if no node ever shows the text.
     */
    private fun waitForText(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun theWorkoutOfTheCalendarShowsItsExercises() {
        // use closes the scenario when the block ends, even if a wait throws.
        opened("w1").use {
            waitForText("Squat")
            waitForText("Legs day")
        }
    }

    @Test
    fun aWorkoutTheServiceDoesNotKnowShowsTheErrorAndTryAgainReadsItAgain() {
        // "w9" is unknown when the screen loads, so the error and its Try again button appear.
        opened("w9").use {
            waitForText("Try again")
            backend.workouts.addWorkout(idMember, "w9", WorkoutDataDto("Arms", null, null, false, listOf(
                WorkoutBlockDto(0, null, listOf(WorkoutBlockDetail("12", "Curl", series = listOf(WorkoutSerieDto("10", "12"))))),
            )))
            // The workout is seeded only after the failure, so Curl appearing shows that Try again
            // requests the workout from the backend again.
            compose.onNodeWithText("Try again").performClick()
            waitForText("Curl")
        }
    }

    @Test
    fun anExercisesShowDetailsOpensItsDetailAndFromThereItsHistory() {
        // A day two days before now, so the history entry lies in the past.
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -2) }
        // Exercise "10" is Squat's id. The serie is 6 repetitions at 80 kg with 2 reps in reserve,
        // and its time is always formatted as 10:00:00.
        backend.exerciseHistory.addHistoricalSerie(idMember, "10", HistoricalSerie(
            1, "6", WorkoutVolumenType.REPETITIONS, "80", WorkoutIntensityType.KILOGRAMS, "2", WorkoutEffortType.REPS_IN_RESERVE,
            SimpleDateFormat("yyyy-MM-dd'T'10:00:00", Locale.US).format(day.time)))
        opened("w1").use {
            waitForText("Squat")
            compose.onNodeWithText("Squat").onChildren().filterToOne(hasClickAction()).performClick()
            waitForText("Show details")
            compose.onNodeWithText("Show details").performClick()
            // the exercise's detail: its series, then the toolbar's history button (after the back arrow)
            waitForText("Series 1")
            // Among the clickable siblings of the "Requested reward" node, the last is taken as
            // the history button.
            compose.onNodeWithText("Requested reward").onParent().onChildren().filter(hasClickAction()).onLast().performClick()
            // The history shows the serie as volume then intensity, so 6 and 80 appear as "6x80"
            // within a longer text.
            compose.waitUntil(10_000) { compose.onAllNodesWithText("6x80", substring = true).fetchSemanticsNodes().isNotEmpty() }
        }
    }
}
