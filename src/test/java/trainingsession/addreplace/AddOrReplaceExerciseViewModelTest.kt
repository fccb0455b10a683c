package trainingsession.addreplace

import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.Session
import com.zalnerix.common.entities.api.training.addreplace.Activity
import com.zalnerix.common.entities.api.training.workout.RoutineSession
import com.zalnerix.common.entities.uimodel.training.AddOrReplaceBasicData
import com.zalnerix.common.entities.uimodel.training.ElementsToAddOrReplace
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import testing.waitFor

/**
 * The list the calendar's register screen picks from (AddOrReplaceExerciseViewModel.setSelectedExercises):
 * the centre's classes or sports from the stand-in, narrowed by the search text; a list that can't be had is null.
 */
@RunWith(RobolectricTestRunner::class)
class AddOrReplaceExerciseViewModelTest {

    private val backend = BackendStandIn()
    /**
     * Handed to the view model through parametersOf, and read by the assertions rather than
     * relying only on the returned value.
     */
    private val elements = ElementsToAddOrReplace()

    @Before
    fun setUp() {
        signInMember(backend.start())
        backend.training.addActivity(4, "Zumba")
        backend.training.addActivity(5, "Yoga")
        backend.training.addSport(9, "Padel")
    }

    @After
    fun tearDown() {
        // Koin is stopped so that the next test's App can start its own.
        stopKoin()
        backend.stop()
    }

    /**
     * A getter, not a stored property: each read resolves from the Koin that is current at the
     * time, which exists only after setUp.
     */
    private val viewModel get() = GlobalContext.get().get<AddOrReplaceExerciseViewModel> { parametersOf(elements) }

    @Test
    fun theCentresClassesAndSportsNarrowedByTheSearch() {
        val vm = viewModel
        // Sub-filter 0 with no search text is expected to answer the very same elements object,
        // filled with every class and sport in insertion order.
        assertEquals(elements, load(vm, 0, null))
        assertEquals(listOf("Zumba", "Yoga"), elements.activitiesAndSports.activities.map { it.name })
        assertEquals(listOf("Padel"), elements.activitiesAndSports.sports.map { it.name })

        // The lowercase "yo" matches "Yoga" (id 5) only, so the narrowing has to ignore case. The
        // sub-filter and search text are also recorded on filterExerciseControl.
        load(vm, 0, "yo")
        assertEquals(listOf(5), elements.activitiesAndSports.activities.map { it.id })
        assertEquals(0, elements.filterExerciseControl.subFilterId)
        assertEquals("yo", elements.filterExerciseControl.filterText)
    }

    /** The centre's list can't be had (the session has expired: 401): the screen is told with null and keeps no list. */
    @Test
    fun aListThatCantBeHadIsNull() {
        val vm = viewModel
        GlobalContext.get().get<app.prefs.LoginPreferences>().saveAccessToken("expired")
        // A failed load still reaches the observer, carrying null rather than throwing.
        assertNull(load(vm, 13, null))
        assertEquals(emptyList<Any>(), elements.activitiesAndSports.sports)
    }

    /** The training plan's replace of a strength exercise (filter 5): the exercises of its muscle group from the stand-in, narrowed by the search text. */
    @Test
    fun anObjectiveFiltersExercisesNarrowedByTheSearch() {
        // Two exercises are filed under 3 and one under 4, so loading with 3 must leave out Squat.
        backend.training.addFilterExercise(3, 31, "Biceps curl")
        backend.training.addFilterExercise(3, 32, "Hammer curl")
        backend.training.addFilterExercise(4, 41, "Squat")
        val vm = viewModel
        vm.loadExercisesByFilter(5, 3, null)
        assertEquals(listOf(31, 32), awaitExercises(vm)?.map { it.id })

        // Cleared so that awaitExercises waits for the second answer instead of returning the
        // first one at once.
        vm.exercises.value = null
        vm.loadExercisesByFilter(5, 3, "hammer")
        // "hammer" matches only "Hammer curl", ignoring case. The narrowed list also ends up in
        // elements.exerciseList (id 32).
        assertEquals(listOf("Hammer curl"), awaitExercises(vm)?.map { it.title })
        assertEquals(listOf(32), elements.exerciseList.map { it.id })
    }

    /** The training plan's replace (mode 1) of a session's exercise with the class picked: the class takes its place. */
    @Test
    fun theClassPickedReplacesTheSessionsExercise() {
        // idWorkoutHeader 7 ties this exercise to the routine seeded below, and numberDay 1 ties
        // it to that routine's session.
        val squat = Exercise(0, false, "Squat", idWorkoutHeader = 7, idExerciseDetail = 11, numberDay = 1)
        backend.training.addRoutine(backend.training.addObjective(1, "Gain strength"), "Full body",
            RoutineSession(7, "Strength", null, null, listOf(Session(1, emptyList(), listOf(squat), emptyList()))))
        elements.elementsSelectedToAddOrReplace.activitiesSelected.add(Activity(5, "Yoga"))
        val vm = viewModel
        vm.saveElementsSelected(1, AddOrReplaceBasicData(7, 3, 1, 1, squat), elements.elementsSelectedToAddOrReplace)
        waitFor { vm.result.value != null }
        assertEquals(true, vm.result.value)
        // Squat is gone and only Yoga remains, so the exercise was replaced rather than added to.
        assertEquals(listOf("Yoga"), backend.training.routine(7)!!.sessions.single().mainPart.map { it.exercise })
    }

    /**
     * Up to 400 rounds, 25 ms apart, which is roughly 10 s. Null means no answer arrived in that
     * time, and the caller's assertion then fails on it.
     */
    private fun awaitExercises(vm: AddOrReplaceExerciseViewModel): List<com.zalnerix.common.entities.api.training.addreplace.ExercisesObjectiveFilterItem>? {
        repeat(400) {
            ShadowLooper.idleMainLooper()
            vm.exercises.value?.let { return it }
            Thread.sleep(25)
        }
        return null
    }

    /**
     * Unlike awaitExercises, a timeout here throws. The observer's flag, not the value, marks an
     * answer, so a null answer still counts.
     */
    private fun load(vm: AddOrReplaceExerciseViewModel, subFilterId: Int, text: String?): ElementsToAddOrReplace? {
        var sent = false
        var answer: ElementsToAddOrReplace? = null
        val observer = androidx.lifecycle.Observer<ElementsToAddOrReplace?> { sent = true; answer = it }
        vm.eventMessage.observeForever(observer)
        sent = false // observeForever hands on the last load's answer at once
        vm.setSelectedExercises(subFilterId, text)
        repeat(400) {
            ShadowLooper.idleMainLooper()
            // The observer is removed only once an answer has come; on timeout it stays attached.
            if (sent) { vm.eventMessage.removeObserver(observer); return answer }
            Thread.sleep(25)
        }
        throw AssertionError("no answer from the stand-in")
    }
}
