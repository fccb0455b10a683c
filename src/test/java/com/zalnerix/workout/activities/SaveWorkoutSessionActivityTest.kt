package com.zalnerix.workout.activities

import android.app.Activity
import android.net.Uri
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import app.workout.coroutines.SaveToMyWorkoutsViewModel
import app.workout.coroutines.UpdateWorkoutImageCoroutine
import app.workout.ui2.PhotoAction
import com.zalnerix.common.entities.api.workout.WorkoutBlockDetail
import com.zalnerix.common.entities.api.workout.WorkoutBlockDto
import com.zalnerix.common.entities.api.workout.WorkoutDataDto
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendStandIn
import testing.resetKoinComposeDefaults
import testing.signInMember

/**
 * Save to my workouts: SaveWorkoutSessionActivity opened from the workout's Options menu; a name
 * and the favourite mark given, Save stores the workout among the member's own (stand-in) and ends
 * the flow; without a name Save stays disabled and the screen stays.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SaveWorkoutSessionActivityTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val backend = BackendStandIn()
    private var idMember = 0

    @Before
    fun setUp() {
        idMember = signInMember(backend.start())
        resetKoinComposeDefaults()
        backend.workouts.addWorkout(idMember, "w1", WorkoutDataDto("Legs day", null, null, false, listOf(
            WorkoutBlockDto(0, null, listOf(WorkoutBlockDetail("10", "Squat"))),
        )))
    }

    @After
    fun tearDown() {
        backend.stop()
        stopKoin()
    }

    @Test
    fun theNamedWorkoutIsSavedAmongTheMembersOwnAndANamelessOneIsNot() {
        val intent = compose.startedFromSeeWorkout("w1", "Squat") {
            compose.onNodeWithText("Options").performClick()
            compose.waitForText("Save to my workouts")
            compose.onNodeWithText("Save to my workouts").performClick()
        }
        assertEquals(SaveWorkoutSessionActivity::class.java.name, intent.component?.className)
        assertEquals("w1", intent.getStringExtra("workoutId"))

        val scenario = ActivityScenario.launchActivityForResult<SaveWorkoutSessionActivity>(intent)
        compose.waitForText("Workout name")
        // no name: Save stays disabled (SaveSessionSheetContent), nothing is stored and the screen stays
        compose.onNodeWithText("Save").assertIsNotEnabled()
        assertTrue(backend.workouts.myWorkouts[idMember].isNullOrEmpty())
        scenario.onActivity { assertFalse(it.isFinishing) }

        compose.onNodeWithText("Workout name").performTextInput("My legs")
        // the sheet is taller than the test screen: scroll to the switch and to Save
        compose.onNode(isToggleable()).performScrollTo().performClick()
        compose.onNodeWithText("Save").performScrollTo().performClick()
        compose.waitUntil(10_000) { !backend.workouts.myWorkouts[idMember].isNullOrEmpty() }
        val (workoutId, template) = backend.workouts.myWorkouts[idMember]!!.single()
        assertEquals("w1", workoutId)
        assertEquals("My legs", template.name)
        assertTrue(template.isFavorite)

        // the service's answer ends the flow
        compose.waitUntil(10_000) { var finishing = false; scenario.onActivity { finishing = it.isFinishing }; finishing }
        assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
        assertTrue(scenario.result.resultData.getBooleanExtra("WORKOUT_SAVED", false))
    }

    /** A camera photo that is not there (or does not decode) leaves the screen as it was. */
    @Test
    fun aPhotoThatCannotBeReadChangesNothing() {
        val viewModel = GlobalContext.get().get<SaveToMyWorkoutsViewModel> { parametersOf("w1") }
        runBlocking { UpdateWorkoutImageCoroutine(viewModel, PhotoAction.TakePhotoAction, Uri.parse("file:///missing/photo.jpg"))() }
        assertFalse(viewModel.uiStateFlow.value.loading)
        assertNull(viewModel.uiStateFlow.value.imageUri)
    }
}
