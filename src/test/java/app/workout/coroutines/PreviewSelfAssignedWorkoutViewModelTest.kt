/*
 * Tests how a workout template is previewed and assigned to the signed-in member through
 * PreviewSelfAssignedWorkoutViewModel, and also through SelfAssignedDetailExerciseViewModel, both
 * taken from Koin with the template id. setUp stores template t1 in BackendStandIn; previewing
 * waits until the template's data or the load error is in the state. After the favourite and the
 * assignment, the assigned id opens SeeWorkoutViewModel, which must list the template's exercises.
 * Template t9 is never stored, so it shows how a failed load or assignment leaves the state.
 */
package app.workout.coroutines

import com.zalnerix.common.entities.api.workout.WorkoutBlockDetail
import com.zalnerix.common.entities.api.workout.WorkoutBlockDto
import com.zalnerix.common.entities.api.workout.WorkoutDataDto
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * A workout template previewed and assigned to the member through PreviewSelfAssignedWorkoutViewModel as
 * App's Koin gives it, against the backend stand-in; the assigned workout then opens for a session.
 */
@RunWith(RobolectricTestRunner::class)
class PreviewSelfAssignedWorkoutViewModelTest {

    private val backend = BackendStandIn()
    private var idMember = 0

    @Before
    fun setUp() {
        idMember = signInMember(backend.start())
        // The template has two blocks with orders 0 and 1, each holding one exercise (ids 10 and
        // 20). The session later lists them in this order.
        backend.workouts.addTemplate("t1", WorkoutDataDto("Full body", "Three moves", null, false, listOf(
            WorkoutBlockDto(0, null, listOf(WorkoutBlockDetail("10", "Squat"))),
            WorkoutBlockDto(1, null, listOf(WorkoutBlockDetail("20", "Push-up"))),
        )))
    }

    @After
    fun tearDown() {
        backend.stop()
        stopKoin()
    }

    /**
     * Returns as soon as data or the load error shows up. Otherwise it returns after 200 tries of
     * about 10 ms each, and the caller's assertions then fail.
     */
    private fun previewing(id: String): PreviewSelfAssignedWorkoutViewModel {
        val viewModel = GlobalContext.get().get<PreviewSelfAssignedWorkoutViewModel> { parametersOf(id) }
        repeat(200) {
            val state = viewModel.uiStateFlow.value
            if (state.data != null || state.errorRequestWorkoutData) return viewModel
            ShadowLooper.idleMainLooper(); Thread.sleep(10)
        }
        return viewModel
    }

    @Test
    fun aTemplateIsPreviewedMarkedFavouriteAndAssignedThenOpensForASession() {
        val viewModel = previewing("t1")
        assertEquals("Full body", viewModel.uiStateFlow.value.data!!.name)

        // runBlocking lets the suspend call finish on the test thread before the state is read.
        runBlocking { viewModel.setFavoriteWorkoutSuspend(true) }
        assertFalse(viewModel.uiStateFlow.value.favoriteIsError)
        // A second view model is loaded, so the favourite flag has to come from the backend, not
        // from the first view model's state.
        assertTrue(previewing("t1").uiStateFlow.value.data!!.isFavorite)

        runBlocking { viewModel.requestAssignedWorkoutJob() }
        val assigned = viewModel.uiStateFlow.value
        assertTrue(assigned.successAssignedWorkout)
        val workoutId = assigned.idAssignedWorkout!!
        // The id is kept both in the state and in the view model's own property, and the two must
        // agree.
        assertEquals(workoutId, viewModel.assignedWorkoutId)

        val session = GlobalContext.get().get<SeeWorkoutViewModel> { parametersOf(workoutId) }
        // Polls up to 200 times until the session has loaded its items.
        repeat(200) { if (session.uiStateFlow.value.workoutItems.isEmpty()) { ShadowLooper.idleMainLooper(); Thread.sleep(10) } }
        assertEquals(listOf("Squat", "Push-up"), session.uiStateFlow.value.workoutItems.map { (it as WorkoutExerciseItem).title })
    }

    @Test
    fun anUnknownTemplateShowsTheErrorAndIsNotAssigned() {
        val viewModel = previewing("t9")
        assertTrue(viewModel.uiStateFlow.value.errorRequestWorkoutData)
        assertNull(viewModel.uiStateFlow.value.data)

        // Assigning after a failed load sets neither a success flag nor an id.
        runBlocking { viewModel.requestAssignedWorkoutJob() }
        assertFalse(viewModel.uiStateFlow.value.successAssignedWorkout)
        assertNull(viewModel.assignedWorkoutId)
    }

    @Test
    fun theTemplatesDetailAssignsItToTheMember() {
        val viewModel = GlobalContext.get().get<SelfAssignedDetailExerciseViewModel> { parametersOf("t1") }
        // RequestAssignedWorkoutCoroutine is built around the detail view model and invoked
        // directly, as a suspend call.
        runBlocking { RequestAssignedWorkoutCoroutine(viewModel)() }
        val state = viewModel.uiStateFlow.value
        assertTrue(state.successAssignedWorkout)
        assertEquals(viewModel.assignedWorkoutId, state.idAssignedWorkout)
        // The backend now holds a workout under the member with the assigned id, named after the
        // template.
        assertEquals("Full body", backend.workouts.workout(idMember, state.idAssignedWorkout!!)!!.name)

        val unknown = GlobalContext.get().get<SelfAssignedDetailExerciseViewModel> { parametersOf("t9") }
        runBlocking { RequestAssignedWorkoutCoroutine(unknown)() }
        // For this view model the failure shows up in errorRequest, while the preview view model
        // uses errorRequestWorkoutData.
        assertTrue(unknown.uiStateFlow.value.errorRequest)
        assertNull(unknown.assignedWorkoutId)
    }
}
