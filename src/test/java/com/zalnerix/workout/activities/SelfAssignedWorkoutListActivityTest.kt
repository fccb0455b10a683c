package com.zalnerix.workout.activities

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.filter
import androidx.compose.ui.test.filterToOne
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onParent
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.graphics.toArgb
import androidx.test.core.app.ActivityScenario
import app.diary.viewmodel.TabDiaryViewModel
import app.home.HomeAction
import app.navigation2.NavigationActionHandler
import com.zalnerix.common.entities.api.training.workout.RoutineSession
import com.zalnerix.common.entities.api.obsalin.AssignRoutine
import com.zalnerix.common.entities.api.workout.WorkoutBlockDetail
import com.zalnerix.common.entities.api.workout.WorkoutBlockDto
import com.zalnerix.common.entities.api.workout.WorkoutDataDto
import com.zalnerix.common.entities.api.workout.WorkoutSerieDto
import com.zalnerix.common.entities.uimodel.workout.FilterConfigData
import com.zalnerix.common.entities.uimodel.workout.FiltersSelected
import com.zalnerix.common.entities.uimodel.workout.WorkoutType
import com.zalnerix.home.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
import kotlinx.coroutines.runBlocking
import app.repository.SettingsRepository

/**
 * My workouts: SelfAssignedWorkoutListActivity started the way home starts it (by class name) shows the
 * templates and routines the stand-in holds; the filter screen's answer narrows the list. A template opens its
 * preview (the template's exercises, its favourite mark) and Assign workout gives the member a workout of it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SelfAssignedWorkoutListActivityTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val backend = BackendStandIn()
    private var idMember = 0

    @Before
    fun setUp() {
        idMember = signInMember(backend.start())
        resetKoinComposeDefaults()
        backend.workouts.addTemplate("t1", WorkoutDataDto("Full body", "Every muscle", null, false, listOf(
            WorkoutBlockDto(0, null, listOf(WorkoutBlockDetail("10", "Squat", series = listOf(WorkoutSerieDto("60", "10"))))))))
        backend.training.addRoutine(backend.training.addObjective(1, "Strength"), "Five by five", RoutineSession(7, "Strength", null, null, emptyList()))
    }

    @After
    fun tearDown() {
        backend.stop()
        stopKoin()
    }

    private fun waitForText(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** The list as home's Training entry opens it (HomeAction.SelfAssignedWorkoutListEvent). */
    private fun openedFromHome(): ActivityScenario<SelfAssignedWorkoutListActivity> {
        var started: Intent? = null
        ActivityScenario.launch(HomeActivity::class.java).use { home ->
            shadowOf(Looper.getMainLooper()).idle()
            home.onActivity {
                NavigationActionHandler(it, GlobalContext.get().get<TabDiaryViewModel>())(HomeAction.SelfAssignedWorkoutListEvent)
                started = shadowOf(it).nextStartedActivity
            }
        }
        assertEquals(SelfAssignedWorkoutListActivity::class.java.name, started!!.component?.className)
        return ActivityScenario.launch<SelfAssignedWorkoutListActivity>(started!!).also { waitForText("Five by five") }
    }

    /** The preview of the "Full body" template, then its Squat's read-only detail (Show details). */
    private fun openTemplatesExercise() {
        compose.onNodeWithText("Full body").performClick()
        waitForText("Squat")
        compose.onNodeWithText("Squat").onChildren().filterToOne(hasClickAction()).performClick()
        waitForText("Show details")
        compose.onNodeWithText("Show details").performClick()
    }

    @Test
    fun theListOpensFromHomeAndTheFilterAnswerNarrowsIt() {
        val scenario = openedFromHome()
        compose.onNodeWithText("Full body").assertExists()

        compose.onNodeWithText("Filter").performClick()
        scenario.onActivity { activity ->
            val filter = shadowOf(activity).nextStartedActivityForResult
            assertEquals("com.zalnerix.workout.activities.FilterByWorkoutsActivity", filter.intent.component?.className)
            val config = filter.intent.getParcelableExtra("FILTER_CONFIG", FilterConfigData::class.java)!!
            assertEquals(listOf("Strength"), config.objectiveRoutine.map { it.name })
            // the filter screen answers: routines only
            shadowOf(activity).receiveResult(filter.intent, Activity.RESULT_OK,
                Intent().putExtra("FILTER_SELECTED", FiltersSelected(workoutType = listOf(WorkoutType.ROUTINES))))
        }
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Full body").fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("Five by five").assertExists()
    }

    @Test
    fun aTemplateIsPreviewedMarkedFavouriteAndAssigned() {
        // the member follows a routine: assigning asks first
        backend.training.assigned[idMember] = AssignRoutine(idMember, 1, 7)
        val scenario = openedFromHome()
        compose.onNodeWithText("Full body").performClick()
        waitForText("Squat")
        compose.onNodeWithText("Every muscle").assertExists()

        // the heart: the header's icon button, after the toolbar's back (the enabled buttons with no text or description)
        compose.onAllNodes(hasClickAction() and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text) and
            SemanticsMatcher.keyNotDefined(SemanticsProperties.ContentDescription) and
            SemanticsMatcher.keyNotDefined(SemanticsProperties.Disabled))[1].performClick()
        compose.waitUntil(10_000) { backend.workouts.templates()["t1"]!!.isFavorite }

        compose.onNodeWithText("Assign workout").performClick()
        // the dialog's header is a view (HeaderDoubleText): its body text is looked for
        waitForText("Assigning this one replaces your current workout. Continue?")
        compose.onNodeWithText("Yes").performClick()
        waitForText("The workout is now in your workouts.")
        assertNotNull(backend.workouts.workout(idMember, "assigned-1"))
        compose.onNodeWithText("Understood").performClick()
        scenario.onActivity { activity ->
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(SeeWorkoutActivity::class.java.name, started.component?.className)
            assertEquals("assigned-1", started.getStringExtra("workoutId"))
        }
    }

    @Test
    fun aTemplatesExerciseAssignsTheWorkoutOnceTheMemberConfirms() {
        // the member follows a routine: assigning from the exercise asks first
        backend.training.assigned[idMember] = AssignRoutine(idMember, 1, 7)
        val scenario = openedFromHome()
        openTemplatesExercise()
        waitForText("Series 1")
        compose.onNodeWithText("Assign workout").performClick()
        waitForText("Assigning this one replaces your current workout. Continue?")
        compose.onNodeWithText("Yes").performClick()
        waitForText("The workout is now in your workouts.")
        assertNotNull(backend.workouts.workout(idMember, "assigned-1"))
        compose.onNodeWithText("Understood").performClick()
        scenario.onActivity { activity ->
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(SeeWorkoutActivity::class.java.name, started.component?.className)
            assertEquals("assigned-1", started.getStringExtra("workoutId"))
        }
    }

    /** The colour drawn inside the Assign workout button (left of its text), as ARGB. */
    private fun assignButtonColour(): Int {
        val pixels = compose.onNodeWithText("Assign workout").captureToImage().toPixelMap()
        return pixels[pixels.width / 20, pixels.height / 2].toArgb()
    }

    /** The centre's colour, which [giveTheCentreItsColour] gives. */
    private fun centresColour(): Int = 0xFF2E7D32.toInt()

    /** The centre's colour in the stand-in's custom app, fetched by the app as the home's refresh fetches it. */
    private fun giveTheCentreItsColour() {
        backend.setAppearance("#FF2E7D32", null)
        assertTrue(runBlocking { GlobalContext.get().get<SettingsRepository>().customAppRepository.updateCustomAppData() })
    }

    @Test
    fun aTemplatesPreviewDrawsItsAssignButtonInTheCentresColour() {
        giveTheCentreItsColour()
        openedFromHome()
        compose.onNodeWithText("Full body").performClick()
        waitForText("Assign workout")
        assertEquals(Integer.toHexString(centresColour()), Integer.toHexString(assignButtonColour()))
    }

    /** The read-only exercise detail draws its Assign button, rest time, chosen tab and history button in the centre's colour. */
    @Test
    fun aTemplatesExerciseDrawsItsControlsInTheCentresColour() {
        giveTheCentreItsColour()
        openedFromHome()
        openTemplatesExercise()
        waitForText("Series 1")
        assertEquals(Integer.toHexString(centresColour()), Integer.toHexString(assignButtonColour()))
        // the chosen tab (Work): its text in the centre's colour
        assertTrue(holdsCentresColour(compose.onNodeWithText("Work")))
        // the toolbar's history button (after the back arrow): its icon in the centre's colour
        assertTrue(holdsCentresColour(compose.onNodeWithText("Requested reward").onParent().onChildren().filter(hasClickAction()).onLast()))
        // the footer's row: the label, then the rest time (0:00) in the centre's colour
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Rest time", substring = true))
        assertTrue(holdsCentresColour(compose.onNodeWithText("0:00", substring = true)))
    }

    /** Whether some pixel of [node] is drawn in the centre's colour. */
    private fun holdsCentresColour(node: SemanticsNodeInteraction): Boolean {
        val pixels = node.captureToImage().toPixelMap()
        val centres = centresColour()
        return (0 until pixels.width).any { x -> (0 until pixels.height).any { y -> pixels[x, y].toArgb() == centres } }
    }
}
