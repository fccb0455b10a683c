/*
 * Walks the flow across three activities, launching each one from the Intent the previous one
 * recorded in Robolectric rather than letting them chain on their own. setUp seeds one workout
 * with two type-5 exercises, and a bank with two type-5 items and one type-6 item, so the type
 * filter can be seen. The test captures the bank request, runs it for a result, hands that result
 * back to SeeWorkoutActivity with receiveResult, and then reads the workout's view model state.
 */
package com.zalnerix.workout.activities

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.filterToOne
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import app.diary.viewmodel.TabDiaryViewModel
import app.home.HomeAction
import app.navigation2.NavigationActionHandler
import com.zalnerix.common.entities.api.workout.WorkoutBlockDetail
import com.zalnerix.common.entities.api.workout.WorkoutBlockDto
import com.zalnerix.common.entities.api.workout.WorkoutDataDto
import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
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
 * Replacing an exercise of a workout from the exercise bank: SeeWorkoutActivity (opened from home)
 * opens AddOrReplaceWorkoutExercisesActivity from the exercise's Replace option with the exercise's type;
 * the bank (from the stand-in) lists that type's exercises, one is chosen and confirmed, and the workout
 * shows it in the replaced exercise's place.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AddOrReplaceWorkoutExercisesActivityTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * JUnit makes a new instance for each test, so each test gets its own backend: started in
     * setUp, stopped in tearDown.
     */
    private val backend = BackendStandIn()

    @Before
    fun setUp() {
        // signInMember returns the member id, which owns the seeded workout.
        val idMember = signInMember(backend.start())
        resetKoinComposeDefaults()
        // Blocks 0 and 1 put Squat first and Lunge second. The final assertion expects that order
        // with Squat swapped out.
        backend.workouts.addWorkout(idMember, "w1", WorkoutDataDto("Legs day", "Lower body", null, false, listOf(
            WorkoutBlockDto(0, null, listOf(WorkoutBlockDetail("10", "Squat", idTypeWorkout = 5))),
            WorkoutBlockDto(1, null, listOf(WorkoutBlockDetail("11", "Lunge", idTypeWorkout = 5))),
        )))
        // Items 20 and 21 share type 5 with the workout's exercises; item 22 has type 6 and must
        // not appear in the bank.
        backend.workouts.addBankExercise(ExerciseBankItem(20, "Press de banca", idTypeObjetive = 5))
        backend.workouts.addBankExercise(ExerciseBankItem(21, "Sentadilla búlgara", idTypeObjetive = 5))
        backend.workouts.addBankExercise(ExerciseBankItem(22, "Carrera en cinta", idTypeObjetive = 6))
    }

    @After
    fun tearDown() {
        backend.stop()
        stopKoin()
    }

    private fun waitForText(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun anExerciseIsReplacedByOneChosenFromTheBank() {
        var seeWorkout: Intent? = null
        ActivityScenario.launch(HomeActivity::class.java).use { home ->
            shadowOf(Looper.getMainLooper()).idle()
            home.onActivity {
                // Invokes the navigation handler directly with a search event for "w1". The
                // SeeWorkoutActivity Intent it starts is taken from the shadow instead of being
                // followed.
                NavigationActionHandler(it, GlobalContext.get().get<TabDiaryViewModel>())(HomeAction.SearchQueryEvent("w1"))
                seeWorkout = shadowOf(it).nextStartedActivity
            }
        }
        // Not closed with use, because this activity must still exist later to receive the bank's
        // result.
        val workout = ActivityScenario.launch<SeeWorkoutActivity>(seeWorkout!!)
        waitForText("Squat")
        // The clickable child of Squat's node opens its options.
        compose.onNodeWithText("Squat").onChildren().filterToOne(hasClickAction()).performClick()
        waitForText("Replace")
        compose.onNodeWithText("Replace").performClick()

        var bankRequest: Intent? = null
        // Replace starts the bank for a result, so the request is read from
        // nextStartedActivityForResult. Its intent is reused both to launch the bank and as the
        // key for receiveResult.
        workout.onActivity { bankRequest = shadowOf(it).nextStartedActivityForResult.intent }
        assertEquals(AddOrReplaceWorkoutExercisesActivity::class.java.name, bankRequest!!.component?.className)
        // 5 is Squat's idTypeWorkout. With 0 as the default, a missing extra fails the assertion.
        assertEquals(5, bankRequest!!.getIntExtra("REPLACE_EXERCISE_WITH_TYPE", 0))

        val bank = ActivityScenario.launchActivityForResult<AddOrReplaceWorkoutExercisesActivity>(bankRequest)
        waitForText("Sentadilla búlgara")
        // the replaced exercise's type only: no cardio
        assertEquals(0, compose.onAllNodesWithText("Carrera en cinta").fetchSemanticsNodes().size)
        // Takes the second toggleable node of the filtered bank list. The final assertion expects
        // it to be Sentadilla búlgara.
        compose.onAllNodes(isToggleable())[1].performClick()
        // the bank's confirm button (the workout screen's Replace option is still composed behind it)
        compose.onNode(hasText("Replace") and hasClickAction() and hasAnyAncestor(hasAnyDescendant(hasText("Press de banca")))).performClick()
        // bank.result throws until the activity has finished with a result, so runCatching turns
        // it into a poll.
        compose.waitUntil(10_000) { runCatching { bank.result }.isSuccess }
        assertEquals(Activity.RESULT_OK, bank.result.resultCode)

        // The two scenarios were launched separately, so the result is delivered by hand with the
        // request intent it was started for.
        workout.onActivity { shadowOf(it).receiveResult(bankRequest, Activity.RESULT_OK, bank.result.resultData) }
        // the bank's own list still shows the name, so wait on the workout's state
        var titles: List<String?> = emptyList()
        // Reads the view model inside onActivity on each poll, and stops as soon as the first
        // title is no longer Squat.
        compose.waitUntil(10_000) {
            workout.onActivity { activity ->
                titles = activity.viewModel.uiStateFlow.value.workoutItems.filterIsInstance<WorkoutExerciseItem>().map { it.title }
            }
            titles.firstOrNull() != "Squat"
        }
        // Only WorkoutExerciseItem entries are compared, so other kinds of entries in workoutItems
        // don't affect the check.
        assertEquals(listOf("Sentadilla búlgara", "Lunge"), titles)
    }
}
