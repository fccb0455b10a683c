package com.zalnerix.workout.activities

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import app.diary.viewmodel.TabDiaryViewModel
import app.home.HomeAction
import app.navigation2.NavigationActionHandler
import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem
import com.zalnerix.home.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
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
 * J16, the workout editor: home's "new workout" (HomeAction.CreateWorkoutEvent) opens CreateWorkoutActivity; the
 * exercise bank's answer adds its exercises (CreateWorkoutResultCallback 0) and Finish session saves the workout as
 * the member's own, which my workouts then lists; the save screen is opened with the saved id.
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

    private fun waitForText(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** The editor as home's "new workout" entry starts it. */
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
        return ActivityScenario.launch<CreateWorkoutActivity>(started!!).also { waitForText("Finish session") }
    }

    /** The exercise bank answers the editor's add with [exercises]. */
    private fun addFromTheBank(scenario: ActivityScenario<CreateWorkoutActivity>, vararg exercises: ExerciseBankItem) {
        scenario.onActivity { activity ->
            activity.exerciseAddLauncher.launch(Intent(activity, AddOrReplaceWorkoutExercisesActivity::class.java))
            val bank = shadowOf(activity).nextStartedActivityForResult
            assertEquals(AddOrReplaceWorkoutExercisesActivity::class.java.name, bank.intent.component?.className)
            shadowOf(activity).receiveResult(bank.intent, Activity.RESULT_OK,
                Intent().putParcelableArrayListExtra("ADD_EXERCISES_KEY", arrayListOf(*exercises)))
        }
    }

    @Test
    fun aWorkoutBuiltFromHomesEntryIsSavedAndShowsInMyWorkouts() {
        val scenario = openedFromHome()
        addFromTheBank(scenario, ExerciseBankItem(10, "Squat"), ExerciseBankItem(11, "Lunge"))
        waitForText("Lunge")

        compose.onNodeWithText("Finish session").performClick()
        compose.waitUntil(10_000) { backend.workouts.templates().isNotEmpty() }
        val (id, template) = backend.workouts.templates().entries.single()
        assertEquals(listOf("10", "11"), template.blocks.flatMap { block -> block.details.map { it.idExercise } })
        scenario.onActivity { activity ->
            val save = shadowOf(activity).nextStartedActivityForResult
            assertEquals(SaveWorkoutSessionActivity::class.java.name, save.intent.component?.className)
            assertEquals(id, save.intent.getStringExtra("workoutId"))
        }

        // my workouts lists it
        ActivityScenario.launch(SelfAssignedWorkoutListActivity::class.java).use {
            waitForText(template.name)
        }
    }
}
