/*
 * Tests FilterByWorkoutsActivity and how SelfAssignedWorkoutListActivity applies the filters it
 * hands back, with the list reached through home's self-assigned event. setUp seeds two templates,
 * of which only t2 ("Core") carries tag abs, plus that tag and a routine under the objective
 * "Strength". That lets a tag filter hide "Full body" and a workout-kind filter hide the routine.
 * The filter screen is launched from the intent the list's Filter records, and answers go back to
 * the list through receiveResult on that same intent. Checks read FiltersSelected from the result
 * under FILTER_SELECTED, the config under FILTER_CONFIG, or the filter view model's uiState.
 */
package com.zalnerix.workout.activities

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.filterToOne
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.test.core.app.ActivityScenario
import app.diary.viewmodel.TabDiaryViewModel
import app.home.HomeAction
import app.navigation2.NavigationActionHandler
import com.zalnerix.common.entities.api.training.workout.RoutineSession
import com.zalnerix.common.entities.api.workout.tags.TagItem
import com.zalnerix.common.entities.api.workout.WorkoutDataDto
import com.zalnerix.common.entities.uimodel.workout.FilterConfigData
import com.zalnerix.common.entities.uimodel.workout.FiltersSelected
import com.zalnerix.common.entities.uimodel.workout.WorkoutType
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendStandIn
import testing.resetKoinComposeDefaults
import testing.signInMember

