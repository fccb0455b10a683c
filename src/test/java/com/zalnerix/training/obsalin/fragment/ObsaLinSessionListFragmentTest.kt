/*
 * Drives RoutineActivity under Robolectric against BackendStandIn, which setUp seeds with one
 * objective and two routines: 7 with two sessions and 8 with one. Each test opens the activity on
 * a routine id through open. It then uses waitFor to drain the main looper until the asynchronous
 * load or assignment has landed, and checks the views and the backend's assigned map, which is
 * keyed by the member id that signInMember returns. tearDown stops Koin before the backend, so no
 * test inherits another's dependency graph. layOut and texts measure the list at a fixed size and
 * then gather the texts of its TextViews.
 */
package com.zalnerix.training.obsalin.fragment

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.training.Session
import com.zalnerix.common.entities.api.training.workout.RoutineSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendStandIn
import app.obsalin.viewmodel.ObsaLinAssignRoutineViewModel
import androidx.navigation.fragment.NavHostFragment
import com.zalnerix.workout.activities.RoutineActivity
import org.koin.androidx.viewmodel.ext.android.getViewModel
import testing.signInMember

/** A self-training routine's sessions, and assigning the routine to the member. */
@RunWith(RobolectricTestRunner::class)
class ObsaLinSessionListFragmentTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val backend = BackendStandIn()
    /**
     * Set in setUp, and used as the key whenever the backend's assigned map is read.
     */
    private var memberId = 0

    @Before
    fun setUp() {
        // start must run first, because signInMember takes its result; the id it returns is the
        // member every assignment check looks up.
        memberId = backend.start().let { signInMember(it) }
        val strength = backend.training.addObjective(1, "Gain strength")
        backend.training.addRoutine(strength, "Full body", routine(7, sessions = 2))
        backend.training.addRoutine(strength, "Upper body", routine(8, sessions = 1))
    }

    @After
    fun tearDown() {
        // Koin keeps a process-wide global context under Robolectric, so stopping it here keeps
        // one test's graph from reaching the next.
        stopKoin()
        backend.stop()
    }

    @Test
    fun listsTheRoutinesSessionsAndAssignsIt() {
        val activity = open(7)
        val list = activity.findViewById<RecyclerView>(R.id.recycler_self_training_content)!!
        // The adapter appears only after the routine loads off the main thread, so waitFor keeps
        // draining the looper until it is set.
        waitFor { list.adapter != null }
        // frame_layout is the loading placeholder, and it must be hidden once the list has its
        // adapter.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.frame_layout)!!.visibility)
        // the routine's header, then one card per session
        assertEquals(3, list.adapter!!.itemCount)
        // RecyclerView creates and binds rows only during layout, so texts would find no cards
        // without this step.
        layOut(list)
        assertTrue(texts(list).containsAll(listOf("Gain strength", "Session 1", "Session 2")))

        activity.findViewById<View>(R.id.button_assign)!!.performClick()
        // The assignment request is asynchronous, so the backend's map is polled instead of being
        // read straight after the click.
        waitFor { backend.training.assigned[memberId] != null }
        val assignment = backend.training.assigned.getValue(memberId)
        assertEquals(7, assignment.routineId)
        // 1 matches the first argument that setUp passes to addObjective.
        assertEquals(1, assignment.centerId)
    }

    /** A member who already follows a routine is asked to confirm: the tap alone changes nothing. */
    @Test
    fun aMemberWithAWorkoutIsNotReassignedWithoutConfirming() {
        // Routine 8 is assigned first, so the member already follows a routine by the time routine
        // 7 is opened.
        val first = open(8)
        first.findViewById<View>(R.id.button_assign)!!.performClick()
        waitFor { backend.training.assigned[memberId] != null }

        val activity = open(7)
        waitFor { activity.findViewById<RecyclerView>(R.id.recycler_self_training_content)!!.adapter != null }
        activity.findViewById<View>(R.id.button_assign)!!.performClick()
        // the member's workout is found: the screen is asked to confirm
        val assign = sessionList(activity).getViewModel<ObsaLinAssignRoutineViewModel>()
        // planCheckResult turning true is how the screen asks for confirmation; since no
        // confirmation is given, the assignment must stay on routine 8.
        waitFor { assign.planCheckResult.value == true }
        assertEquals(8, backend.training.assigned.getValue(memberId).routineId)
    }

    /** A routine the service doesn't know: the placeholder gives way to an empty list. */
    @Test
    fun anUnknownRoutineShowsNoSessions() {
        // No routine with id 99 is ever seeded, so the backend knows nothing of it.
        val activity = open(99)
        val frame = activity.findViewById<View>(R.id.frame_layout)!!
        waitFor { frame.visibility == View.GONE }
        // When there is nothing to list, no adapter is set at all, rather than an empty one.
        assertNull(activity.findViewById<RecyclerView>(R.id.recycler_self_training_content)!!.adapter)
        assertNull(backend.training.assigned[memberId])
    }

    /**
     * Numbers the sessions from 1 and gives each one empty lists, so sessions = 2 yields sessions
     * 1 and 2.
     */
    private fun routine(id: Int, sessions: Int) = RoutineSession(
        id, "Gain strength", null, null,
        (1..sessions).map { Session(it, emptyList(), emptyList(), emptyList()) }
    )

    /** As StartRoutineLambda opens a routine: RoutineActivity with its id under "ROUTINE_KEY". */
    private fun open(routineId: Int): RoutineActivity =
        Robolectric.buildActivity(RoutineActivity::class.java, Intent(context, RoutineActivity::class.java)
            .putExtra("ROUTINE_KEY", routineId)).setup().get()

    /**
     * The fragment lives in the NavHostFragment's child manager, not in the activity's own; single
     * fails unless exactly one such fragment is there.
     */
    private fun sessionList(activity: RoutineActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.fragmentNavHost) as NavHostFragment)
            .childFragmentManager.fragments.single { it is ObsaLinSessionListFragment }

    /**
     * Runs at most 200 rounds of draining the main looper and sleeping 25 ms, about 5 s in all, so
     * background work gets real time to post its results.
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
     * Exact specs of 1080 by 4000 pixels leave the list room to lay out every row these tests
     * read.
     */
    private fun layOut(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 4000)
    }

    /**
     * Collects the text of every TextView under view, depth-first; views that are neither a
     * TextView nor a ViewGroup add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
