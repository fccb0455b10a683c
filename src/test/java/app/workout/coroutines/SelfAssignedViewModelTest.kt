/*
 * Seeds BackendStandIn in setUp with two templates and one routine under each of two objectives;
 * t2 is tagged "abs" and already favourite. Each test then takes SelfAssignedViewModel from the
 * Koin the application started and polls its state with settled. Filters go through
 * newFilterSelected as a pair whose first value says whether the filter screen was confirmed.
 * tearDown stops both the backend and Koin, so each test's application start begins with a fresh
 * Koin.
 */
package app.workout.coroutines

import com.zalnerix.common.entities.api.workout.tags.TagItem
import com.zalnerix.common.entities.api.training.workout.RoutineSession
import com.zalnerix.common.entities.api.workout.WorkoutDataDto
import com.zalnerix.common.entities.uimodel.workout.FitnessObjective
import com.zalnerix.common.entities.uimodel.workout.FiltersSelected
import com.zalnerix.common.entities.uimodel.workout.WorkoutType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendStandIn
import testing.signInMember

/**
 * The self-assigned list through SelfAssignedViewModel as App's Koin gives it, against the stand-in:
 * the templates and the routines under their objectives, the filter screen's answer applied, a favourite
 * mark turned over and read back; a list that can't be read shows the error.
 */
@RunWith(RobolectricTestRunner::class)
class SelfAssignedViewModelTest {

    /**
     * One backend per test instance: setUp starts it and signs a member in with what start
     * returns, and tearDown stops it.
     */
    private val backend = BackendStandIn()
    /**
     * These are the expected routine map keys, so their ids and names must match the objectives
     * added in setUp for the key comparisons to pass.
     */
    private val strength = FitnessObjective(1, "Strength")
    private val cardio = FitnessObjective(2, "Cardio")

    @Before
    fun setUp() {
        signInMember(backend.start())
        backend.workouts.addTemplate("t1", WorkoutDataDto("Full body"))
        backend.workouts.addTemplate("t2", WorkoutDataDto("Core", isFavorite = true))
        backend.selfAssigned.tagTemplate("t2", "abs")
        backend.training.addRoutine(backend.training.addObjective(1, "Strength"), "Five by five", RoutineSession(7, "Strength", null, null, emptyList()))
        backend.training.addRoutine(backend.training.addObjective(2, "Cardio"), "Couch to 5k", RoutineSession(8, "Cardio", null, null, emptyList()))
    }

    @After
    fun tearDown() {
        backend.stop()
        stopKoin()
    }

    /**
     * Polls up to 300 times, idling the main looper and sleeping 10 ms between checks, so roughly
     * three seconds plus looper work. It returns the view model whether or not the condition came
     * true, and the assertions after it report a state that never settled. The default condition
     * waits for loading to end.
     */
    private fun SelfAssignedViewModel.settled(until: (SelfAssignedViewModel.ViewState) -> Boolean = { !it.isLoading }): SelfAssignedViewModel {
        repeat(300) {
            if (until(state)) return this
            ShadowLooper.idleMainLooper(); Thread.sleep(10)
        }
        return this
    }

    @Test
    fun theListIsFilteredAndAFavouriteMarkIsTurnedOver() {
        // Waits for the templates rather than for loading to end, since the list is the first
        // thing asserted.
        val viewModel = GlobalContext.get().get<SelfAssignedViewModel>().settled { it.workouts.isNotEmpty() }
        // Templates keep the order they were added in setUp.
        assertEquals(listOf("Full body", "Core"), viewModel.state.workouts.map { it.name })
        assertEquals(listOf(strength, cardio), viewModel.state.routines.keys.toList())
        assertEquals("Five by five", viewModel.state.routines[strength]!!.single().name)

        // cancelled filter screen: the list stays
        viewModel.newFilterSelected(false to FiltersSelected(workoutType = listOf(WorkoutType.ROUTINES)))
        // A pair whose first value is false leaves both templates listed, even though the filter
        // asked for routines only.
        assertEquals(2, viewModel.state.workouts.size)

        // The routines type plus objective 2 hides every template and keeps only the Cardio
        // routine group.
        viewModel.newFilterSelected(true to FiltersSelected(workoutType = listOf(WorkoutType.ROUTINES), objectiveRoutineSelected = arrayListOf(2)))
        assertTrue(viewModel.state.workouts.isEmpty())
        assertEquals(listOf(cardio), viewModel.state.routines.keys.toList())

        // A tag filter alone brings templates back, so the earlier routines-only filter no longer
        // applies; only t2, tagged "abs" in setUp, matches.
        viewModel.newFilterSelected(true to FiltersSelected(tagsSelected = listOf(TagItem("abs", "Abs"))))
        assertEquals(listOf("Core"), viewModel.state.workouts.map { it.name })

        viewModel.newFilterSelected(true to FiltersSelected())
        // The second argument is the mark as it stands (false for t1); the checks after it expect
        // the mark to become true.
        viewModel.setFavorite("t1", false)
        // After the empty filter t1 is listed first again, so its mark is read at the head of the
        // list.
        viewModel.settled { it.workouts.firstOrNull()?.isFavorite == true }
        assertTrue(backend.workouts.templates()["t1"]!!.isFavorite)
        assertTrue(viewModel.state.workouts.first { it.id == "t1" }.isFavorite)
    }

    @Test
    fun aListThatCannotBeReadShowsTheError() {
        // The backend is stopped before the view model is taken, so its first load fails.
        backend.stop()
        val viewModel = GlobalContext.get().get<SelfAssignedViewModel>().settled { it.isError }
        assertTrue(viewModel.state.isError)
        assertTrue(viewModel.state.workouts.isEmpty())
    }
}
