/*
 * Exercises DetailExerciseEditableActivity under Robolectric, reached the way the app reaches it.
 * Home's search event opens SeeWorkoutActivity on a workout stored in the backend, a pick on that
 * screen starts the detail for result, and the captured intent is relaunched for result. setUp
 * signs a member in and seeds workout w1 with one Squat series; some tests add their own workouts
 * before opening. Outcomes are read from the scenario's result: RESULT_OK with the exercise under
 * EXERCISE_SELECTED_KEY, or RESULT_CANCELED. They are also read from the view model's uiState
 * wherever the screen has not composed the row being checked.
 */
package com.zalnerix.workout.activities

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.Parcel
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.filterToOne
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ActivityScenario
import app.diary.viewmodel.TabDiaryViewModel
import app.home.HomeAction
import app.navigation2.NavigationActionHandler
import com.zalnerix.common.entities.api.workout.WorkoutBlockDetail
import com.zalnerix.common.entities.api.workout.WorkoutBlockDto
import com.zalnerix.common.entities.api.workout.WorkoutDataDto
import com.zalnerix.common.entities.api.workout.WorkoutSerieDto
import com.zalnerix.common.entities.uimodel.workout.workoutlist.CancellationReasonExercise
import com.zalnerix.common.entities.uimodel.workout.workoutlist.StateExercise
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendStandIn
import testing.resetKoinComposeDefaults
import testing.signInMember

