/*
 * Drives CreateWorkoutActivity end to end under Robolectric against an in-process backend. Each
 * test reaches the editor through home's navigation handler, then acts as the screens the editor
 * starts for a result would answer. It checks the composed tree, the view model's uiStateFlow or
 * the templates the backend stored. setUp signs a member in against a freshly started backend and
 * resets Koin and Compose defaults, and tearDown stops both, so no test sees another's data.
 * Private helpers cover the recurring steps: opening the editor, answering a started-for-result
 * screen, opening a row's menu, and reading entries once a condition holds.
 */
package com.zalnerix.workout.activities

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.filterToOne
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.zalnerix.common.entities.api.workout.WorkoutDataDto
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutBlockItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import androidx.test.core.app.ActivityScenario
import app.diary.viewmodel.TabDiaryViewModel
import app.home.HomeAction
import app.navigation2.NavigationActionHandler
import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem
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
 * The workout editor: home's "new workout" (HomeAction.CreateWorkoutEvent) opens CreateWorkoutActivity; the
 * exercise bank's answer adds its exercises (CreateWorkoutResultCallback 0) and Finish session saves the workout as
 * the member's own, which my workouts then lists; the save screen is opened with the saved id. What the detail, the
 * clone-loads picker and the reorder screen answer is applied; a super-series is built from the menu; a block is not
 * created without a name.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CreateWorkoutActivityTest {

    /**
     * An empty rule launches no activity of its own; it finds whatever ActivityScenario launches,
     * which is why every test launches its activities and then queries compose.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * JUnit builds a new test instance for each test, so each test gets its own backend and its
     * own stored workouts.
     */
    private val backend = BackendStandIn()

    @Before
    fun setUp() {
        // The value start() returns is handed straight to signInMember, so the backend has to be
        // running before the member is signed in.
        signInMember(backend.start())
        resetKoinComposeDefaults()
    }

    @After
    fun tearDown() {
        backend.stop()
        // Stopping Koin clears the global context that openedFromHome reads through
        // GlobalContext.get(), so the next test's setUp builds its graph again.
        stopKoin()
    }

    /**
     * Polls for up to 10 000 ms until at least one node's text matches exactly, and fails with a
     * timeout otherwise; unlike assertExists it tolerates screens that compose late.
     */
    private fun waitForText(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** The editor as home's "new workout" entry starts it. */
    private fun openedFromHome(): ActivityScenario<CreateWorkoutActivity> {
        // Home is launched only to capture the intent its navigation starts; Robolectric records
        // starts instead of running them.
        var started: Intent? = null
        // use closes the home scenario once the intent is captured, so only the editor stays alive
        // afterwards.
        ActivityScenario.launch(HomeActivity::class.java).use { home ->
            shadowOf(Looper.getMainLooper()).idle()
            home.onActivity {
                // The handler is built from home and the TabDiaryViewModel held by Koin, then
                // invoked with the new-workout event, as home's own entry would.
                NavigationActionHandler(it, GlobalContext.get().get<TabDiaryViewModel>())(HomeAction.CreateWorkoutEvent)
                started = shadowOf(it).nextStartedActivity
            }
        }
        // Fails early if the event starts any screen other than the editor, before the intent is
        // relaunched.
        assertEquals(CreateWorkoutActivity::class.java.name, started!!.component?.className)
        // Waiting for "Finish session" makes sure the editor's screen has composed before any
        // caller taps or reads it.
        return ActivityScenario.launch<CreateWorkoutActivity>(started!!).also { waitForText("Finish session") }
    }

    /** The exercise bank answers the editor's add with [exercises]. */
    private fun addFromTheBank(scenario: ActivityScenario<CreateWorkoutActivity>, vararg exercises: ExerciseBankItem) {
        // The launcher is called directly so its result callback is the one registered by the
        // activity; Robolectric only records the start.
        scenario.onActivity { activity ->
            activity.exerciseAddLauncher.launch(Intent(activity, AddOrReplaceWorkoutExercisesActivity::class.java))
            val bank = shadowOf(activity).nextStartedActivityForResult
            assertEquals(AddOrReplaceWorkoutExercisesActivity::class.java.name, bank.intent.component?.className)
            // receiveResult matches the recorded intent and feeds RESULT_OK with the list under
            // ADD_EXERCISES_KEY into the launcher's callback; the vararg order becomes the list's
            // order.
            shadowOf(activity).receiveResult(bank.intent, Activity.RESULT_OK,
                Intent().putParcelableArrayListExtra("ADD_EXERCISES_KEY", arrayListOf(*exercises)))
        }
    }

    @Test
    fun aWorkoutBuiltFromHomesEntryIsSavedAndShowsInMyWorkouts() {
        // The sequence to reproduce: open the editor, add two exercises from the bank, finish,
        // then check the stored template, the save screen's extra and my workouts.
        val scenario = openedFromHome()
        addFromTheBank(scenario, ExerciseBankItem(10, "Squat"), ExerciseBankItem(11, "Lunge"))
        waitForText("Lunge")

        compose.onNodeWithText("Finish session").performClick()
        // Waits on the backend rather than the screen, because the save goes to the workout
        // service.
        compose.waitUntil(10_000) { backend.workouts.templates().isNotEmpty() }
        // single() fails if the save stored no template or more than one.
        val (id, template) = backend.workouts.templates().entries.single()
        // Bank ids 10 and 11 come back as the strings "10" and "11", flattened over every block in
        // block order.
        assertEquals(listOf("10", "11"), template.blocks.flatMap { block -> block.details.map { it.idExercise } })
        // the save screen is started once the template's answer is handled (other starts may be queued before it)
        var save: Intent? = null
        // Each poll drains the recorded for-result starts through generateSequence until one
        // targets SaveWorkoutSessionActivity; the other starts it passes over are consumed and
        // gone.
        compose.waitUntil(10_000) {
            scenario.onActivity { activity ->
                save = generateSequence { shadowOf(activity).nextStartedActivityForResult }
                    .firstOrNull { it.intent.component?.className == SaveWorkoutSessionActivity::class.java.name }?.intent
            }
            save != null
        }
        // The save screen's workoutId must equal the key the backend stored the template under.
        assertEquals(id, save!!.getStringExtra("workoutId"))

        // my workouts lists it
        ActivityScenario.launch(SelfAssignedWorkoutListActivity::class.java).use {
            waitForText(template.name)
        }
    }

    /** The entries of the workout being built once [until] holds. */
    private fun entries(scenario: ActivityScenario<CreateWorkoutActivity>, until: (List<WorkoutItem>) -> Boolean = { true }): List<WorkoutItem> {
        // Each poll reads the view model's current uiStateFlow value on the main thread, then
        // checks until; with the default predicate the first read is returned.
        var items = emptyList<WorkoutItem>()
        // A predicate that never holds fails here with the 10 000 ms timeout instead of returning
        // a partial list.
        compose.waitUntil(10_000) { scenario.onActivity { items = it.viewModel.uiStateFlow.value.workoutItems }; until(items) }
        return items
    }

    /** The screen the editor started for a result answers RESULT_OK with [data]. */
    private fun answer(scenario: ActivityScenario<CreateWorkoutActivity>, data: Intent): Intent {
        // The caller must first make the editor start a screen for result; the next recorded start
        // is consumed and answered with RESULT_OK and data.
        var asked: Intent? = null
        scenario.onActivity {
            asked = shadowOf(it).nextStartedActivityForResult.intent
            shadowOf(it).receiveResult(asked!!, Activity.RESULT_OK, data)
        }
        return asked!!
    }

    private fun menu(row: String, entry: String) {
        // The row's clickable child is taken as its menu button; filterToOne fails if the row has
        // none or several.
        compose.onNodeWithText(row).onChildren().filterToOne(hasClickAction()).performClick()
        waitForText(entry)
        compose.onNodeWithText(entry).performClick()
    }

    /**
     * single() fails if no exercise, or more than one, has the title.
     */
    private fun exercise(items: List<WorkoutItem>, title: String) = items.filterIsInstance<WorkoutExerciseItem>().single { it.title == title }

    @Test
    fun theEditedSeriesTheClonedLoadsAndTheNewOrderAreApplied() {
        val scenario = openedFromHome()
        addFromTheBank(scenario, ExerciseBankItem(10, "Squat"), ExerciseBankItem(11, "Lunge"))
        waitForText("Lunge")

        // Squat's detail hands back a second series (WorkoutResultListener 2)
        menu("Squat", "Show details")
        var squat: WorkoutExerciseItem? = null
        // peek leaves the start recorded, so answer below consumes and answers this same intent;
        // squat is the item the editor sent.
        scenario.onActivity { squat = shadowOf(it).peekNextStartedActivityForResult().intent.getParcelableExtra("EXERCISE_SELECTED_KEY") }
        // Two series with intensities 60 and 70 replace Squat's own series in the answer.
        val series = arrayListOf(WorkoutSeries(1, "10", intensityValue = "60"), WorkoutSeries(2, "8", intensityValue = "70"))
        answer(scenario, Intent().putExtra("EXERCISE_SELECTED_KEY", squat!!.copy(series = series)))
        // Squat having two series shows the detail's answer was applied.
        entries(scenario) { exercise(it, "Squat").series.size == 2 }

        // Lunge clones Squat's loads (WorkoutEventListener 5)
        menu("Lunge", "Clone loads from another exercise")
        // The clone picker answers with Squat carrying the 60 and 70 series; Lunge must take those
        // loads in that order.
        answer(scenario, Intent().putExtra("EXERCISE_RESULT", squat!!.copy(series = series)))
        val cloned = entries(scenario) { exercise(it, "Lunge").series.size == 2 }
        assertEquals(listOf("60", "70"), exercise(cloned, "Lunge").series.map { it.intensityValue })

        // the reorder screen's new order (CallbackDispatcher 8)
        compose.onNodeWithText("Options").performClick()
        waitForText("Reorder")
        compose.onNodeWithText("Reorder").performClick()
        var workout: WorkoutDataDto? = null
        // The reorder screen is sent the whole workout under WORKOUT_SCREEN; peek keeps the start
        // for answer.
        scenario.onActivity { workout = shadowOf(it).peekNextStartedActivityForResult().intent.getParcelableExtra("WORKOUT_SCREEN") }
        // Blocks are reversed and their order fields renumbered from 0: two blocks sent as order 0
        // and 1 come back swapped, again as 0 and 1.
        answer(scenario, Intent().putExtra("WORKOUT_SCREEN", workout!!.copy(blocks = workout!!.blocks.reversed().mapIndexed { i, block -> block.copy(order = i) })))
        val reordered = entries(scenario) { (it.first() as? WorkoutExerciseItem)?.title == "Lunge" }
        // Every entry is cast to WorkoutExerciseItem, so a block or super-series entry in the list
        // would fail the cast.
        assertEquals(listOf("Lunge", "Squat"), reordered.map { (it as WorkoutExerciseItem).title })
    }

    /** The menu's Create super-series starts the choice (as WorkoutEditActionHandler); the bar's confirm builds it (DeleteSelectionAction). */
    @Test
    fun aSuperSeriesIsBuiltFromTheMenu() {
        val scenario = openedFromHome()
        addFromTheBank(scenario, ExerciseBankItem(10, "Squat"), ExerciseBankItem(11, "Lunge"))
        waitForText("Lunge")

        compose.onNodeWithText("Options").performClick()
        waitForText("Create super-series")
        compose.onNodeWithText("Create super-series").performClick()
        // With the choice started, the confirm bar shows the count of exercises picked.
        waitForText("0 exercises selected for a super series")
        // With nothing picked the bar can't be confirmed.
        compose.onNodeWithText("0 exercises selected for a super series").assertIsNotEnabled()
        compose.onNodeWithText("Squat").performClick()
        compose.onNodeWithText("Lunge").performClick()
        // Tapping the bar once its text reads two picks builds the super-series.
        compose.onNodeWithText("2 exercises selected for a super series").performClick()

        // single() also proves both exercises moved inside the super-series, since no other entry
        // may remain.
        val superSerie = entries(scenario) { it.any { item -> item is WorkoutSuperSerieItem } }.single() as WorkoutSuperSerieItem
        assertEquals("Super-series 1", superSerie.name)
        // The exercises keep the order in which they were listed and picked.
        assertEquals(listOf("Squat", "Lunge"), superSerie.exercises.map { it.title })
    }

    @Test
    fun aBlockIsNotCreatedWithoutAName() {
        val scenario = openedFromHome()
        compose.onNodeWithText("Options").performClick()
        waitForText("Add block")
        compose.onNodeWithText("Add block").performClick()
        waitForText("Create block")
        // Save starts disabled while the name field is empty.
        compose.onNodeWithText("Save").assertIsNotEnabled()
        // A name of only spaces still leaves Save disabled, so the check looks past whitespace.
        compose.onNode(hasSetTextAction()).performTextInput("   ")
        compose.onNodeWithText("Save").assertIsNotEnabled()
        // Replacement drops the spaces, where another input would append to them.
        compose.onNode(hasSetTextAction()).performTextReplacement("Warm-up")
        compose.onNodeWithText("Save").assertIsEnabled().performClick()
        val items = entries(scenario) { it.isNotEmpty() }
        // The block is the only entry, as this workout had no exercises.
        assertEquals("Warm-up", (items.single() as WorkoutBlockItem).name)
    }
}
