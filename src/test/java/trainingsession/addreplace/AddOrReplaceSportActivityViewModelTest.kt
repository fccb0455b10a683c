package trainingsession.addreplace

import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.Session
import com.zalnerix.common.entities.api.training.addreplace.Activity
import com.zalnerix.common.entities.api.training.addreplace.Sport
import com.zalnerix.common.entities.api.training.workout.RoutineSession
import com.zalnerix.common.entities.uimodel.training.ElementsToAddOrReplace
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn
import testing.signInMember

/**
 * What the add/replace list picked joins the session's day (AddWorkoutDayAction); an exercise
 * validated from the details is done.
 */
@RunWith(RobolectricTestRunner::class)
class AddOrReplaceSportActivityViewModelTest {

    private val backend = BackendStandIn()

    @Before
    fun setUp() {
        signInMember(backend.start())
        // The routine hangs off a new objective, and later reads look it up again by its header 7.
        backend.training.addRoutine(backend.training.addObjective(1, "Gain strength"), "Full body",
            RoutineSession(7, "Strength", null, null, listOf(Session(1, emptyList(),
                listOf(Exercise(0, false, "Squat", 1, 7, 11, 101)), emptyList()))))
        backend.training.addActivity(5, "Yoga")
        backend.training.addSport(9, "Padel")
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    private fun mainPart() = backend.training.routine(7)!!.sessions.single().mainPart.map { it.exercise }

    /** The add/replace list's confirm button in add mode (FragmentClickListener 3): what was picked joins the session. */
    @Test
    fun thePickedClassAndSportJoinTheSessionDay() {
        val elements = ElementsToAddOrReplace()
        elements.elementsSelectedToAddOrReplace.activitiesSelected.add(Activity(5, "Yoga"))
        elements.elementsSelectedToAddOrReplace.sportsSelected.add(Sport(9, "Padel"))
        // The selection is handed in through parametersOf, so it has to be filled before the view
        // model is resolved.
        val vm = GlobalContext.get().get<AddOrReplaceExerciseViewModel> { parametersOf(elements) }
        // runBlocking returns only after the action finishes, so result is expected to be set by
        // the next line.
        runBlocking { AddWorkoutDayAction(vm, 7, 1, 1, null).invoke(this) }

        assertEquals(true, vm.result.value)
        // Squat is kept, with the class and then the sport appended after it, in exactly that
        // order.
        assertEquals(listOf("Squat", "Yoga", "Padel"), mainPart())
    }

    /** A class's detail screen replacing the session's exercise (ViewClickDispatcher, ReplaceActivityCoroutine): the class takes its place. */
    @Test
    fun theClassPickedInItsDetailReplacesTheSessionsExercise() {
        // A different view model from the add path, resolved without parameters.
        val vm = GlobalContext.get().get<AddOrReplaceSportActivityViewModel>()
        val squat = Exercise(0, false, "Squat", idWorkoutHeader = 7, idExerciseDetail = 11, numberDay = 1)
        // 5 is the id that setUp gave Yoga.
        runBlocking { ReplaceActivityCoroutine(vm, squat, 5, null).invoke(this) }
        assertEquals(true, vm.resultEvent.value)
        assertEquals(listOf("Yoga"), mainPart())
    }

    /** The details' "completed" button (ValidateExerciseCoroutine): the exercise is done; one the routine has not is refused. */
    @Test
    fun anExerciseValidatedIsDoneAndOneTheRoutineHasNotIsRefused() {
        val vm = GlobalContext.get().get<WorkoutDetailsViewModel>()
        val squat = Exercise(0, false, "Squat", idWorkoutHeader = 7, idExerciseDetail = 11)
        runBlocking { ValidateExerciseCoroutine(vm, squat, null).invoke(this) }
        assertEquals(true, vm.exerciseValidated.value)
        assertEquals(true, backend.training.routine(7)!!.sessions.single().mainPart.single().isCompleted)

        // An exercise detail that the routine does not contain ends with false rather than an
        // exception.
        runBlocking { ValidateExerciseCoroutine(vm, squat.copy(idExerciseDetail = 99), null).invoke(this) }
        assertEquals(false, vm.exerciseValidated.value)
    }
}
