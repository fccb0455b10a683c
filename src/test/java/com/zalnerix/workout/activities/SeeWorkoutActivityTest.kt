/*
 * Exercises SeeWorkoutActivity against the backend: each test captures the intent the home
 * screen's navigation handler starts for a workout id and relaunches it as its own scenario. Tests
 * then click Compose nodes and check either the activity's viewModel.uiStateFlow or what the
 * backend recorded (workout states, validations, machine logins). Screens the activity opens for a
 * result are not run; their answers are fed back through Robolectric's shadow activity. Pushes
 * from a machine are delivered by building the messaging service and handing it a receive intent.
 * Setup seeds "w1" with Squat then Lunge, each with one serie; some tests seed more data before
 * opening.
 */
package com.zalnerix.workout.activities

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.filterToOne
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.lifecycle.Lifecycle
import app.diary.viewmodel.TabDiaryViewModel
import app.home.HomeAction
import app.navigation2.NavigationActionHandler
import com.zalnerix.common.entities.api.workout.WorkoutBlockDetail
import com.zalnerix.common.entities.api.workout.WorkoutBlockDto
import com.zalnerix.common.entities.api.workout.WorkoutDataDto
import com.zalnerix.common.entities.api.workout.WorkoutSerieDto
import com.zalnerix.common.entities.api.integration.WorkoutMobileOrigin
import com.zalnerix.common.entities.uimodel.workout.workoutlist.CancellationReasonExercise
import com.zalnerix.common.entities.uimodel.workout.workoutlist.StateExercise
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.google.zxing.client.android.Intents
import com.journeyapps.barcodescanner.ScanOptions
import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem
import com.zalnerix.home.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import app.prefs.ForegroundPreferences
import com.Zaltalin.TgApp.FirebaseControlMessagingService
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendStandIn
import workout.WorkoutEditStore
import testing.resetKoinComposeDefaults
import testing.signInMember

