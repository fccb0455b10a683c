package app.workout.coroutines

import com.zalnerix.common.entities.api.workout.WorkoutBlockDetail
import com.zalnerix.common.entities.api.workout.WorkoutBlockDto
import com.zalnerix.common.entities.api.workout.WorkoutDataDto
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * A finished workout saved among the member's own workouts (SaveToMyWorkoutsViewModel, J15) and a
 * workout's overview from its data (WorkoutOverviewViewModel), as App's Koin gives them.
 */
@RunWith(RobolectricTestRunner::class)
class SaveToMyWorkoutsViewModelTest {

    private val backend = BackendStandIn()
    private var idMember = 0
    private val legs = WorkoutDataDto("Legs day", null, null, false, listOf(WorkoutBlockDto(0, null, listOf(WorkoutBlockDetail("10", "Squat")))))

    @Before
    fun setUp() {
        idMember = signInMember(backend.start())
        backend.workouts.addWorkout(idMember, "w1", legs)
    }

    @After
    fun tearDown() {
        backend.stop()
        stopKoin()
    }

    private fun saving() = GlobalContext.get().get<SaveToMyWorkoutsViewModel> { parametersOf("w1") }

    @Test
    fun theWorkoutIsSavedAmongTheMembersOwn() {
        val viewModel = saving()
        UpdateWorkoutNameLambda(viewModel, "My legs")()
        runBlocking { SaveFavoriteTemplateCoroutine(viewModel, true)() }
        assertEquals("My legs", viewModel.uiStateFlow.value.myWorkoutData.name)
        assertTrue(viewModel.uiStateFlow.value.myWorkoutData.isFavorite)
        runBlocking { viewModel.saveToMyWorkoutsCoroutine() }

        assertTrue(viewModel.uiStateFlow.value.onSavedWorktoutConfirm)
        val (workoutId, template) = backend.workouts.myWorkouts[idMember]!!.single()
        assertEquals("w1", workoutId)
        assertEquals("My legs", template.name)
        assertTrue(template.isFavorite)
    }

    @Test
    fun aWorkoutWithNoNameIsNotSaved() {
        val viewModel = saving()
        runBlocking { viewModel.saveToMyWorkoutsCoroutine() }

        assertFalse(viewModel.uiStateFlow.value.onSavedWorktoutConfirm)
        assertTrue(backend.workouts.myWorkouts[idMember].isNullOrEmpty())
    }

    @Test
    fun theOverviewShowsTheWorkoutItIsGiven() {
        val viewModel = GlobalContext.get().get<WorkoutOverviewViewModel> { parametersOf(legs) }
        repeat(100) { if (viewModel.uiStateFlow.value.workoutItems.isEmpty()) { ShadowLooper.idleMainLooper(); Thread.sleep(10) } }
        val state = viewModel.uiStateFlow.value
        assertEquals("Legs day", state.basicDataWorkout.name)
        assertEquals(listOf("Squat"), state.workoutItems.map { (it as WorkoutExerciseItem).title })
    }

    @Test
    fun aWorkoutOfTheCalendarShowsItsDetailsAndAnUnknownOneAnError() {
        val viewModel = GlobalContext.get().get<WorkoutDetailsInCalendarViewModel> { parametersOf("w1") }
        repeat(100) { if (viewModel.state.value.data == null) { ShadowLooper.idleMainLooper(); Thread.sleep(10) } }
        val shown = viewModel.state.value.data!!
        assertEquals("Legs day", shown.name)
        assertEquals(listOf("Squat"), shown.details.map { (it as WorkoutExerciseItem).title })

        val unknown = GlobalContext.get().get<WorkoutDetailsInCalendarViewModel> { parametersOf("w9") }
        repeat(100) { if (!unknown.state.value.errorLoading) { ShadowLooper.idleMainLooper(); Thread.sleep(10) } }
        assertTrue(unknown.state.value.errorLoading)
        assertEquals(null, unknown.state.value.data)
    }
}
