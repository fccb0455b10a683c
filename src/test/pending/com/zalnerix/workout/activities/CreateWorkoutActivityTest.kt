package com.zalnerix.workout.activities

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import app.diary.viewmodel.TabDiaryViewModel
import app.home.HomeAction
import app.navigation2.NavigationActionHandler
import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem
import com.zalnerix.home.HomeActivity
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
 * J16, creating a workout (pending: CreateWorkoutActivity waits for WorkoutFragment (p07p) and the listeners2.ClickDispatcher
 * cluster (p02e)): opened from home's create entry, the exercise bank's picks reach the new workout through
 * CreateWorkoutResultCallback 0; a cancelled bank adds nothing.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CreateWorkoutActivityTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val backend = BackendStandIn()

    @Before
    fun setUp() {
        signInMember(backend.start())
        resetKoinComposeDefaults()
    }

    @After
    fun tearDown() {
        backend.stop()
        stopKoin()
    }

    /** The create screen as home opens it (HomeAction.CreateWorkoutEvent). */
    private fun openedFromHome(): ActivityScenario<CreateWorkoutActivity> {
        var started: Intent? = null
        ActivityScenario.launch(HomeActivity::class.java).use { home ->
            shadowOf(Looper.getMainLooper()).idle()
            home.onActivity {
                NavigationActionHandler(it, GlobalContext.get().get<TabDiaryViewModel>())(HomeAction.CreateWorkoutEvent)
                started = shadowOf(it).nextStartedActivity
            }
        }
        assertEquals(CreateWorkoutActivity::class.java.name, started!!.component?.className)
        return ActivityScenario.launch(started!!)
    }

    private fun bankAnswers(scenario: ActivityScenario<CreateWorkoutActivity>, resultCode: Int, vararg picks: ExerciseBankItem) =
        scenario.onActivity { activity ->
            // the add button's handler: no exercise to replace
            CreateWorkoutReplaceExerciseHandler(activity)(null)
            val bank = shadowOf(activity).nextStartedActivityForResult
            assertEquals(AddOrReplaceWorkoutExercisesActivity::class.java.name, bank.intent.component?.className)
            shadowOf(activity).receiveResult(bank.intent, resultCode,
                Intent().putParcelableArrayListExtra("ADD_EXERCISES_KEY", arrayListOf(*picks)))
        }

    @Test
    fun theBanksPicksJoinTheNewWorkout() {
        val scenario = openedFromHome()
        bankAnswers(scenario, Activity.RESULT_OK, ExerciseBankItem(10, "Squat"), ExerciseBankItem(11, "Bench press"))
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Bench press").fetchSemanticsNodes().isNotEmpty() }
        assertTrue(compose.onAllNodesWithText("Squat").fetchSemanticsNodes().isNotEmpty())
    }

    @Test
    fun aCancelledBankAddsNothing() {
        val scenario = openedFromHome()
        bankAnswers(scenario, Activity.RESULT_CANCELED, ExerciseBankItem(10, "Squat"))
        shadowOf(Looper.getMainLooper()).idle()
        scenario.onActivity { assertEquals(0, it.viewModel.workoutItems.size) }
    }
}
