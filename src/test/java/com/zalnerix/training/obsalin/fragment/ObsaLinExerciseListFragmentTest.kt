/*
 * A Robolectric test opens RoutineActivity for a seeded routine, taps the first session in its
 * session list and waits for the exercise-list destination. It then checks the listed texts and
 * that the assign button uses the colours from the Koin SettingsRepository. A second test taps the
 * Squat row and counts the rows of the exercise-details list. The session list and each later list
 * share the recycler id recycler_self_training_content, so every lookup after navigating starts
 * from the fragment now showing.
 */
package com.zalnerix.training.obsalin.fragment

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.Session
import com.zalnerix.common.entities.api.training.workout.RoutineSession
import com.zalnerix.workout.activities.RoutineActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn
import testing.signInMember
import testing.waitFor

/** A self-training routine opened from the workout list, a session picked, its exercises listed. */
@RunWith(RobolectricTestRunner::class)
class ObsaLinExerciseListFragmentTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val backend = BackendStandIn()

    @Before
    fun setUp() {
        signInMember(backend.start())
        // addObjective returns the id the routine is filed under.
        val strength = backend.training.addObjective(1, "Gain strength")
        // RoutineSession id 7 matches the ROUTINE_KEY used in openFirstSession; session 1 lists
        // Jumping jacks and Squat, with 4 planned series shown as "4 x 10", and session 2 lists
        // only Deadlift.
        backend.training.addRoutine(strength, "Full body", RoutineSession(7, "Gain strength", null, null, listOf(
            Session(1, listOf(Exercise(0, false, "Jumping jacks")), listOf(Exercise(0, false, "Squat", 5, 7, 11, 101, numberSerie = 4, execution = "4 x 10")), emptyList()),
            Session(2, emptyList(), listOf(Exercise(0, false, "Deadlift")), emptyList()),
        )))
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    @Test
    fun aPickedSessionListsItsExercises() {
        val (host, list) = openFirstSession()
        // header, the session's three parts in order, the add row
        assertEquals(4, list.adapter!!.itemCount)
        layOut(list)
        val shown = texts(list)
        // The collected texts serve as the failure message, so a miss shows what was actually
        // listed.
        assertTrue(shown.toString(), shown.containsAll(listOf("Session 1", "Jumping jacks", "Squat", "4 x 10")))
        // Deadlift belongs to session 2, so its absence shows that only the picked session is
        // listed.
        assertTrue(shown.none { it == "Deadlift" })
        // the assign button in the centre's colours (binding.AssignRoutineBinding)
        val colors = org.koin.core.context.GlobalContext.get().get<app.repository.SettingsRepository>().colors
        val assign = host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<TextView>(R.id.button_assign)!!
        // The tint is applied after the view is created, so the test polls until it is set.
        waitFor { assign.backgroundTintList != null }
        // The background tint must be the primary colour and the text colour the secondary one.
        assertEquals(colors.getPrimary(), assign.backgroundTintList!!.defaultColor)
        assertEquals(colors.getSecondary(), assign.currentTextColor)
    }

    /** The routine opened as the workout list's routine tap starts it (StartRoutineLambda; SelfAssignedWorkoutListComposableTest), its first session picked. */
    private fun openFirstSession(): Pair<NavHostFragment, RecyclerView> {
        val started = Intent(app, RoutineActivity::class.java).putExtra("ROUTINE_KEY", 7)
        val activity = Robolectric.buildActivity(RoutineActivity::class.java, started).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentNavHost) as NavHostFragment

        // Found from the activity while the session list is the only list showing.
        val sessions = activity.findViewById<RecyclerView>(R.id.recycler_self_training_content)!!
        waitFor { sessions.adapter != null }
        layOut(sessions)
        // The test treats adapter position 1 as session 1.
        sessions.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitFor { host.navController.currentDestination?.id == R.id.self_training_list_exercise }

        // Searched inside the new fragment's view so the exercise list is found, not the session
        // list with the same id.
        val list = host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<RecyclerView>(R.id.recycler_self_training_content)!!
        waitFor { list.adapter != null }
        return host to list
    }

    /** An exercise of four planned series tapped: its details list those four series (header, four series, add row, footer). */
    @Test
    fun aTappedExercisesDetailsShowItsPlannedSeries() {
        // The Squat row is the only one whose texts include "Squat", so single() fails if it
        // appears twice or not at all.
        val (host, list) = openFirstSession()
        layOut(list)
        (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
            .single { "Squat" in texts(it) }.performClick()
        waitFor { host.navController.currentDestination?.id == R.id.self_training_exercise_details }

        val details = host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<RecyclerView>(R.id.recycler_self_training_content)!!
        waitFor { details.adapter != null }
        // 7 is 1 header, plus 4 series from numberSerie = 4, plus 1 add row and 1 footer.
        assertEquals(7, details.adapter!!.itemCount)
    }

    /**
     * Exact sizes so RecyclerView binds its holders before they are searched.
     */
    private fun layOut(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 4000)
    }

    /**
     * Unlike a visibility-aware walk, this collects every TextView's text, including hidden ones.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
