/*
 * Checks the reorder screens for a whole workout and for one super-series, reaching each through
 * SeeWorkoutActivity's own menus so that the intent under test is the one the app builds. Setup
 * signs a member in, resets Koin and Compose defaults, and seeds workout "w1" with two
 * single-exercise blocks and a two-exercise block named "Core". Each test launches the captured
 * intent with ActivityScenario and moves a row by calling the ItemTouchHelper callback's onMove
 * directly. It then presses Confirm and reads the parcelable the screen returns.
 */
package com.zalnerix.workout.activities

import android.app.Activity
import android.view.View
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.filterToOne
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.performClick
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.workout.WorkoutBlockDetail
import com.zalnerix.common.entities.api.workout.WorkoutBlockDto
import com.zalnerix.common.entities.api.workout.WorkoutDataDto
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendStandIn
import testing.resetKoinComposeDefaults
import testing.signInMember

/**
 * Reorder: the workout's reorder screen (Options > Reorder) and a super-series' (its menu > Reorder),
 * opened from SeeWorkoutActivity as the app opens them; a row dragged, Confirm returns the new order.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReorderableWorkoutActivityTest {

    /**
     * An empty rule owns no activity, so it reads the Compose content of whichever activity
     * ActivityScenario has on screen.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val backend = BackendStandIn()
    /**
     * The member id returned by signInMember, which is the key the seeded workouts are stored
     * under.
     */
    private var idMember = 0

    @Before
    fun setUp() {
        idMember = signInMember(backend.start())
        resetKoinComposeDefaults()
        // Only "Core" has a name and two details, which makes it the super-series row; the result
        // check compares each block's first detail name.
        backend.workouts.addWorkout(idMember, "w1", WorkoutDataDto("Legs day", null, null, false, listOf(
            WorkoutBlockDto(0, null, listOf(WorkoutBlockDetail("10", "Squat"))),
            WorkoutBlockDto(1, null, listOf(WorkoutBlockDetail("11", "Lunge"))),
            WorkoutBlockDto(2, "Core", listOf(WorkoutBlockDetail("12", "Plank"), WorkoutBlockDetail("13", "Crunch"))),
        )))
    }

    @After
    fun tearDown() {
        backend.stop()
        // stopKoin clears the global Koin context so the next test's setup starts without one.
        stopKoin()
    }

    /** A drag of the row at adapter position [from] onto [to], through the screen's ItemTouchHelper callback. */
    private fun drag(activity: Activity, from: Int, to: Int) {
        // Both reorder screens use this recycler id, so one helper serves both tests.
        val recycler = activity.findViewById<RecyclerView>(R.id.recycler_superserie_items)!!
        // A measure and layout pass at a phone-sized 1080x1920 binds the rows' view holders;
        // without it findViewHolderForAdapterPosition can return null and the !! below throws.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 1920)
        // ItemTouchHelper attaches itself as an item decoration, so it is found there; single()
        // fails unless exactly one is attached.
        val helper = (0 until recycler.itemDecorationCount).map { recycler.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()
        // ItemTouchHelper has no getter for its callback, so the private field is read by
        // reflection.
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        callback.onMove(recycler, recycler.findViewHolderForAdapterPosition(from)!!, recycler.findViewHolderForAdapterPosition(to)!!)
    }

    /** The intent SeeWorkout's Options > Reorder starts. */
    private fun reorderStartedFromTheWorkoutsOptions() = compose.startedFromSeeWorkout("w1", "Squat") {
        // The menu entries appear after the Options sheet opens, hence the wait before clicking
        // Reorder.
        compose.onNodeWithText("Options").performClick()
        compose.waitForText("Reorder")
        compose.onNodeWithText("Reorder").performClick()
    }

    @Test
    fun theWorkoutsEntriesComeBackInTheDraggedOrder() {
        val intent = reorderStartedFromTheWorkoutsOptions()
        assertEquals(ReorderableWorkoutActivity::class.java.name, intent.component?.className)

        // Launched for a result so that scenario.result holds the code and data once Confirm
        // finishes the screen.
        val scenario = ActivityScenario.launchActivityForResult<ReorderableWorkoutActivity>(intent)
        compose.waitForText("Lunge")
        // nothing moved yet: Confirm waits
        compose.onNodeWithText("Confirm").assertIsNotEnabled()
        // Moving position 2 onto 1 turns Squat, Lunge into Lunge, Squat, so position 1 holds Squat
        // and position 2 holds Lunge.
        scenario.onActivity { drag(it, 2, 1) }
        compose.onNodeWithText("Confirm").performClick()

        assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
        val back = scenario.result.resultData.getParcelableExtra<WorkoutDataDto>("WORKOUT_SCREEN")!!
        // Only first details are compared, so the Core block is identified by Plank.
        assertEquals(listOf("Lunge", "Squat", "Plank"), back.blocks.map { it.details.first().name })
    }

    @Test
    fun theRowsAreTintedInTheCentresPrimaryColour() {
        val intent = reorderStartedFromTheWorkoutsOptions()
        val scenario = ActivityScenario.launch<ReorderableWorkoutActivity>(intent)
        compose.waitForText("Lunge")
        var primary = 0
        // The primary colour comes from the view model's settings and is read on the main thread
        // inside onActivity.
        scenario.onActivity { primary = it.viewModel.settingsRepository.colors.getPrimary() }
        // the super-series' row is banded in the row colour the screen hands the list
        // (the workout screen below also holds "Core", on the whole window; the reorder row is the shorter root)
        val roots = compose.onAllNodes(isRoot() and hasAnyDescendant(hasText("Core")))
        // minByOrNull keeps the root with the smallest window height; the !! fails the test if no
        // root holds "Core".
        val rowIndex = roots.fetchSemanticsNodes().withIndex().minByOrNull { it.value.boundsInWindow.height }!!.index
        val row = roots[rowIndex]
        // captureToImage renders here because the class runs in Robolectric's native graphics
        // mode.
        val pixels = row.captureToImage().toPixelMap()
        // the band: 6dp wide at the card's start (the row's 16dp padding)
        var tinted = 0
        // This counts pixels in columns 16 to 21 over the full height whose ARGB equals the
        // primary colour exactly; six columns need a band about 17 pixels tall to pass 100.
        for (x in 16 until 22) for (y in 0 until pixels.height) if (pixels[x, y].toArgb() == primary) tinted++
        assertTrue("band pixels in the primary colour: $tinted", tinted > 100)
    }

    @Test
    fun aSuperSeriesExercisesComeBackInTheDraggedOrder() {
        val intent = compose.startedFromSeeWorkout("w1", "Squat") {
            // The only clickable child of the "Core" row is its menu; filterToOne fails if none or
            // several match.
            compose.onNodeWithText("Core").onChildren().filterToOne(hasClickAction()).performClick()
            compose.waitForText("Reorder")
            compose.onNodeWithText("Reorder").performClick()
        }
        assertEquals(ReorderableSuperSerieActivity::class.java.name, intent.component?.className)

        val scenario = ActivityScenario.launchActivityForResult<ReorderableSuperSerieActivity>(intent)
        compose.waitForText("Crunch")
        // Moving 2 onto 1 yields Crunch, Plank, so position 1 held Plank and position 2 held
        // Crunch.
        scenario.onActivity { drag(it, 2, 1) }
        compose.onNodeWithText("Confirm").performClick()

        assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
        val back = scenario.result.resultData.getParcelableExtra<WorkoutSuperSerieItem>("SUPER_SERIE_ORDERED")!!
        assertEquals(listOf("Crunch", "Plank"), back.exercises.map { it.title })
    }
}