/**
 * An exercise's editable detail: the workout screen (opened from home) opens it from an exercise's
 * menu (Show details);
 * a series added from its menu comes back to the workout with the result, a cancel keeps its reason, and
 * leaving it unchanged answers RESULT_CANCELED, the footer's validate hands it back done; its rest time (the menu's Rest time) runs on the engine's
 * time control until skipped.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// tall enough for the first series above the footer (options, validate)
@Config(qualifiers = "w360dp-h1000dp")
class DetailExerciseEditableActivityTest {

    /**
     * The rule attaches to whichever activity a scenario launches; openDetail launches three in
     * turn.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val backend = BackendStandIn()
    /**
     * Holds the id signInMember returns, which every workout added to the backend is filed under.
     */
    private var idMember = 0

    @Before
    fun setUp() {
        idMember = signInMember(backend.start())
        resetKoinComposeDefaults()
        // The series' first value is read back as its intensity and the second as its volume, as
        // the assertions below take them.
        backend.workouts.addWorkout(idMember, "w1", WorkoutDataDto("Legs day", null, null, false, listOf(
            WorkoutBlockDto(0, null, listOf(WorkoutBlockDetail("10", "Squat", series = listOf(WorkoutSerieDto("60", "10"))))),
        )))
    }

    @After
    fun tearDown() {
        backend.stop()
        stopKoin()
    }

    /**
     * The detail opened as the workout screen (from home) opens it, from the exercise's menu (Show details),
     * its extras crossing a parcel as between activities.
     */
    private fun openDetail(
        workoutId: String = "w1",
        shown: String = "Series 1",
        create: Boolean = false,
        pick: () -> Unit = {
            compose.waitForText("Squat")
            compose.onNodeWithText("Squat").onChildren().filterToOne(hasClickAction()).performClick()
            compose.waitForText("Show details")
            compose.onNodeWithText("Show details").performClick()
        }
    ): ActivityScenario<DetailExerciseEditableActivity> {
        // Home is launched only to capture the intent its search event starts.
        var started: Intent? = null
        ActivityScenario.launch(HomeActivity::class.java).use { home ->
            shadowOf(Looper.getMainLooper()).idle()
            home.onActivity {
                // The workout's id is passed as the search query and opens that workout's screen.
                NavigationActionHandler(it, GlobalContext.get().get<TabDiaryViewModel>())(HomeAction.SearchQueryEvent(workoutId))
                started = shadowOf(it).nextStartedActivity
            }
        }
        // The workout screen stays alive only while pick runs and the detail's start is captured;
        // use closes it afterwards.
        ActivityScenario.launch<SeeWorkoutActivity>(started!!).use { workout ->
            pick()
            // The captured intent overwrites started, which from here on holds the detail's
            // intent.
            workout.onActivity { started = shadowOf(it).nextStartedActivityForResult.intent }
        }
        assertEquals(DetailExerciseEditableActivity::class.java.name, started!!.component?.className)
        // Writing and reading back an Intent copy makes each parcelable extra come out
        // unmarshalled, not as the objects the workout screen put in.
        val parcel = Parcel.obtain()
        started!!.writeToParcel(parcel, 0)
        // Rewinding to the start is needed before reading; otherwise createFromParcel would read
        // past the written data.
        parcel.setDataPosition(0)
        val intent = Intent.CREATOR.createFromParcel(parcel)
        parcel.recycle()
        // The create flag is set on the copy after the round trip, so it is not something the
        // workout screen sent.
        if (create) intent.putExtra("IS_CREATE_ACTION_KEY", true)
        // Launching for result is what makes scenario.result readable once the detail finishes.
        val scenario = ActivityScenario.launchActivityForResult<DetailExerciseEditableActivity>(intent)
        // Waits for the first row the caller expects: Series 1 by default, Lap 1 for a
        // super-series.
        compose.waitForText(shown)
        return scenario
    }

    private fun resultExercise(scenario: ActivityScenario<DetailExerciseEditableActivity>): WorkoutExerciseItem {
        // scenario.result waits for the activity to finish, so callers press back or let the
        // screen finish itself first.
        assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
        return scenario.result.resultData.getParcelableExtra("EXERCISE_SELECTED_KEY")!!
    }

    @Test
    fun aSeriesAddedFromTheMenuIsHandedBackAndAnUnchangedExerciseIsNot() {
        val scenario = openDetail()
        // one series: its menu's Delete is off (the last series stays)
        compose.onNodeWithText("Series 1").performTouchInput { longClick() }
        compose.waitForText("Delete")
        compose.onNodeWithText("Delete").assertIsNotEnabled()
        compose.onNodeWithContentDescription("Close sheet").performClick()
        compose.onNodeWithText("Options").performClick()
        compose.waitForText("Add series")
        compose.onNodeWithText("Add series").performClick()
        // the new series is below the screen's fold (not composed): the screen's state holds it
        compose.waitUntil(10_000) { var n = 0; scenario.onActivity { n = it.viewModel.uiState.value.exercise?.series?.size ?: 0 }; n == 2 }
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        val exercise = resultExercise(scenario)
        // Series are numbered 1 and 2 in the result.
        assertEquals(listOf(1, 2), exercise.series.map { it.numberSerie })
        // The added series carries the same volume, 10, as the first.
        assertEquals(listOf("10", "10"), exercise.series.map { it.volumenValue })
        // Closed before reopening, so the next openDetail's scenario is the only detail alive.
        scenario.close()

        // the same exercise left as it came: nothing to hand back
        val unchanged = openDetail()
        unchanged.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        assertEquals(Activity.RESULT_CANCELED, unchanged.result.resultCode)
    }

    @Test
    fun aSeriesTappedOpensItsEditWithItsValuesAndTheEditIsHandedBack() {
        val scenario = openDetail()
        // the tap runs SeriesMapper: the edit dialog opens on the series' own values
        compose.onNodeWithText("Series 1").performTouchInput { click() }
        // The volume field is found as editable text "10" inside the dialog, which keeps the
        // series row's own "10" out of the match.
        val volume = hasSetTextAction() and hasText("10") and hasAnyAncestor(isDialog())
        compose.waitUntil(10_000) { compose.onAllNodes(volume).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(volume).performTextReplacement("12")
        // Save is looked up inside the dialog only.
        compose.onNode(hasText("Save") and hasAnyAncestor(isDialog())).performClick()
        // The first series' volume reads 12 in the view model once the edit is applied.
        compose.waitUntil(10_000) { var v: String? = null; scenario.onActivity { v = it.viewModel.uiState.value.exercise?.series?.firstOrNull()?.volumenValue }; v == "12" }
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        assertEquals(listOf("12"), resultExercise(scenario).series.map { it.volumenValue })
    }

    @Test
    fun aCancelledExerciseKeepsItsReason() {
        val scenario = openDetail()
        compose.onNodeWithText("Options").performClick()
        compose.waitForText("Cancel")
        compose.onNodeWithText("Cancel").performClick()
        compose.waitForText("It is very difficult")
        compose.onNodeWithText("It is very difficult").performClick()
        // Picking a reason finishes the detail by itself, so the test waits for isFinishing
        // instead of pressing back.
        compose.waitUntil(10_000) { var done = false; scenario.onActivity { done = it.isFinishing }; done }
        val exercise = resultExercise(scenario)
        assertEquals(StateExercise.CANCELED, exercise.state)
        // The reason labelled "It is very difficult" comes back as TOO_DIFFICULT, next to the
        // CANCELED state.
        assertEquals(CancellationReasonExercise.TOO_DIFFICULT, exercise.cancellationReason)
    }

    @Test
    fun theFootersButtonValidatesTheExerciseOrAddsASeriesToANewWorkout() {
        // BottomActionBarContent's second button (ExerciseCompleteAction): outside a new workout it validates
        val scenario = openDetail()
        // Outside a new workout the footer's button validates and finishes the screen.
        compose.onNodeWithText("Validate class").performClick()
        compose.waitUntil(10_000) { var done = false; scenario.onActivity { done = it.isFinishing }; done }
        assertEquals(StateExercise.COMPLETED, resultExercise(scenario).state)
        scenario.close()

        // opened to build a new workout (IS_CREATE_ACTION_KEY): the same button adds a series (setSeries)
        val creating = openDetail(create = true)
        // With IS_CREATE_ACTION_KEY the same footer slot reads "Add serie" and adds a series
        // without finishing.
        compose.onNodeWithText("Add serie").performClick()
        // Two series means one was added to the seeded one.
        compose.waitUntil(10_000) { var n = 0; creating.onActivity { n = it.viewModel.uiState.value.exercise?.series?.size ?: 0 }; n == 2 }
    }

    @Test
    fun theRestRunsOnTheTimeControlUntilSkipped() {
        openDetail()
        compose.onNodeWithText("Options").performClick()
        compose.waitForText("Rest time")
        // onLast taps the last of the nodes reading "Rest time" once the options are open.
        compose.onAllNodesWithText("Rest time").onLast().performClick()
        // the exercise has no rest yet: the picker's 30 seconds preset gives it one
        compose.waitForText("30 seconds")
        compose.onNodeWithText("30 seconds").performClick()
        // Start is enabled once the preset has given the exercise a rest.
        compose.onNodeWithText("Start").assertIsEnabled().performClick()
        // the view model's countdown before the rest, skipped from the ring
        compose.waitForText("00:00:09")
        compose.onNodeWithText("SKIP").performClick()
        compose.waitForText("00:00:29")
        // Pausing the rest turns the button into Resume.
        compose.onNodeWithText("Pause").performClick()
        compose.waitForText("Resume")
        // skipping the rest goes back to the exercise
        compose.onNodeWithText("Skip").performClick()
        compose.waitForText("Series 1")
    }

    @Test
    fun anExerciseOfASuperSeriesFromTheServiceHasItsLapsAndNoSeriesOfItsOwnToAdd() {
        backend.workouts.addWorkout(idMember, "w3", WorkoutDataDto("Circuit", null, null, false, listOf(
            WorkoutBlockDto(0, "Circuit A", listOf(
                WorkoutBlockDetail("10", "Squat", series = listOf(WorkoutSerieDto("60", "10"))),
                WorkoutBlockDetail("11", "Lunge", series = listOf(WorkoutSerieDto("20", "12"))))),
        )))
        // a tap on a super-series' exercise opens its detail
        openDetail("w3", shown = "Lap 1") { compose.waitForText("Lunge"); compose.onNodeWithText("Lunge").performClick() }
        compose.onNodeWithText("Options").performClick()
        compose.waitForText("Rest time")
        // The wait for "Rest time" proves the options are showing before checking that "Add
        // series" is absent from them.
        compose.onNodeWithText("Add series").assertDoesNotExist()
    }

    @Test
    fun aSeriesClonedFromItsMenuIsAppliedToTheExercise() {
        backend.workouts.addWorkout(idMember, "w4", WorkoutDataDto("Arms", null, null, false, listOf(
            WorkoutBlockDto(0, null, listOf(WorkoutBlockDetail("14", "Curl", series = listOf(WorkoutSerieDto("10", "12"), WorkoutSerieDto("12", "10"))))),
        )))
        val scenario = openDetail("w4") {
            compose.waitForText("Curl")
            compose.onNodeWithText("Curl").onChildren().filterToOne(hasClickAction()).performClick()
            compose.waitForText("Show details")
            compose.onNodeWithText("Show details").performClick()
        }
        compose.onNodeWithText("Series 1").performTouchInput { longClick() }
        compose.waitForText("Clone series")
        compose.onNodeWithText("Clone series").performClick()
        // the clone screen answers with the series edited (WorkoutResultListener case 3 applies it here)
        scenario.onActivity {
            // The clone screen's start is consumed here, then answered with RESULT_OK.
            val asked = shadowOf(it).nextStartedActivityForResult
            assertEquals(CloneSeriesActivity::class.java.name, asked.intent.component?.className)
            // The clone screen is sent the single series as a WorkoutSeries; the answer is that
            // series with intensity 15.
            val serie = asked.intent.getParcelableExtra<WorkoutSeries>("EXERCISE_SELECTED_KEY")!!
            shadowOf(it).receiveResult(asked.intent, Activity.RESULT_OK, Intent().putExtra("EXERCISE_SELECTED_KEY", serie.copy(intensityValue = "15")))
        }
        // getOrNull keeps the poll going while the exercise has no series yet.
        compose.waitUntil(10_000) { var v: String? = null; scenario.onActivity { v = it.viewModel.uiState.value.exercise?.series?.getOrNull(0)?.intensityValue }; v == "15" }
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        // Only the first series changed: 10 became 15, while 12 stays.
        assertEquals(listOf("15", "12"), resultExercise(scenario).series.map { it.intensityValue })
    }
}
