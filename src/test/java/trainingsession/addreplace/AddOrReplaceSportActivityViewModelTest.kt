package trainingsession.addreplace

import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.Session
import com.zalnerix.common.entities.api.training.addreplace.Activity
import com.zalnerix.common.entities.api.training.addreplace.Sport
import com.zalnerix.common.entities.api.training.series.EditSerie
import com.zalnerix.common.entities.api.training.workout.RoutineSession
import com.zalnerix.common.entities.uimodel.training.AddOrReplaceBasicData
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
 * J12: an activity or sport added to a session of the routine (AddOrReplaceSportActivityViewModel's
 * add coroutines): it joins the end of that session; a session the routine has not is refused. An exercise
 * replaced (the replace coroutines) keeps its place; one the session has not is refused.
 */
@RunWith(RobolectricTestRunner::class)
class AddOrReplaceSportActivityViewModelTest {

    private val backend = BackendStandIn()

    @Before
    fun setUp() {
        signInMember(backend.start())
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

    private val viewModel get() = GlobalContext.get().get<AddOrReplaceSportActivityViewModel>()

    private fun mainPart() = backend.training.routine(7)!!.sessions.single().mainPart.map { it.exercise }

    @Test
    fun anActivityAndASportJoinTheEndOfTheSession() {
        val vm = viewModel
        runBlocking { vm.addActivityCoroutine(Activity(5, "Yoga"), AddOrReplaceBasicData(7, 3, 1, 1), EditSerie(duration = 1800), "Calm") }
        assertEquals(true, vm.resultEvent.value)
        runBlocking { vm.addSportCoroutine(Sport(9, "Padel"), AddOrReplaceBasicData(7, 3, 1, 1), EditSerie(duration = 3600), "") }
        assertEquals(true, vm.resultEvent.value)

        assertEquals(listOf("Squat", "Yoga", "Padel"), mainPart())
        assertEquals(listOf(2, 13), backend.training.routine(7)!!.sessions.single().mainPart.drop(1).map { it.idTypeWorkout })
    }

    @Test
    fun aSessionTheRoutineHasNotIsRefused() {
        val vm = viewModel
        runBlocking { vm.addActivityCoroutine(Activity(5, "Yoga"), AddOrReplaceBasicData(7, 3, 4, 1), EditSerie(), "") }

        assertEquals(false, vm.resultEvent.value)
        assertEquals(listOf("Squat"), mainPart())
    }

    @Test
    fun aReplacedExerciseKeepsItsPlaceAndDetail() {
        val vm = viewModel
        runBlocking { vm.addActivityCoroutine(Activity(5, "Yoga"), AddOrReplaceBasicData(7, 3, 1, 1), EditSerie(duration = 1800), "") }
        runBlocking { ReplaceSportCoroutine(vm, Exercise(0, false, idWorkoutHeader = 7, idSport = 9, numberDay = 1), 11, null).invoke(this) }

        assertEquals(true, vm.resultEvent.value)
        assertEquals(listOf("Padel", "Yoga"), mainPart())
        assertEquals(11, backend.training.routine(7)!!.sessions.single().mainPart.first().idExerciseDetail)
    }

    @Test
    fun replacingAnExerciseTheSessionHasNotIsRefused() {
        val vm = viewModel
        runBlocking { vm.replaceActivityCoroutine(Exercise(0, false, idWorkoutHeader = 7, idActivity = 5, numberDay = 1), 99) }

        assertEquals(false, vm.resultEvent.value)
        assertEquals(listOf("Squat"), mainPart())
    }

    /** The add/replace list's confirm button in add mode (FragmentClickListener 3): what was picked joins the session. */
    @Test
    fun thePickedClassAndSportJoinTheSessionDay() {
        val elements = ElementsToAddOrReplace()
        elements.elementsSelectedToAddOrReplace.activitiesSelected.add(Activity(5, "Yoga"))
        elements.elementsSelectedToAddOrReplace.sportsSelected.add(Sport(9, "Padel"))
        val vm = GlobalContext.get().get<AddOrReplaceExerciseViewModel> { parametersOf(elements) }
        runBlocking { AddWorkoutDayAction(vm, 7, 1, 1, null).invoke(this) }

        assertEquals(true, vm.result.value)
        assertEquals(listOf("Squat", "Yoga", "Padel"), mainPart())
    }

    /** The details' "completed" button (ValidateExerciseCoroutine): the exercise is done; one the routine has not is refused. */
    @Test
    fun anExerciseValidatedIsDoneAndOneTheRoutineHasNotIsRefused() {
        val vm = GlobalContext.get().get<WorkoutDetailsViewModel>()
        val squat = Exercise(0, false, "Squat", idWorkoutHeader = 7, idExerciseDetail = 11)
        runBlocking { ValidateExerciseCoroutine(vm, squat, null).invoke(this) }
        assertEquals(true, vm.exerciseValidated.value)
        assertEquals(true, backend.training.routine(7)!!.sessions.single().mainPart.single().isCompleted)

        runBlocking { ValidateExerciseCoroutine(vm, squat.copy(idExerciseDetail = 99), null).invoke(this) }
        assertEquals(false, vm.exerciseValidated.value)
    }
}
