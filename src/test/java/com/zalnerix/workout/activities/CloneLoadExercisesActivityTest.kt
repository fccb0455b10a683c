/*
 * Runs home, then the workout screen, then the clone-loads picker, launching each next activity
 * from the Intent recorded by Robolectric's shadow. setUp seeds workout "w1" with Squat and Lunge,
 * each with one series, for the signed-in member. The test opens Lunge's menu, so Squat is the
 * other exercise the picker must offer. It then checks that Confirm leaves the screen open before
 * a choice, and that after choosing Squat the result carries it under "EXERCISE_RESULT".
 */
package com.zalnerix.workout.activities

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.filterToOne
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import app.diary.viewmodel.TabDiaryViewModel
import app.home.HomeAction
import app.navigation2.NavigationActionHandler
import com.zalnerix.common.entities.api.workout.WorkoutBlockDetail
import com.zalnerix.common.entities.api.workout.WorkoutBlockDto
import com.zalnerix.common.entities.api.workout.WorkoutDataDto
import com.zalnerix.common.entities.api.workout.WorkoutSerieDto
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.home.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import testing.resetKoinComposeDefaults
import testing.signInMember

/**
 * Clone loads: from the workout screen (opened from home) an exercise's menu "clone loads" opens
 * CloneLoadExercisesActivity with the workout's other exercises; the one picked comes back as the result.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CloneLoadExercisesActivityTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val backend = BackendStandIn()

    @Before
    fun setUp() {
        // The id returned by sign-in owns the seeded workout.
        val idMember = signInMember(backend.start())
        resetKoinComposeDefaults()
        // Each exercise has one series, so there are loads to clone.
        backend.workouts.addWorkout(idMember, "w1", WorkoutDataDto("Legs day", "Lower body", null, false, listOf(
            WorkoutBlockDto(0, null, listOf(WorkoutBlockDetail("10", "Squat", series = listOf(WorkoutSerieDto("60", "10"))))),
            WorkoutBlockDto(1, null, listOf(WorkoutBlockDetail("11", "Lunge", series = listOf(WorkoutSerieDto("20", "12"))))),
        )))
    }

    @After
    fun tearDown() {
        backend.stop()
        stopKoin()
    }

    private fun waitForText(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun theExercisePickedFromTheWorkoutComesBackAndConfirmWaitsForAChoice() {
        var started: Intent? = null
        ActivityScenario.launch(HomeActivity::class.java).use { home ->
            shadowOf(Looper.getMainLooper()).idle()
            home.onActivity {
                // Calls the navigation handler directly with a search for "w1" and captures the
                // Intent it starts without following it.
                NavigationActionHandler(it, GlobalContext.get().get<TabDiaryViewModel>())(HomeAction.SearchQueryEvent("w1"))
                started = shadowOf(it).nextStartedActivity
            }
        }
        // The workout scenario is closed once the next Intent is captured; no result is handed
        // back to it in this test.
        ActivityScenario.launch<SeeWorkoutActivity>(started!!).use { workout ->
            waitForText("Lunge")
            // The clickable child of Lunge's node opens its menu.
            compose.onNodeWithText("Lunge").onChildren().filterToOne(hasClickAction()).performClick()
            waitForText("Clone loads from another exercise")
            compose.onNodeWithText("Clone loads from another exercise").performClick()
            // Reuses started for the picker's Intent.
            workout.onActivity { started = shadowOf(it).nextStartedActivity }
        }
        assertEquals(CloneLoadExercisesActivity::class.java.name, started!!.component?.className)

        // launchActivityForResult lets the test read scenario.result once the picker finishes.
        val scenario = ActivityScenario.launchActivityForResult<CloneLoadExercisesActivity>(started!!)
        waitForText("Squat")
        compose.onNodeWithText("Confirm").performClick()
        // With nothing selected, Confirm must leave the activity open.
        scenario.onActivity { assertFalse(it.isFinishing) }

        compose.onNodeWithText("Squat").performClick()
        compose.onNodeWithText("Confirm").performClick()
        assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
        val picked = scenario.result.resultData.getParcelableExtra<WorkoutExerciseItem>("EXERCISE_RESULT")
        // picked is null if the extra is missing, which also fails the equality.
        assertEquals("Squat", picked?.title)
    }
}
