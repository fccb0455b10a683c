/*
 * Robolectric tests for WorkoutListAdapter. Each test builds an adapter over a header, the fixed
 * exercises and a recording ExerciseDetailView. It lays the adapter out in a real RecyclerView
 * inside an AppCompatActivity, taps rows or the add button, and checks which callbacks fired or
 * which views of the bound holders are visible. The shared actions object records row taps in
 * opened and add-screen requests in addScreens. The read-only test wraps that object by delegation
 * so it can count refusals.
 */
package addreplace.adapter

import android.content.ComponentName
import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.training.view.ExerciseDetailView
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.api.training.Exercise
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import training.ui.BindingViewHolder
import training.ui.ExerciseViewHolder
import training.ui.HeaderWorkout

/**
 * A session's workout list (WorkoutFragment shows it; also CalendarExerciseListDetailsFragment, out):
 * the header, one row per exercise (a circuit's exercises as circuit rows), the add row.
 */
@RunWith(RobolectricTestRunner::class)
class WorkoutListAdapterTest {

    @After
    fun tearDown() {
        // Stopping the global Koin context after each test keeps one test's definitions out of the
        // next.
        stopKoin()
    }

    /**
     * Passed only to the adapter's constructor; no assertion here depends on these values.
     */
    private val settings = RegionalConfigurationDataSettings("cm", "kg", "m", "dd/MM/yyyy", 2)
    /**
     * Exercises whose rows were tapped, kept in tap order.
     */
    private val opened = mutableListOf<Exercise>()
    /**
     * Counts onLoadingFinished calls, which is what the editable add row's tap ends in.
     */
    private var addScreens = 0
    /**
     * Only onExerciseSelected and onLoadingFinished record anything; the other callbacks do
     * nothing.
     */
    private val actions = object : ExerciseDetailView {
        override fun onExerciseSelected(exercise: Exercise) { opened += exercise }
        override fun onExerciseDeleted() {}
        override fun onRefresh() {}
        override fun onExerciseOpened(exercise: Exercise) {}
        override fun onExerciseAdded(exercise: Exercise) {}
        override fun onExerciseReplaced(exercise: Exercise) {}
        override fun onExerciseRemoved(exercise: Exercise) {}
        override fun onLoadingFinished() { addScreens++ }
    }

    private val squat = Exercise(1, false, "Squat", idExerciseDetail = 10)
    /**
     * lunge and jump share the first value and both set the flag. The first test's view types show
     * them as two type-3 rows after squat's type-1 row.
     */
    private val lunge = Exercise(2, true, "Lunge", idExerciseDetail = 11)
    private val jump = Exercise(2, true, "Jump", idExerciseDetail = 12)

    /**
     * Gives the list a window and a fixed size so RecyclerView creates and binds holders; without
     * measure and layout, findViewHolderForAdapterPosition finds none.
     */
    private fun show(adapter: WorkoutListAdapter): RecyclerView {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Registers the plain AppCompatActivity with Robolectric's package manager so
        // buildActivity can resolve it even if no manifest entry exists.
        shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, AppCompatActivity::class.java))
        // The theme is set before create, so views inflated for the rows resolve attributes
        // against the app theme.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.Theme_MyApp) }.create().get()
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
        }
        activity.setContentView(list)
        // An exact 1080 by 5000 px box is tall enough for these short lists, so every position
        // gets a laid-out holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 5000)
        return list
    }

    /**
     * Shared fixture: the header, the three exercises in order, and fixed colours and image URL.
     * Only the editable flag varies.
     */
    private fun adapter(editable: Boolean) = WorkoutListAdapter(editable, HeaderWorkout("Session 1", "Week 1", null, null),
        arrayListOf(squat, lunge, jump), actions, settings, true, false, Color.RED, Color.WHITE, "file:///none.jpg")

    @Test
    fun aRowsTapOpensItsExerciseAndTheAddRowOpensTheAddScreen() {
        val adapter = adapter(editable = true)
        // Positions 0 to 4 map to: header 0, squat 1, the two circuit exercises 3 and 3, and the
        // add row 2.
        assertEquals(listOf(0, 1, 3, 3, 2), (0..4).map { adapter.getItemViewType(it) })
        val list = show(adapter)

        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()   // a compact row (RowClickListener 2)
        list.findViewHolderForAdapterPosition(3)!!.itemView.performClick()   // a circuit row (PlaceClickListener 6)
        // Taps at positions 1 and 3 report squat and then jump, so each circuit row passes its own
        // exercise, not the circuit's first.
        assertEquals(listOf(squat, jump), opened)

        (list.findViewHolderForAdapterPosition(4) as BindingViewHolder).binding.addButton.performClick()
        // The add button is tapped once, so onLoadingFinished must have run exactly once.
        assertEquals(1, addScreens)
    }

    @Test
    fun aCircuitsFirstRowShowsItsLabelAndItsLastEndsTheLine() {
        val list = show(adapter(editable = true))

        // Position 2 holds the circuit's first exercise (lunge) and position 3 its last (jump).
        val first = list.findViewHolderForAdapterPosition(2) as ExerciseViewHolder
        val last = list.findViewHolderForAdapterPosition(3) as ExerciseViewHolder
        assertEquals(View.VISIBLE, first.binding.firstText.visibility)
        assertEquals(View.VISIBLE, first.binding.toolbar.visibility)
        assertEquals(View.GONE, last.binding.firstText.visibility)
        assertEquals(View.GONE, last.binding.toolbar.visibility)
    }

    @Test
    fun aSessionTheMemberMayNotEditOnlySaysSoOnTheAddRow() {
        var refused = 0
        // Delegation keeps every other callback of actions, so addScreens would still count an
        // add-screen request. Only onExerciseDeleted is replaced, to count the refusal.
        val readOnly = object : ExerciseDetailView by actions {
            override fun onExerciseDeleted() { refused++ }
        }
        // The list is not editable and holds one exercise, so the add row sits at position 2,
        // after the header and squat.
        val adapter = WorkoutListAdapter(false, HeaderWorkout("Session 1", "Week 1", null, null),
            arrayListOf(squat), readOnly, settings, true, false, Color.RED, Color.WHITE, "file:///none.jpg")
        val list = show(adapter)

        (list.findViewHolderForAdapterPosition(2) as BindingViewHolder).binding.addButton.performClick()
        assertEquals(1, refused)
        // No add screen: the read-only add row reports through onExerciseDeleted instead of
        // onLoadingFinished.
        assertEquals(0, addScreens)
    }
}
