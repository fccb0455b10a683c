/*
 * Drives SeeWorkoutActivity through Robolectric and checks how it applies what its
 * started-for-result screens send back. Each test first calls opened(), which runs HomeActivity's
 * search action for "w1" only to capture the intent home would start, then launches
 * SeeWorkoutActivity with it. A menu click must come before answer(), because answer() pops the
 * pending started-for-result request and replies to it with RESULT_OK. answer() then polls the
 * view model's uiStateFlow until the test's predicate holds. The seeded workout and the expected
 * titles tie every assertion to the data set up in setUp.
 */
package com.zalnerix.workout.activities

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.filterToOne
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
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
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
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
import testing.resetKoinComposeDefaults
import testing.signInMember

/**
 * What comes back to SeeWorkout: the workout opened from home starts the reorder screens, the clone-loads
 * picker and the exercise's detail from its menus, and what each answers is applied to the workout on screen
 * (CallbackDispatcher, FragmentResultCallback, WorkoutEventListener and WorkoutResultListener's SeeWorkout cases).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SeeWorkoutResultsTest {

    /**
     * An empty rule launches no activity itself: the ActivityScenario launches host the compose
     * content, and the rule only finds nodes and waits on them.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Each test instance gets its own backend, started in setUp and stopped in tearDown.
     */
    private val backend = BackendStandIn()

    @Before
    fun setUp() {
        // The member id returned here owns the seeded workout, so the backend must be started
        // before the workout is added.
        val idMember = signInMember(backend.start())
        resetKoinComposeDefaults()
        // Block 0 holds Squat with intensity "60", volume "10" and block 1 holds Lunge with
        // intensity "20". Block 2, "Core", groups Plank and Crunch, and it shows as one
        // super-series item, so the top-level titles read Squat, Lunge, Core.
        backend.workouts.addWorkout(idMember, "w1", WorkoutDataDto("Legs day", null, null, false, listOf(
            WorkoutBlockDto(0, null, listOf(WorkoutBlockDetail("10", "Squat", series = listOf(WorkoutSerieDto("60", "10"))))),
            WorkoutBlockDto(1, null, listOf(WorkoutBlockDetail("11", "Lunge", series = listOf(WorkoutSerieDto("20", "12"))))),
            WorkoutBlockDto(2, "Core", listOf(WorkoutBlockDetail("12", "Plank"), WorkoutBlockDetail("13", "Crunch"))),
        )))
    }

    @After
    fun tearDown() {
        // Both calls run even if a test fails; stopKoin clears GlobalContext so the next setUp
        // starts Koin afresh.
        backend.stop()
        stopKoin()
    }

    /**
     * The HomeActivity scenario is closed by use before SeeWorkoutActivity launches; started!!
     * throws if home started nothing.
     */
    private fun opened(): ActivityScenario<SeeWorkoutActivity> {
        var started: Intent? = null
        // Idling the main looper runs HomeActivity's posted startup work before the navigation
        // handler is invoked.
        ActivityScenario.launch(HomeActivity::class.java).use { home ->
            shadowOf(Looper.getMainLooper()).idle()
            home.onActivity {
                // The handler acts on the search event, and the intent it starts is read from the
                // shadow instead of being run.
                NavigationActionHandler(it, GlobalContext.get().get<TabDiaryViewModel>())(HomeAction.SearchQueryEvent("w1"))
                started = shadowOf(it).nextStartedActivity
            }
        }
        // Waiting for "Lunge" ensures the workout has loaded before a test clicks its rows.
        return ActivityScenario.launch<SeeWorkoutActivity>(started!!).also { compose.waitForText("Lunge") }
    }

    /** [menu] of the row showing [row], then its entry [entry]. */
    private fun menu(row: String, entry: String) {
        // The row's one clickable child is its menu button; filterToOne fails if there is none or
        // more than one.
        compose.onNodeWithText(row).onChildren().filterToOne(hasClickAction()).performClick()
        // The menu appears asynchronously, so the entry is awaited before it is clicked.
        compose.waitForText(entry)
        compose.onNodeWithText(entry).performClick()
    }

    /** The screen started for a result answers RESULT_OK with [data]; the workout's entries once [until] holds. */
    private fun answer(scenario: ActivityScenario<SeeWorkoutActivity>, data: Intent, until: (List<WorkoutItem>) -> Boolean): List<WorkoutItem> {
        var items = emptyList<WorkoutItem>()
        scenario.onActivity { activity ->
            val asked = shadowOf(activity).nextStartedActivityForResult
            shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, data)
        }
        // The state is read inside onActivity, on the main thread; waitUntil throws after 10 s if
        // the predicate never holds.
        compose.waitUntil(10_000) {
            scenario.onActivity { items = it.viewModel.uiStateFlow.value.workoutItems }
            until(items)
        }
        return items
    }

    /**
     * The cast throws for any item that is neither an exercise nor a super-series.
     */
    private fun title(item: WorkoutItem) = (item as? WorkoutExerciseItem)?.title ?: (item as WorkoutSuperSerieItem).name

    @Test
    fun theReorderedWorkoutAndSuperSeriesAreApplied() {
        val scenario = opened()
        compose.onNodeWithText("Options").performClick()
        compose.waitForText("Reorder")
        compose.onNodeWithText("Reorder").performClick()
        val reordered = WorkoutDataDto("Legs day", null, null, false, listOf(
            WorkoutBlockDto(0, null, listOf(WorkoutBlockDetail("11", "Lunge", series = listOf(WorkoutSerieDto("20", "12"))))),
            WorkoutBlockDto(1, null, listOf(WorkoutBlockDetail("10", "Squat", series = listOf(WorkoutSerieDto("60", "10"))))),
            WorkoutBlockDto(2, "Core", listOf(WorkoutBlockDetail("12", "Plank"), WorkoutBlockDetail("13", "Crunch"))),
        ))
        // WORKOUT_SCREEN carries the whole reordered workout; the wait lasts until Lunge comes
        // first.
        val items = answer(scenario, Intent().putExtra("WORKOUT_SCREEN", reordered)) { it.firstOrNull()?.let(::title) == "Lunge" }
        assertEquals(listOf("Lunge", "Squat", "Core"), items.map(::title))

        // The Core row's Reorder entry starts the super-series reorder screen, which answer()
        // replies to next.
        menu("Core", "Reorder")
        var core: WorkoutSuperSerieItem? = null
        // single() also asserts that the workout holds exactly one super-series.
        scenario.onActivity { core = it.viewModel.uiStateFlow.value.workoutItems.filterIsInstance<WorkoutSuperSerieItem>().single() }
        // Reversing Plank, Crunch gives Crunch, Plank, which is sent back as SUPER_SERIE_ORDERED.
        val swapped = core!!.copy(exercises = core!!.exercises.reversed())
        val after = answer(scenario, Intent().putExtra("SUPER_SERIE_ORDERED", swapped)) {
            it.filterIsInstance<WorkoutSuperSerieItem>().single().exercises.first().title == "Crunch"
        }
        assertEquals(listOf("Crunch", "Plank"), after.filterIsInstance<WorkoutSuperSerieItem>().single().exercises.map { it.title })
    }

    @Test
    fun theClonedLoadsAndTheEditedExerciseAreApplied() {
        val scenario = opened()
        menu("Lunge", "Clone loads from another exercise")
        // The picked Squat carries one series with intensity "60", so Lunge's intensity should
        // change from "20" to "60".
        val squat = WorkoutExerciseItem(order = 0, idExercise = 10, title = "Squat", series = arrayListOf(WorkoutSeries(volumenValue = "10", intensityValue = "60")))
        fun lunge(items: List<WorkoutItem>) = items.filterIsInstance<WorkoutExerciseItem>().single { it.title == "Lunge" }
        val cloned = answer(scenario, Intent().putExtra("EXERCISE_RESULT", squat)) { lunge(it).series.firstOrNull()?.intensityValue == "60" }
        // A single "60" shows that the cloned loads replace Lunge's series rather than add to
        // them.
        assertEquals(listOf("60"), lunge(cloned).series.map { it.intensityValue })

        menu("Squat", "Show details")
        var shown: WorkoutExerciseItem? = null
        // peek leaves the request queued, so answer() can still pop it; the exercise sent to the
        // detail screen is read from it.
        scenario.onActivity { shown = shadowOf(it).peekNextStartedActivityForResult().intent.getParcelableExtra("EXERCISE_SELECTED_KEY") }
        // The returned exercise keeps Squat's series and adds a second one at intensity "70",
        // volume "8", so two series are expected.
        val edited = shown!!.copy(series = arrayListOf(*shown!!.series.toTypedArray(), WorkoutSeries(numberSerie = 2, volumenValue = "8", intensityValue = "70")))
        val after = answer(scenario, Intent().putExtra("EXERCISE_SELECTED_KEY", edited)) {
            it.filterIsInstance<WorkoutExerciseItem>().single { e -> e.title == "Squat" }.series.size == 2
        }
        assertEquals(listOf("60", "70"), after.filterIsInstance<WorkoutExerciseItem>().single { it.title == "Squat" }.series.map { it.intensityValue })
    }
}
