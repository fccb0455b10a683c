/*
 * Reaches TrainingActivity the way home does, then checks its plan screen against BackendStandIn.
 * setUp only signs a member in, so each test seeds its own objective, routine, assignment and done
 * session before calling open. open launches HomeActivity, fires NavigationActionHandler with
 * TrainingEvent, captures the intent that action starts and builds TrainingActivity from it.
 * waitFor then polls the main looper until the loading frame hides, the list gets its adapter or
 * the progress bar gets its tint, and layOut and texts read the rows. tearDown stops Koin and then
 * the backend.
 */
package com.zalnerix.training.trainingsession.fragment

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import app.diary.viewmodel.TabDiaryViewModel
import app.home.HomeAction
import app.navigation2.NavigationActionHandler
import com.zalnerix.home.HomeActivity
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.obsalin.AssignRoutine
import com.zalnerix.common.entities.api.training.Session
import com.zalnerix.common.entities.api.training.workout.RoutineSession
import com.zalnerix.training.trainingsession.activity.TrainingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendStandIn
import testing.signInMember

/** Home's Training action opens the plan, which lists the member's assigned routine and its sessions. */
@RunWith(RobolectricTestRunner::class)
class SessionsTrainingFragmentTest {

    private val backend = BackendStandIn()
    /**
     * Set in setUp; it keys the member's assignment and done sessions in the backend.
     */
    private var memberId = 0

    @Before
    fun setUp() {
        memberId = backend.start().let { signInMember(it) }
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    @Test
    fun showsTheAssignedRoutinesSessions() {
        val strength = backend.training.addObjective(1, "Gain strength")
        backend.training.addRoutine(strength, "Full body", RoutineSession(
            7, "Gain strength", null, null, (1..3).map { Session(it, emptyList(), emptyList(), emptyList()) }))
        // The arguments are the member, centre 1 and routine 7, the same routine and centre that
        // ObsaLinSessionListFragmentTest reads back from an assignment.
        backend.training.assigned[memberId] = AssignRoutine(memberId, 1, 7)
        // Marks session 1 of routine 7 as done, so exactly one of the three session cards should
        // show a done date.
        backend.training.addDoneSession(memberId, 7, 1, "2026-12-01T10:00:00")

        val activity = open()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_training_sessions)!!
        // The plan loads asynchronously, and the adapter is set only when it arrives.
        waitFor { list.adapter != null }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.frame_loading)!!.visibility)
        // the routine's header, then one card per session
        assertEquals(4, list.adapter!!.itemCount)
        layOut(list)
        val texts = texts(list)
        // Passing the whole text list as the message means a failure shows what the rows actually
        // said.
        assertTrue(texts.toString(), texts.containsAll(listOf("Full body", "Session 1", "Session 2", "Session 3")))
        // only the session done carries its date
        assertEquals(texts.toString(), 1, texts.count { it.startsWith("Done on") })
        // a session's tap opens its workout: WorkoutFragmentTest
    }

    /** A member with no routine assigned: the service answers 404 and the loader gives way to no list. */
    @Test
    fun noRoutineAssignedShowsNoSessions() {
        val activity = open()
        val frame = activity.findViewById<View>(R.id.frame_loading)!!
        // The loader hides even when no routine is assigned, so the test waits on it; no adapter
        // ever comes to wait for.
        waitFor { frame.visibility == View.GONE }
        assertEquals(null, activity.findViewById<RecyclerView>(R.id.recycler_training_sessions)!!.adapter)
    }

    /** The training progress snackbar's bar fills in the corporate colour, not a transparent one. */
    @Test
    fun progressSnackbarFillsInTheCorporateColour() {
        val activity = open()
        val close = activity.findViewById<View>(R.id.iv_snackbar_training_progress_close)!!
        // The bar is found by position, as the first child of the close icon's parent, because the
        // test has no id to look it up by.
        val bar = (close.parent as android.view.ViewGroup).getChildAt(0) as android.widget.ProgressBar
        // The tint is not necessarily there when the activity is created, so the test polls until
        // it is set.
        waitFor { bar.progressTintList != null }
        assertEquals(activity.getColor(R.color.corporate_color), bar.progressTintList!!.defaultColor)
    }

    /** Opens the plan the way the member does: home's Training action (NavigationActionHandler, TrainingEvent). */
    private fun open(): TrainingActivity {
        // This is a var because the onActivity lambda assigns it.
        var intent: Intent? = null
        // use closes the scenario, which destroys HomeActivity once the intent has been captured.
        ActivityScenario.launch(HomeActivity::class.java).use { scenario ->
            ShadowLooper.idleMainLooper()
            scenario.onActivity { home ->
                NavigationActionHandler(home, GlobalContext.get().get<TabDiaryViewModel>())(HomeAction.TrainingEvent)
                // nextStartedActivity hands back the intent Robolectric recorded without launching
                // it, so TrainingActivity is built by hand below.
                intent = shadowOf(home).nextStartedActivity
            }
        }
        // Fails early if the Training action starts anything other than TrainingActivity.
        assertEquals(TrainingActivity::class.java.name, intent!!.component!!.className)
        return Robolectric.buildActivity(TrainingActivity::class.java, intent).setup().get()
    }

    /**
     * Drains the main looper up to 200 times, 25 ms apart (about 5 s), and returns as soon as
     * condition holds.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(200) {
            ShadowLooper.idleMainLooper()
            if (condition()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    /**
     * Gives the view an exact 1080 by 4000 pixel frame, so a RecyclerView binds enough rows to
     * read.
     */
    private fun layOut(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 4000)
    }

    /**
     * Gathers TextView texts depth-first through nested ViewGroups; any other view adds nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