/**
 * My workouts' filter: the self-assigned list's Filter opens FilterByWorkoutsActivity with the filters in
 * force; the tags come from the workout service, a tag picked takes the workouts' kind with it, and Confirm
 * hands the filters back, which narrow the list.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// a tall screen: the filter list draws every entry (a lazy list composes only the ones in view)
@Config(qualifiers = "w360dp-h1000dp")
class FilterByWorkoutsActivityTest {

    /**
     * The rule finds whichever activity is in front, the list or the filter screen.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val backend = BackendStandIn()

    @Before
    fun setUp() {
        signInMember(backend.start())
        resetKoinComposeDefaults()
        backend.workouts.addTemplate("t1", WorkoutDataDto("Full body", "Every muscle", null, false, emptyList()))
        backend.workouts.addTemplate("t2", WorkoutDataDto("Core", "Abs", null, false, emptyList()))
        backend.selfAssigned.tagTemplate("t2", "abs")
        backend.selfAssigned.addTag("abs", "Abdominals")
        // addObjective's return value is passed to addRoutine, so the routine "Five by five" sits
        // under the objective "Strength".
        backend.training.addRoutine(backend.training.addObjective(1, "Strength"), "Five by five", RoutineSession(7, "Strength", null, null, emptyList()))
    }

    @After
    fun tearDown() {
        backend.stop()
        stopKoin()
    }

    /**
     * Polls up to 10 000 ms for any node whose text matches exactly; a timeout fails the test.
     */
    private fun waitForText(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** The list as home's Training entry opens it, and the intent its Filter starts. */
    private fun filterOpenedFromTheList(): Pair<ActivityScenario<SelfAssignedWorkoutListActivity>, Intent> {
        var started: Intent? = null
        ActivityScenario.launch(HomeActivity::class.java).use { home ->
            shadowOf(Looper.getMainLooper()).idle()
            home.onActivity {
                // The handler is built from home and Koin's TabDiaryViewModel and sent the
                // self-assigned event; Robolectric records the list's start.
                NavigationActionHandler(it, GlobalContext.get().get<TabDiaryViewModel>())(HomeAction.SelfAssignedWorkoutListEvent)
                started = shadowOf(it).nextStartedActivity
            }
        }
        val list = ActivityScenario.launch<SelfAssignedWorkoutListActivity>(started!!)
        // Waiting for "Core" ensures the list has loaded before Filter is tapped.
        waitForText("Core")
        compose.onNodeWithText("Filter").performClick()
        var filter: Intent? = null
        // The filter's start is consumed here; the list scenario is returned still open, so tests
        // can feed it the filter's answer.
        list.onActivity { filter = shadowOf(it).nextStartedActivityForResult.intent }
        return list to filter!!
    }

    private fun confirmed(scenario: ActivityScenario<FilterByWorkoutsActivity>): FiltersSelected {
        // Confirm finishes the filter screen; scenario.result waits for that and must be
        // RESULT_OK.
        compose.onNodeWithText("Confirm").performClick()
        assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
        return scenario.result.resultData.getParcelableExtra("FILTER_SELECTED", FiltersSelected::class.java)!!
    }

    @Test
    fun aTagPickedOnTheFilterScreenNarrowsTheList() {
        val (list, intent) = filterOpenedFromTheList()
        val filter = ActivityScenario.launchActivityForResult<FilterByWorkoutsActivity>(intent)
        waitForText("Abdominals")
        compose.onNodeWithText("Abdominals").performClick()
        val selected = confirmed(filter)
        assertEquals(listOf("abs"), selected.tagsSelected.map { it.id })
        // Picking a tag also turns on the WORKOUT kind, though the kind was never tapped.
        assertEquals(listOf(WorkoutType.WORKOUT), selected.workoutType)

        // The answer goes to the list under the same intent it started, as the filter screen's own
        // result would.
        list.onActivity { shadowOf(it).receiveResult(intent, Activity.RESULT_OK, Intent().putExtra("FILTER_SELECTED", selected)) }
        // Only Core carries abs, so Full body disappears while Core stays.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Full body").fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("Core").assertExists()
    }

    @Test
    fun theWorkoutsKindTurnedOffTakesTheTagsWithIt() {
        val (_, intent) = filterOpenedFromTheList()
        val filter = ActivityScenario.launchActivityForResult<FilterByWorkoutsActivity>(intent)
        waitForText("Abdominals")
        compose.onNodeWithText("Abdominals").performClick()
        // the kind's row (the list behind has a "Workout" header too)
        compose.onAllNodesWithText("Workout").filterToOne(hasClickAction()).performClick()
        val selected = confirmed(filter)
        // Turning the kind off cleared the tag picked before it, leaving both lists empty.
        assertEquals(emptyList<Any>(), selected.tagsSelected)
        assertEquals(emptyList<Any>(), selected.workoutType)
    }

    @Test
    fun theObjectivesStayOnTheFilterOnceTheListIsNarrowedToWorkouts() {
        val (list, intent) = filterOpenedFromTheList()
        val workoutsOnly = FiltersSelected(workoutType = listOf(WorkoutType.WORKOUT))
        // The list is answered directly, without launching the filter screen.
        list.onActivity { shadowOf(it).receiveResult(intent, Activity.RESULT_OK, Intent().putExtra("FILTER_SELECTED", workoutsOnly)) }
        // Narrowing to workouts hides the routine from the list.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Five by five").fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("Filter").performClick()
        var again: Intent? = null
        list.onActivity { again = shadowOf(it).nextStartedActivityForResult.intent }
        // The second Filter start still sends the objective "Strength", along with exactly the
        // filters in force.
        val config = again!!.getParcelableExtra("FILTER_CONFIG", FilterConfigData::class.java)!!
        assertEquals(listOf("Strength"), config.objectiveRoutine.map { it.name })
        assertEquals(workoutsOnly, config.filterSelected)
    }

    @Test
    fun aTagTurnedOffAgainNoLongerNarrowsTheList() {
        val (list, intent) = filterOpenedFromTheList()
        // A filter with the abs tag already on, handed to the list before the filter screen is
        // reopened.
        val byTag = FiltersSelected(workoutType = listOf(WorkoutType.WORKOUT), tagsSelected = listOf(TagItem("abs", "Abdominals")))
        list.onActivity { shadowOf(it).receiveResult(intent, Activity.RESULT_OK, Intent().putExtra("FILTER_SELECTED", byTag)) }
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Full body").fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("Filter").performClick()
        var again: Intent? = null
        list.onActivity { again = shadowOf(it).nextStartedActivityForResult.intent }
        val filter = ActivityScenario.launchActivityForResult<FilterByWorkoutsActivity>(again!!)
        waitForText("Abdominals")
        // The reopened screen shows abs on, from the filters the list sent it.
        compose.onNodeWithText("Abdominals").assertIsOn().performClick()
        compose.onNodeWithText("Abdominals").assertIsOff()
        assertEquals(emptyList<Any>(), confirmed(filter).tagsSelected)
    }

    /** A tag turned on and off again leaves no tag in the filter the screen holds and draws from. */
    @Test
    fun aTagTurnedOnAndOffAgainLeavesNoTagInTheScreensFilter() {
        val (_, intent) = filterOpenedFromTheList()
        val filter = ActivityScenario.launchActivityForResult<FilterByWorkoutsActivity>(intent)
        waitForText("Abdominals")
        compose.onNodeWithText("Abdominals").performClick()
        compose.onNodeWithText("Abdominals").assertIsOn().performClick()
        compose.onNodeWithText("Abdominals").assertIsOff()
        // The screen's own held filter is read from the view model, not only the drawn switch.
        filter.onActivity { assertEquals(emptyList<Any>(), it.viewModel.uiState.value.fitnessGoals!!.filterSelected.tagsSelected) }
    }

    @Test
    fun aTagChosenInSeeAllsDialogIsSentBack() {
        // more tags than the section shows: the last one is only in the dialog
        (1..7).forEach { backend.selfAssigned.addTag("x$it", "Extra $it") }
        backend.selfAssigned.addTag("yoga", "Yoga")
        val (_, intent) = filterOpenedFromTheList()
        val filter = ActivityScenario.launchActivityForResult<FilterByWorkoutsActivity>(intent)
        waitForText("See all")
        // Yoga is not drawn anywhere before See all is opened.
        compose.onAllNodesWithText("Yoga").assertCountEquals(0)
        compose.onNodeWithText("See all").performClick()
        compose.onNode(hasText("Yoga") and hasAnyAncestor(isDialog())).performClick()
        compose.onNode(hasText("Confirm") and hasAnyAncestor(isDialog())).performClick()
        // The dialog's Confirm closes it, leaving no dialog behind.
        compose.onAllNodes(isDialog()).assertCountEquals(0)
        val selected = confirmed(filter)
        assertEquals(listOf("yoga"), selected.tagsSelected.map { it.id })
        // As with a tag picked in the section, the WORKOUT kind comes along with it.
        assertEquals(listOf(WorkoutType.WORKOUT), selected.workoutType)
    }
}
