package com.zalnerix.workout.activities

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ApplicationProvider
import androidx.test.core.app.ActivityScenario
import com.zalnerix.common.entities.api.workout.WorkoutBlockDetail
import com.zalnerix.common.entities.api.workout.WorkoutBlockDto
import com.zalnerix.common.entities.api.workout.WorkoutDataDto
import com.zalnerix.common.entities.api.workout.WorkoutSerieDto
import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem
import com.zalnerix.common.entities.uimodel.elbemex.AccessToWorkout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendStandIn
import testing.resetKoinComposeDefaults
import testing.signInMember

/**
 * J15, a booked class's workout (pending: BookingWorkoutActivity waits for WorkoutFragment (p07p) and the
 * listeners2.ClickDispatcher cluster (p02e); nothing in the app starts it yet, so it is started with its "booking"
 * argument): the class's workout shows, and replacing an exercise with the bank's pick (series.EditSeriesResultCallback)
 * shows the new one in its place.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BookingWorkoutActivityTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val backend = BackendStandIn()

    @Before
    fun setUp() {
        signInMember(backend.start())
        resetKoinComposeDefaults()
        backend.workouts.addBookingWorkout(5, "w1", WorkoutDataDto("Spinning plus", "After the class", null, false, listOf(
            WorkoutBlockDto(0, null, listOf(WorkoutBlockDetail("10", "Squat", series = listOf(WorkoutSerieDto("60", "10"))))))))
    }

    @After
    fun tearDown() {
        backend.stop()
        stopKoin()
    }

    private fun waitForText(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun theClassesWorkoutShowsAndAnExerciseIsReplaced() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), BookingWorkoutActivity::class.java)
            .putExtra("booking", AccessToWorkout(5, "w1"))
        val scenario = ActivityScenario.launch<BookingWorkoutActivity>(intent)
        waitForText("Squat")
        scenario.onActivity { activity ->
            ReplaceExerciseHandler(activity)(activity.viewModel.workoutItems.firstNotNullOf {
                it as? com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem })
            val bank = shadowOf(activity).nextStartedActivityForResult
            assertEquals(AddOrReplaceWorkoutExercisesActivity::class.java.name, bank.intent.component?.className)
            shadowOf(activity).receiveResult(bank.intent, Activity.RESULT_OK,
                Intent().putParcelableArrayListExtra("ADD_EXERCISES_KEY", arrayListOf(ExerciseBankItem(11, "Bench press"))))
        }
        waitForText("Bench press")
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Squat").fetchSemanticsNodes().isEmpty() }
    }
}
