package app.workout.coroutines

import com.zalnerix.common.entities.api.workout.WorkoutBlockDetail
import com.zalnerix.common.entities.api.workout.WorkoutBlockDto
import com.zalnerix.common.entities.api.workout.WorkoutDataDto
import com.zalnerix.common.entities.api.workout.WorkoutSerieDto
import com.zalnerix.common.entities.uimodel.elbemex.AccessToWorkout
import com.zalnerix.common.entities.uimodel.workout.workoutlist.CancellationReasonExercise
import com.zalnerix.common.entities.uimodel.workout.workoutlist.StateExercise
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import events.ExerciseEvent
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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
 * From a booked class: BookingWorkoutViewModel as App's Koin gives it (its screen, BookingWorkoutActivity, is
 * reached from ElbeMex's booking, which waits for the dispatchers): the class's workout read from the service,
 * an exercise cancelled and the session kept on the device, so that opening it again goes on with it; the session
 * finished: sent as a workout of the member and the kept copy removed. A workout the service does not know shows
 * the error; without the member's login nothing is asked; a QR that is not a machine's is refused.
 */
@RunWith(RobolectricTestRunner::class)
class BookingWorkoutViewModelTest {

    private val backend = BackendStandIn()
    private var member = 0

    /**
     * One block holding one exercise with a single series. Its first value, "20", is what the
     * super-series test later reads as intensityValue.
     */
    private fun block(order: Int, id: String, name: String) =
        WorkoutBlockDto(order, null, listOf(WorkoutBlockDetail(idExercise = id, name = name, series = listOf(WorkoutSerieDto("20", "12", 60)))))

    @Before
    fun setUp() {
        member = signInMember(backend.start())
        // The service's copy of the class workout: "Spinning", with Bike at order 0 and Sprint at
        // order 1.
        backend.workouts.addBookingWorkout(77, "class-w", WorkoutDataDto(name = "Spinning", blocks = listOf(block(0, "10", "Bike"), block(1, "11", "Sprint"))))
    }

    @After
    fun tearDown() {
        backend.stop()
        stopKoin()
    }

    /**
     * Each call asks Koin for a new view model built for the given access.
     */
    private fun booking(access: AccessToWorkout) = GlobalContext.get().get<BookingWorkoutViewModel> { parametersOf(access) }

    /**
     * Checks up to 300 times, idling the main looper and sleeping 10 ms after each miss. That is
     * about 3 s, after which it returns without failing.
     */
    private fun settle(until: () -> Boolean) {
        repeat(300) { if (until()) return; ShadowLooper.idleMainLooper(); Thread.sleep(10) }
    }

    @Test
    fun theClassWorkoutIsDoneKeptAndSentAsTheMembers() {
        val access = AccessToWorkout(77, "class-w", member.toString(), 1, 1)
        val viewModel = booking(access)
        // Two items means one per block of "Spinning".
        settle { viewModel.bookingWorkoutStateFlow.value.workoutItems.size == 2 }
        assertEquals("Spinning", viewModel.bookingWorkoutStateFlow.value.basicDataWorkout.name)

        // Cancels the item at index 0, Bike, with the reason stored alongside it.
        viewModel.handleIntegrationEvent(ExerciseEvent.CancelExerciseAction(0), CancellationReasonExercise.TOO_DIFFICULT)
        settle { (viewModel.bookingWorkoutStateFlow.value.workoutItems[0] as WorkoutExerciseItem).state == StateExercise.CANCELED }

        // the service's copy changes: opening the booking again goes on with the session kept on the device
        backend.workouts.addBookingWorkout(77, "class-w", WorkoutDataDto(name = "Other", blocks = listOf(block(0, "12", "Row"))))
        val again = booking(access)
        settle { again.bookingWorkoutStateFlow.value.workoutItems.size == 2 }
        val first = again.bookingWorkoutStateFlow.value.workoutItems[0] as WorkoutExerciseItem
        assertEquals("Bike" to StateExercise.CANCELED, first.title to first.state)

        var saved: String? = null
        runBlocking { again.bookingFinishWorkoutCoroutine({ saved = it }, null) }
        val done = backend.workouts.workout(member, saved!!)!!
        assertEquals("Spinning", done.name)
        // One state per block, in order: Bike stays cancelled and Sprint, never touched, is still
        // pending.
        assertEquals(listOf("CANCELED", "PENDING"), done.blocks.map { it.details.single().state })
        // Runs the main-thread work queued by the finish, so the kept copy has been removed before
        // it is checked.
        ShadowLooper.idleMainLooper()
        assertTrue(workoutKeptFor(access).not())
    }

    @Test
    fun loadsClonedInASuperSeriesAreShownAndKept() {
        // Workout 79 has a single super-series block "Pair". Bike's series starts with "20" and
        // Row's with "40".
        backend.workouts.addBookingWorkout(79, "class-ss", WorkoutDataDto(name = "Pair", blocks = listOf(WorkoutBlockDto(0, "Pair", listOf(
            WorkoutBlockDetail("10", "Bike", series = listOf(WorkoutSerieDto("20", "12", 60))), WorkoutBlockDetail("11", "Row", series = listOf(WorkoutSerieDto("40", "8", 90))))))))
        val access = AccessToWorkout(79, "class-ss", member.toString(), 1, 1)
        val viewModel = booking(access)
        settle { viewModel.bookingWorkoutStateFlow.value.workoutItems.size == 1 }
        val pair = viewModel.bookingWorkoutStateFlow.value.workoutItems[0] as WorkoutSuperSerieItem
        // Copies the first exercise's loads onto the second, so Row's intensity goes from "40" to
        // "20".
        runBlocking { CloneLoadsFromSuperSerieJob(viewModel, pair, pair.exercises[0], pair.exercises[1]).invoke(this) }
        assertEquals("20", (viewModel.bookingWorkoutStateFlow.value.workoutItems[0] as WorkoutSuperSerieItem).exercises[1].series.single().intensityValue)

        // A new view model for the same access still shows "20", so the cloned load was kept on
        // the device.
        val again = booking(access)
        settle { again.bookingWorkoutStateFlow.value.workoutItems.size == 1 }
        assertEquals("20", (again.bookingWorkoutStateFlow.value.workoutItems[0] as WorkoutSuperSerieItem).exercises[1].series.single().intensityValue)
    }

    private fun workoutKeptFor(access: AccessToWorkout): Boolean =
        GlobalContext.get().get<workout.BookingWorkoutSaveableManager>().retrieveBooking().orEmpty().contains("\"idWorkout\":\"${access.idWorkout}\"")

    @Test
    fun anUnknownWorkoutShowsTheErrorAndNoLoginAsksNothing() {
        val unknown = booking(AccessToWorkout(78, "no-such", member.toString(), 1, 1))
        settle { unknown.bookingWorkoutStateFlow.value.responseError }
        assertTrue(unknown.bookingWorkoutStateFlow.value.responseError)

        // An access built with only two arguments, without the member's login.
        val noLogin = booking(AccessToWorkout(77, "class-w"))
        // its load has run: no coroutine of the view model is left
        settle { noLogin.viewModelScope.coroutineContext.job.children.none { it.isActive } }
        // With nothing requested, loading stays true and no items are ever set.
        assertTrue(noLogin.bookingWorkoutStateFlow.value.loading)
        assertTrue(noLogin.bookingWorkoutStateFlow.value.workoutItems.isEmpty())

        // A string that is not a machine's code must raise the QR read error flag.
        runBlocking { noLogin.readQr("not a machine's code") }
        assertTrue(noLogin.integrationStateFlow.value.showReadQRError)
    }
}