/**
 * Doing a workout: SeeWorkoutActivity opened from the home screen's workout action (its id), against
 * the backend stand-in; an exercise validated or cancelled from its menu, the session finished and sent.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SeeWorkoutActivityTest {

    /**
     * With no activity of its own, the rule follows whichever scenario's Compose content is
     * showing.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val backend = BackendStandIn()
    private var idMember = 0

    @Before
    fun setUp() {
        // The backend must be started before sign-in, and the member id it yields keys every
        // workout seeded below.
        idMember = signInMember(backend.start())
        resetKoinComposeDefaults()
        // Two blocks numbered 0 and 1, each holding a single exercise, so both rows are plain
        // exercises rather than a super-series.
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

    /** The workout as the home screen opens it (HomeAction.SearchQueryEvent with the workout's id). */
    private fun openedFromHome(workoutId: String = "w1", shown: String = "Squat"): ActivityScenario<SeeWorkoutActivity> {
        // Set inside onActivity and read after the home scenario is closed.
        var started: Intent? = null
        // use closes the home scenario once the intent is captured, so only SeeWorkoutActivity is
        // running afterwards.
        ActivityScenario.launch(HomeActivity::class.java).use { home ->
            shadowOf(Looper.getMainLooper()).idle()
            home.onActivity {
                // The handler is built with the activity and the TabDiaryViewModel from Koin; its
                // start of an activity is recorded by Robolectric rather than performed.
                NavigationActionHandler(it, GlobalContext.get().get<TabDiaryViewModel>())(HomeAction.SearchQueryEvent(workoutId))
                // nextStartedActivity removes and returns the most recently recorded intent.
                started = shadowOf(it).nextStartedActivity
            }
        }
        assertEquals(SeeWorkoutActivity::class.java.name, started!!.component?.className)
        // Waiting for [shown] ties the return to a loaded screen; for an unknown id the caller
        // passes the error text instead.
        return ActivityScenario.launch<SeeWorkoutActivity>(started!!).also { waitForText(shown) }
    }

    private fun waitForText(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun exercise(scenario: ActivityScenario<SeeWorkoutActivity>, title: String): WorkoutExerciseItem {
        var found: WorkoutExerciseItem? = null
        // onActivity runs the block on the main thread before returning, so found is set by the
        // time it is read.
        scenario.onActivity { activity ->
            found = activity.viewModel.uiStateFlow.value.workoutItems.filterIsInstance<WorkoutExerciseItem>().first { it.title == title }
        }
        // first() throws when no exercise has the title, and super-series items are never matched
        // because only WorkoutExerciseItem is kept.
        return found!!
    }

    /** Opens [title]'s option menu (its row's menu icon) and picks [option]. */
    private fun choose(title: String, option: String) {
        // The row's single clickable child is its menu icon; filterToOne fails if there is none or
        // more than one.
        compose.onNodeWithText(title).onChildren().filterToOne(hasClickAction()).performClick()
        waitForText(option)
        compose.onNodeWithText(option).performClick()
    }

    @Test
    fun anExerciseIsValidatedAndTheFinishedSessionReachesTheBackend() {
        val scenario = openedFromHome()
        choose("Squat", "Validate")
        compose.waitUntil(10_000) { exercise(scenario, "Squat").state == StateExercise.COMPLETED }
        // Validating Squat must leave Lunge untouched.
        assertEquals(StateExercise.PENDING, exercise(scenario, "Lunge").state)

        // Lunge is not validated yet: the finish asks first, then the rating (skipped) sends the session
        compose.onNodeWithText("Finish session").performClick()
        // The confirmation appears only because Lunge is still pending; choosing to validate all
        // then leads on to the rating step.
        waitForText("Validate all the exercises")
        compose.onNodeWithText("Validate all the exercises").performClick()
        waitForText("Skip")
        compose.onNodeWithText("Skip").performClick()

        compose.waitUntil(10_000) {
            // Passes only once every detail of every stored block reads "COMPLETED", which for
            // Lunge happens only through the validate-all choice.
            backend.workouts.workout(idMember, "w1")!!.blocks.all { block -> block.details.all { it.state == "COMPLETED" } }
        }
        // the screen closes once the session is sent
        var screen: SeeWorkoutActivity? = null
        // The activity reference is kept so it can be polled after the scenario stops exposing it.
        scenario.onActivity { screen = it }
        // (the last step of the finish is posted to the main looper while the screen shows no list: idled here)
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); screen!!.isFinishing }
        // the session validated (no rating: skipped) and the copy kept on the device dropped
        assertEquals(listOf(Triple(idMember, "w1", null)), backend.workouts.validations)
        // A null from getWorkoutSaved shows the device copy was removed when the session was sent.
        assertNull(WorkoutEditStore(screen!!).getWorkoutSaved())
    }

    @Test
    fun aCancelledExerciseKeepsTheReasonChosen() {
        val scenario = openedFromHome()
        choose("Lunge", "Cancel")
        waitForText("It is very difficult")
        compose.onNodeWithText("It is very difficult").performClick()

        compose.waitUntil(10_000) { exercise(scenario, "Lunge").state == StateExercise.CANCELED }
        // Picking "It is very difficult" is stored as TOO_DIFFICULT on the cancelled exercise.
        assertEquals(CancellationReasonExercise.TOO_DIFFICULT, exercise(scenario, "Lunge").cancellationReason)
        assertEquals(StateExercise.PENDING, exercise(scenario, "Squat").state)
    }

    @Test
    fun aWorkoutTheServiceDoesNotKnowShowsTheErrorAndATryAgainReadsIt() {
        // "w2" is not yet on the backend, so loading fails and the error text is what the helper
        // waits for.
        openedFromHome("w2", shown = "The action could not be performed.")
        // Adding the workout only now means the retry is what reads it.
        backend.workouts.addWorkout(idMember, "w2", WorkoutDataDto("Arms", null, null, false, listOf(
            WorkoutBlockDto(0, null, listOf(WorkoutBlockDetail("20", "Curl"))),
        )))
        compose.onNodeWithText("Try again").performClick()
        waitForText("Curl")
    }

    /** The activity's result (what [launch] started answered with [data]) handed back through its launcher. */
    private fun answer(scenario: ActivityScenario<SeeWorkoutActivity>, launch: (SeeWorkoutActivity) -> Unit, data: Intent) =
        scenario.onActivity { activity ->
            launch(activity)
            // nextStartedActivityForResult removes and returns the intent the launcher fired.
            val started = shadowOf(activity).nextStartedActivityForResult
            // receiveResult delivers RESULT_OK with [data] as the started activity's answer, which
            // reaches the launcher's callback.
            shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, data)
        }

    @Test
    fun aScannedMachineCodeLogsTheMemberIn() {
        // The machine id and code registered here are the same two values carried in the scanned
        // JSON below.
        backend.workouts.addMachine("leg-press-1", "7731")
        val scenario = openedFromHome()
        answer(scenario, { it.qrScanLauncher.launch(ScanOptions()) },
            Intent().putExtra(Intents.Scan.RESULT, """{"idMachine":"leg-press-1","code":"7731"}"""))
        compose.waitUntil(10_000) { backend.workouts.machineLogins.isNotEmpty() }
        // Exactly one login is recorded, and its first value is the signed-in member's id.
        assertEquals(idMember, backend.workouts.machineLogins.single().first)
    }

    @Test
    fun aWorkoutOfSuperSeriesOnlyCanBeSavedToMyWorkouts() {
        // A single named block with two exercises, so the workout holds a super-series and no
        // plain exercise.
        backend.workouts.addWorkout(idMember, "w3", WorkoutDataDto("Circuit", null, null, false, listOf(
            WorkoutBlockDto(0, "Circuit A", listOf(WorkoutBlockDetail("10", "Squat"), WorkoutBlockDetail("11", "Lunge"))),
        )))
        openedFromHome("w3", shown = "Circuit A")
        compose.onNodeWithText("Options").performClick()
        waitForText("Save to my workouts")
        // the workout menu's "has exercises" counts the super-series (WorkoutSuperSerieItem's type)
        compose.onNodeWithText("Save to my workouts").assertIsEnabled()
    }

    @Test
    fun anExerciseAddedFromTheWorkoutMenuJoinsTheWorkoutAndReplacesNone() {
        val scenario = openedFromHome()
        compose.onNodeWithText("Options").performClick()
        waitForText("Add exercise")
        compose.onNodeWithText("Add exercise").performClick()
        scenario.onActivity { activity ->
            val started = shadowOf(activity).nextStartedActivityForResult
            // The Add exercise entry must start AddOrReplaceWorkoutExercisesActivity.
            assertEquals(AddOrReplaceWorkoutExercisesActivity::class.java.name, started.intent.component?.className)
            // The answer carries a list with one bank item, id 30, titled "Deadlift".
            shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK,
                Intent().putParcelableArrayListExtra("ADD_EXERCISES_KEY", arrayListOf(ExerciseBankItem(id = 30, title = "Deadlift"))))
        }
        waitForText("Deadlift")
        var titles: List<String?> = emptyList()
        // The cast throws if any item is not a plain exercise, so the list must hold exercises
        // only.
        scenario.onActivity { titles = it.viewModel.uiStateFlow.value.workoutItems.map { item -> (item as WorkoutExerciseItem).title } }
        // Deadlift is appended after the two existing exercises and neither is replaced.
        assertEquals(listOf("Squat", "Lunge", "Deadlift"), titles)
    }

    @Test
    fun theWorkoutMenusUpdateSendsTheChangedWorkout() {
        val scenario = openedFromHome()
        choose("Squat", "Validate")
        // The update is sent only after Squat's state has changed, so the backend check below has
        // progress to see.
        compose.waitUntil(10_000) { exercise(scenario, "Squat").state == StateExercise.COMPLETED }
        compose.onNodeWithText("Options").performClick()
        waitForText("Update workout")
        compose.onNodeWithText("Update workout").performClick()
        // the view model's coroutine resumes on the main looper: idled while waiting
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); ShadowToast.getTextOfLatestToast() == "Legs day updated" }
        // the service holds the session's progress sent
        assertEquals("COMPLETED", backend.workouts.workout(idMember, "w1")!!.blocks.first().details.single().state)
        // The exercise list is still shown after the update.
        waitForText("Squat")
    }

    @Test
    fun twoExercisesChosenAfterValidateSeveralAndConfirmedAreValidated() {
        val scenario = openedFromHome()
        compose.onNodeWithText("Options").performClick()
        waitForText("Validate several")
        // the entry may lie below the half-open sheet's fold: its click action run directly
        compose.onNodeWithText("Validate several").performSemanticsAction(SemanticsActions.OnClick)
        // The counter reads chosen out of total exercises: 0 of 2 before any tap and 2 of 2 after
        // both rows are tapped.
        waitForText("0 / 2")
        compose.onNodeWithText("Squat").performClick()
        compose.onNodeWithText("Lunge").performClick()
        waitForText("2 / 2")
        // the bottom bar's button confirms the choice (WorkoutActionInvoker)
        compose.onNodeWithText("2 / 2").performClick()
        // Both states must turn COMPLETED after one confirm, with no separate validation of either
        // exercise.
        compose.waitUntil(10_000) {
            exercise(scenario, "Squat").state == StateExercise.COMPLETED && exercise(scenario, "Lunge").state == StateExercise.COMPLETED
        }
        waitForText("Finish session")
    }

    @Test
    fun aMachinesNewExerciseAnnouncedJoinsTheWorkoutInProgress() {
        // The machine exercise is registered under the ASSIGNED origin id, with one serie whose
        // volumenValue is "500".
        backend.workouts.addMachineExercise(WorkoutMobileOrigin.ASSIGNED.id,
            WorkoutBlockDetail("40", "Rowing machine", idWorkoutPlatform = 1, series = listOf(WorkoutSerieDto("0", "500"))))
        val scenario = openedFromHome()
        choose("Squat", "Validate")
        compose.waitUntil(10_000) { exercise(scenario, "Squat").state == StateExercise.COMPLETED }
        // the machine's push arrives while the app is in the foreground: the service hands it to the workout on screen
        val foreground = ForegroundPreferences(ApplicationProvider.getApplicationContext())
        // commit writes synchronously, so the service sees the app as being in the foreground.
        foreground.sharedPreferences.edit().putBoolean(foreground.key, true).commit()
        // The push names type "workoutIntegrationReceived" and the same ASSIGNED origin id that
        // the machine exercise was filed under.
        Robolectric.buildService(FirebaseControlMessagingService::class.java).create().get().handleIntent(
            Intent("com.google.android.c2dm.intent.RECEIVE").putExtras(bundleOf("type" to "workoutIntegrationReceived", "gcm.n.e" to "1",
                "gcm.n.title" to "Gym", "gcm.n.body" to "Rowing results", "origin" to "${WorkoutMobileOrigin.ASSIGNED.id}")))
        waitForText("Synchronised")
        waitForText("Rowing machine")
        // The added exercise keeps the serie value sent by the machine.
        assertEquals(listOf("500"), exercise(scenario, "Rowing machine").series.map { it.volumenValue })
        // the session's own progress stays
        assertEquals(StateExercise.COMPLETED, exercise(scenario, "Squat").state)
    }

    @Test
    fun aMachinesExerciseAnnouncedAfterAPauseJoinsTheWorkoutOnce() {
        backend.workouts.addMachineExercise(WorkoutMobileOrigin.ASSIGNED.id, WorkoutBlockDetail("40", "Rowing machine", idWorkoutPlatform = 1))
        val scenario = openedFromHome()
        // the member leaves the screen a moment (another app in front) and comes back: it still hears machine pushes once
        scenario.moveToState(Lifecycle.State.STARTED).moveToState(Lifecycle.State.RESUMED)
        // Exactly one receiver is registered for the machine action after the pause, so resuming
        // the screen does not register it a second time.
        assertEquals(1, shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).registeredReceivers
            .count { it.intentFilter.hasAction("com.Zaltalin.TgApp.NEW_EXERCISE_MACHINE_INTEGRATION") })
        val foreground = ForegroundPreferences(ApplicationProvider.getApplicationContext())
        foreground.sharedPreferences.edit().putBoolean(foreground.key, true).commit()
        Robolectric.buildService(FirebaseControlMessagingService::class.java).create().get().handleIntent(
            Intent("com.google.android.c2dm.intent.RECEIVE").putExtras(bundleOf("type" to "workoutIntegrationReceived", "gcm.n.e" to "1",
                "gcm.n.title" to "Gym", "gcm.n.body" to "Rowing results", "origin" to "${WorkoutMobileOrigin.ASSIGNED.id}")))
        waitForText("Synchronised")
        scenario.onActivity {
            // The push yields exactly one Rowing machine row.
            assertEquals(1, it.viewModel.uiStateFlow.value.workoutItems.count { item -> (item as? WorkoutExerciseItem)?.title == "Rowing machine" })
        }
    }

    @Test
    fun aBlockAddedAndDeletedTakesNoExerciseWithIt() {
        // the service numbers its blocks from 1
        backend.workouts.addWorkout(idMember, "w4", WorkoutDataDto("Blocks", null, null, false, listOf(
            WorkoutBlockDto(1, null, listOf(WorkoutBlockDetail("10", "Squat"))),
            WorkoutBlockDto(2, null, listOf(WorkoutBlockDetail("11", "Lunge"))),
        )))
        // Opens "w4", whose blocks are numbered 1 and 2.
        val scenario = openedFromHome("w4")
        compose.onNodeWithText("Options").performClick()
        waitForText("Add block")
        compose.onNodeWithText("Add block").performClick()
        waitForText("Save")
        // The block name goes into the only text field on the sheet.
        compose.onNode(hasSetTextAction()).performTextReplacement("Cool-down")
        compose.onNodeWithText("Save").performClick()
        waitForText("Cool-down")
        compose.onNodeWithText("Cool-down").performClick()
        waitForText("Delete")
        compose.onNodeWithText("Delete").performClick()
        // Waits until no node shows the deleted block's name.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Cool-down").fetchSemanticsNodes().isEmpty() }
        var titles: List<String?> = emptyList()
        // The cast throws if a block item remains, so only plain exercises may be left.
        scenario.onActivity { titles = it.viewModel.uiStateFlow.value.workoutItems.map { item -> (item as WorkoutExerciseItem).title } }
        // Both exercises survive the add and delete, in their original order.
        assertEquals(listOf("Squat", "Lunge"), titles)
    }
}
