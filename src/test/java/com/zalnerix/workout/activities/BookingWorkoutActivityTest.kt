/*
 * Checks BookingWorkoutActivity against a backend holding one booking workout under 77 and
 * "class-w", with a single Bike exercise. Both tests build the launch Intent from
 * ActionToNavToBookingWorkout's arguments bundle, so the extras match that navigation action. The
 * first test confirms Finalize in its dialog, polls the backend until the member has a workout,
 * then polls until the activity is finishing. The second stores the centre's colour before launch
 * and scans every pixel of the dialog's buttons for it.
 */
package com.zalnerix.workout.activities

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.elbemex.ActionToNavToBookingWorkout
import app.repository.SettingsRepository
import com.zalnerix.common.entities.api.workout.WorkoutBlockDetail
import com.zalnerix.common.entities.api.workout.WorkoutBlockDto
import com.zalnerix.common.entities.api.workout.WorkoutDataDto
import com.zalnerix.common.entities.api.workout.WorkoutSerieDto
import com.zalnerix.common.entities.uimodel.elbemex.AccessToWorkout
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendStandIn
import testing.resetKoinComposeDefaults
import testing.signInMember

/**
 * The booked class's workout: BookingWorkoutActivity opened with what ElbeMex's
 * action_to_nav_to_booking_workout carries (the booking's AccessToWorkout with the member's login) shows the class's
 * workout; Finalize, once confirmed, sends it as the member's workout and closes the screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BookingWorkoutActivityTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val backend = BackendStandIn()
    /**
     * The signed-in member's id, set in setUp and written into AccessToWorkout as a string.
     */
    private var member = 0

    @Before
    fun setUp() {
        member = signInMember(backend.start())
        resetKoinComposeDefaults()
        // The booking id 77 and key "class-w" are repeated in each test's AccessToWorkout; waiting
        // for "Bike" shows the screen loaded this workout.
        backend.workouts.addBookingWorkout(77, "class-w", WorkoutDataDto(name = "Spinning", blocks = listOf(
            WorkoutBlockDto(0, null, listOf(WorkoutBlockDetail(idExercise = "10", name = "Bike", series = listOf(WorkoutSerieDto("20", "12", 60))))))))
    }

    @After
    fun tearDown() {
        backend.stop()
        stopKoin()
    }

    private fun waitForText(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun theBookedWorkoutOpensWithTheLoginAndIsFinished() {
        val action = ActionToNavToBookingWorkout(AccessToWorkout(77, "class-w", member.toString(), 1, 1))
        // putExtras copies the action's argument bundle into the Intent, so the activity reads the
        // same keys it gets from that navigation action.
        val intent = Intent(ApplicationProvider.getApplicationContext(), BookingWorkoutActivity::class.java).putExtras(action.arguments)
        var screen: BookingWorkoutActivity? = null
        // Keeps the activity so the end of the test can check isFinishing; the scenario is left
        // open.
        ActivityScenario.launch<BookingWorkoutActivity>(intent).onActivity { screen = it }
        waitForText("Bike")

        compose.onNodeWithText("Finalize").performClick()
        // "Finalize" opens a dialog, and its upper-case "FINALIZE" confirms. Text matching is
        // case-sensitive, so the two are different nodes.
        compose.onNodeWithText("FINALIZE").performClick()
        // The send completes asynchronously, so the test polls the backend's record rather than
        // the UI.
        compose.waitUntil(10_000) { backend.workouts.workoutsOf(member).isNotEmpty() }
        assertEquals(listOf("Spinning"), backend.workouts.workoutsOf(member).map { it.name })
        // Idling the looper on each poll lets the pending work run; isFinishing becomes true once
        // the activity has called finish.
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); screen!!.isFinishing }
    }

    @Test
    fun theFinalizeDialogsButtonsAreDrawnInTheCentresColour() {
        backend.setAppearance("#FF2E7D32", null)
        // runBlocking makes the fetch complete before launch, so the dialog is built with the
        // stored colour.
        assertTrue(runBlocking { GlobalContext.get().get<SettingsRepository>().customAppRepository.updateCustomAppData() })
        val action = ActionToNavToBookingWorkout(AccessToWorkout(77, "class-w", member.toString(), 1, 1))
        ActivityScenario.launch<BookingWorkoutActivity>(
            Intent(ApplicationProvider.getApplicationContext(), BookingWorkoutActivity::class.java).putExtras(action.arguments))
        waitForText("Bike")

        compose.onNodeWithText("Finalize").performClick()
        for (text in listOf("FINALIZE", "CANCEL")) {
            val pixels = compose.onNodeWithText(text).captureToImage().toPixelMap()
            // Collects every pixel of the button as an ARGB int, so the colour passes whether it
            // is in the fill, the label or the border.
            val drawn = (0 until pixels.width).flatMap { x -> (0 until pixels.height).map { y -> pixels[x, y].toArgb() } }
            // 0xFF2E7D32 is larger than Int.MAX_VALUE, so Kotlin types it as Long; toInt() keeps
            // the low 32 bits, which gives the same negative Int that toArgb returns. The text is
            // the failure message.
            assertTrue(text, 0xFF2E7D32.toInt() in drawn)
        }
    }
}
