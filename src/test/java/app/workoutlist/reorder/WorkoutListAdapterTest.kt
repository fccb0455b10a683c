/*
 * Builds WorkoutListAdapter from a header text, the items, settings, an int and a callback, and
 * checks its counts and view types directly. It then hosts the adapter in a RecyclerView set as
 * the activity's content. The compose rule's text finders read the rows afterwards, which works
 * only because the header and rows draw through Compose.
 */
package app.workoutlist.reorder

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutBlockItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import testing.RegisterComponentActivity

/** The workout's reorder list: a header, then one row per item in the workout's order. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WorkoutListAdapterTest {
    @After fun stopAppKoin() = stopKoin()

    @get:Rule(order = 0)
    val componentActivity = RegisterComponentActivity()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    private val settings = RegionalConfigurationDataSettings("cm", "kg", "m", "dd/MM/yyyy", 2)

    /**
     * Views are touched on the UI thread, and waitForIdle lets layout and binding finish before
     * any row is looked up.
     */
    private fun show(adapter: WorkoutListAdapter) {
        compose.runOnUiThread {
            compose.activity.setContentView(RecyclerView(compose.activity).apply {
                layoutManager = LinearLayoutManager(compose.activity)
                this.adapter = adapter
            })
        }
        compose.waitForIdle()
    }

    @Test
    fun headerComesFirstThenEachItemInOrderWithItsSeriesLine() {
        val squat = WorkoutExerciseItem(
            id = 1, title = "Squat", imageThumbnail = "file:///none.jpg",
            series = ArrayList(List(3) { WorkoutSeries(it + 1, "10", intensityValue = "50") })
        )
        val superSerie = WorkoutSuperSerieItem(
            id = 2, name = "Legs", numberOfSeries = 4, restTime = 90,
            exercises = listOf(WorkoutExerciseItem(id = 3, title = "Lunge"), WorkoutExerciseItem(id = 4, title = "Jump"))
        )
        val items = listOf(WorkoutBlockItem(id = 5, name = "Warm-up"), squat, superSerie)
        val adapter = WorkoutListAdapter("Hold and drag to move", items, settings, 0) {}

        // One header plus three items gives 4 positions.
        assertEquals(4, adapter.itemCount)
        // View type 0 marks the header and 1 marks every item, whether it is a block, an exercise
        // or a super-series.
        assertEquals(listOf(0, 1, 1, 1), (0..3).map { adapter.getItemViewType(it) })

        show(adapter)

        compose.onNodeWithText("Reorder").assertExists()
        compose.onNodeWithText("Hold and drag to move").assertExists()
        compose.onNodeWithText("Warm-up").assertExists()
        compose.onNodeWithText("Squat").assertExists()
        // Three series of "10" at intensity "50" read as the count, then the reps and the
        // kilograms they all share.
        compose.onNodeWithText("3 series · 10 reps · 50 kg").assertExists()
        compose.onNodeWithText("Legs").assertExists()
        // numberOfSeries 4 becomes "4 Laps", restTime 90 becomes "90s", and the two exercises give
        // the trailing 2.
        compose.onNodeWithText("4 Laps · 90s · 2").assertExists()
    }

    @Test
    fun anEmptyWorkoutStillShowsTheHeader() {
        val adapter = WorkoutListAdapter("Nothing to move", emptyList(), settings, 1) {}

        // With no items, the header alone remains.
        assertEquals(1, adapter.itemCount)
        show(adapter)
        compose.onNodeWithText("Nothing to move").assertExists()
    }
}
