package app.workout.coroutines

import com.zalnerix.common.entities.api.workout.WorkoutBlockDetail
import com.zalnerix.common.entities.api.integration.WorkoutMobileOrigin
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.prefs.WorkoutPreferences
import com.zalnerix.common.entities.api.integration.QRMachineRequest
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import events.DeleteEvent
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendStandIn
import testing.signInMember

/**
 * Creating a workout: CreateNewWorkoutViewModel as App's Koin gives it (CreateWorkoutActivity waits for the
 * dispatchers): entries deleted (several at once, one exercise of a super-series) with the draft kept on the
 * device after each change, a cleared draft named after the session's time; a machine's QR login sent to the
 * stand-in, a wrong code refused and an unreadable one not sent; the draft found again when the screen comes back;
 * the workout finished: saved as the member's own (the self-assigned list's templates hold it), an empty one refused;
 * the machines' exercises searched: new ones added, one already in the workout asks before it is written over.
 */
@RunWith(RobolectricTestRunner::class)
class CreateNewWorkoutViewModelTest {

    private val backend = BackendStandIn()
    /**
     * Fixtures: plain exercises with ids 10 and 11 at orders 0 and 1, and a super-series at order
     * 2 holding exercises 20 and 21.
     */
    private val squat = WorkoutExerciseItem(order = 0, idExercise = 10, title = "Squat")
    private val lunge = WorkoutExerciseItem(order = 1, idExercise = 11, title = "Lunge")
    private val core = WorkoutSuperSerieItem(order = 2, name = "Core", exercises = listOf(
        WorkoutExerciseItem(order = 0, idExercise = 20, title = "Plank"),
        WorkoutExerciseItem(order = 1, idExercise = 21, title = "Crunch"),
    ))

    @Before
    fun setUp() {
        signInMember(backend.start())
        backend.workouts.addMachine("leg-press-1", "7731")
    }

    @After
    fun tearDown() {
        backend.stop()
        stopKoin()
    }

    private fun creating() = GlobalContext.get().get<CreateNewWorkoutViewModel> { parametersOf("My session") }
        .also { it.workoutItems = listOf(squat, lunge, core) }

    /**
     * Checks up to 300 times with a looper idle and a 10 ms sleep after each miss, about 3 s, then
     * returns without failing.
     */
    private fun settle(until: () -> Boolean) {
        repeat(300) { if (until()) return; ShadowLooper.idleMainLooper(); Thread.sleep(10) }
    }

    /**
     * Reads the raw draft string under createWorkoutKey. It returns null when no draft is kept.
     */
    private fun draft(): String? {
        val preferences = WorkoutPreferences(ApplicationProvider.getApplicationContext<Context>())
        return preferences.preferences.getString(preferences.createWorkoutKey, null)
    }

    @Test
    fun entriesAreDeletedAndTheDraftKeptThenCleared() {
        val viewModel = creating()
        // Deletes two entries in one action, so only the Core super-series remains.
        viewModel.onWorkoutAction(DeleteEvent.DeleteItemsAction(listOf(squat, lunge)))
        settle { viewModel.uiStateFlow.value.workoutItems.size == 1 }
        assertEquals(listOf("Core"), viewModel.uiStateFlow.value.workoutItems.map { (it as WorkoutSuperSerieItem).name })
        // The draft is plain text: after the delete it still names Plank but no longer Squat.
        assertTrue(draft()!!.contains("Plank") && !draft()!!.contains("Squat"))

        val remaining = viewModel.workoutItems.single() as WorkoutSuperSerieItem
        // Removes Plank from inside the super-series. The super-series itself stays, with Crunch
        // alone.
        viewModel.onWorkoutAction(DeleteEvent.DeleteSuperSerieAction(remaining.exercises[0], remaining))
        settle { (viewModel.uiStateFlow.value.workoutItems.singleOrNull() as? WorkoutSuperSerieItem)?.exercises?.size == 1 }
        assertEquals(listOf("Crunch"), (viewModel.uiStateFlow.value.workoutItems.single() as WorkoutSuperSerieItem).exercises.map { it.title })
        assertTrue(!draft()!!.contains("Plank"))

        viewModel.clearWorkout()
        // Checked right after the call, so clearWorkout empties the items without waiting for the
        // looper.
        assertTrue(viewModel.workoutItems.isEmpty())
        // The pattern expects the parameter name, " - ", two digits/two digits/four digits, then
        // hours and minutes as hh:mm.
        assertTrue(viewModel.buildWorkoutName().matches(Regex("My session - \\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d")))
        // Lets the draft removal posted by clearWorkout run before draft() is read.
        ShadowLooper.idleMainLooper()
        assertNull(draft())
    }

    @Test
    fun theDraftComesBackWhenTheScreenIsOpenedAgain() {
        val first = creating()
        first.onWorkoutAction(DeleteEvent.DeleteExerciseAction(squat))
        settle { first.uiStateFlow.value.workoutItems.size == 2 }
        // Lets the draft write after deleting Squat land before a second view model is built.
        ShadowLooper.idleMainLooper()

        // Taken from Koin directly instead of creating(), so its items come only from the kept
        // draft.
        val again = GlobalContext.get().get<CreateNewWorkoutViewModel> { parametersOf("My session") }
        settle { again.uiStateFlow.value.currentSessionActive }
        assertTrue(again.uiStateFlow.value.currentSessionActive)
        assertEquals(listOf("Lunge"), again.workoutItems.filterIsInstance<WorkoutExerciseItem>().map { it.title })
        assertEquals("Core", (again.workoutItems.last() as WorkoutSuperSerieItem).name)
    }

    @Test
    fun aFinishedWorkoutIsSavedAsTheMembersOwnAndAnEmptyOneRefused() {
        val viewModel = creating()
        // Finishing waits until the view model has published its name.
        settle { viewModel.uiStateFlow.value.name.isNotEmpty() }
        var saved: String? = null
        viewModel.finishWorkout { saved = it }
        settle { saved != null }
        val template = backend.workouts.templates()[saved]!!
        assertEquals(viewModel.workoutName, template.name)
        // Flattened in block order: the two plain exercises, then the super-series' two. The ids
        // are compared as strings.
        assertEquals(listOf("10", "11", "20", "21"), template.blocks.flatMap { block -> block.details.map { it.idExercise } })

        viewModel.clearWorkout()
        var refused: String? = null
        // With no items, finishing gives the callback an empty id and no template is stored, so
        // the count stays 1.
        viewModel.finishWorkout { refused = it }
        settle { refused != null }
        assertEquals("", refused)
        assertEquals(1, backend.workouts.templates().size)
    }

    @Test
    fun theMachinesExercisesAreAddedOrAskBeforeOverwriting() {
        val viewModel = creating()
        // An exercise the machine search will return for the CREATED origin.
        backend.workouts.addMachineExercise(WorkoutMobileOrigin.CREATED.id, WorkoutBlockDetail(idExercise = "30", name = "Row"))
        // Runs the search to completion. Row, id 30, is new, so it is appended and sync success is
        // shown.
        runBlocking { SearchWorkoutIntegration2(viewModel, WorkoutMobileOrigin.CREATED)() }
        assertTrue(viewModel.integrationStateFlow.value.showSyncDataSuccess)
        assertEquals("Row", (viewModel.workoutItems.last() as WorkoutExerciseItem).title)

        // Id 10 is Squat, already in the workout, so this search must ask before overwriting.
        backend.workouts.addMachineExercise(WorkoutMobileOrigin.CREATED.id, WorkoutBlockDetail(idExercise = "10", name = "Squat"))
        runBlocking { SearchWorkoutIntegration2(viewModel, WorkoutMobileOrigin.CREATED)() }
        val asked = viewModel.integrationStateFlow.value
        assertTrue(asked.showDialogOverwrite)
        // Both 10 and 30 are listed: Row, added by the first search, is now part of the workout
        // too.
        assertEquals(setOf(10, 30), asked.listToOverwrite.map { it.idExercise }.toSet())
    }

    @Test
    fun aMachineIsLoggedInAndAWrongOrUnreadableCodeIsRefused() {
        val viewModel = creating()
        // "0000" is not the code registered for the machine in setUp, so nothing is logged in.
        runBlocking { viewModel.sendMachineRequest(QRMachineRequest(idMachine = "leg-press-1", code = "0000")) }
        assertTrue(viewModel.integrationStateFlow.value.responseError)
        assertTrue(backend.workouts.machineLogins.isEmpty())

        // A null request stands for a QR that could not be read. It raises the read error and
        // sends nothing.
        runBlocking { viewModel.sendMachineRequest(null) }
        assertTrue(viewModel.integrationStateFlow.value.showReadQRError)

        runBlocking { viewModel.sendMachineRequest(QRMachineRequest(idMachine = "leg-press-1", code = "7731")) }
        assertTrue(viewModel.integrationStateFlow.value.showReadQRSuccess)
        // Each login is a pair whose second part is the request sent.
        assertEquals("leg-press-1", backend.workouts.machineLogins.single().second.idMachine)
    }
}
