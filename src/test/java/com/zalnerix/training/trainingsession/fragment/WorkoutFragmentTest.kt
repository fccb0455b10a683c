/*
 * Follows a member from the plan into a session's workout, and from there to an exercise's replace
 * list and its details, checking each screen and what BackendStandIn records as skipped, finished
 * or logged as series. setUp signs a member in and grants canMemberEditWorkout both in the
 * device's SettingsPreferences and in the backend's member settings. Each test seeds routine 7,
 * assigns it and calls open, which builds TrainingActivity from home's Training action.
 * openFirstSession, openReplaceList and openDetails carry on from there, each waiting for its
 * screen's adapter. Activities started along the way are captured through shadowOf and built by
 * hand, and fragments and all walk nested fragment managers and view trees to reach menus, dialogs
 * and buttons.
 */
package com.zalnerix.training.trainingsession.fragment

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import addreplace.adapter.WorkoutListAdapter
import app.diary.viewmodel.TabDiaryViewModel
import app.home.HomeAction
import app.navigation2.NavigationActionHandler
import app.prefs.SettingsPreferences
import com.google.gson.Gson
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.CenterPermissionDataSettings
import com.zalnerix.common.entities.api.CenterSettingAndPermissionDataSettings
import com.zalnerix.common.entities.api.obsalin.AssignRoutine
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.Session
import com.zalnerix.common.entities.api.training.sessions.FinishRoutineSession
import com.zalnerix.common.entities.uimodel.commons.Satisfaction
import com.zalnerix.common.entities.api.training.workout.RoutineSession
import com.zalnerix.common.entities.api.training.workout.Execution
import app.dialogs.SingleSelectorDialogFragment
import com.zalnerix.home.HomeActivity
import com.zalnerix.training.trainingsession.activity.AddOrReplaceExerciseActivity
import com.zalnerix.training.trainingsession.activity.TrainingActivity
import com.zalnerix.training.trainingsession.activity.WorkoutDetailsActivity
import com.zalnerix.training.trainingsession.fragment.workoutdetails.WorkoutDetailsFragment
import com.zalnerix.common.entities.api.training.series.EditSerie
import com.zalnerix.common.entities.api.training.historical.HistoricalSession
import com.zalnerix.common.entities.uimodel.training.WorkoutDetailsData
import addreplace.adapter.WorkoutDetailsAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowWindowManagerImpl
import stubs.backend.BackendStandIn
import testing.MEMBER
import testing.signInMember

/**
 * From the plan, a member opens a session's workout, sees its exercises from the service, skips one
 * with a reason (its row menu's delete, then the reason dialog) and the session then shows it cancelled; the
 * session's finish logs it done.
 */
@RunWith(RobolectricTestRunner::class)
class WorkoutFragmentTest {

    private val backend = BackendStandIn()
    /**
     * Set in setUp; it keys the backend's assignments and its series lookups.
     */
    private var memberId = 0

    @Before
    fun setUp() {
        // start must come before signInMember, which takes its result.
        memberId = backend.start().let { signInMember(it) }
        // the centre lets members edit their workout (the rows' menu acts)
        SettingsPreferences(ApplicationProvider.getApplicationContext<Context>()).centerPermission = Gson().toJson(
            CenterSettingAndPermissionDataSettings(CenterPermissionDataSettings(canMemberEditWorkout = true)))
        // and so do the stand-in's settings, which the diary's refresh stores over the device's
        backend.members.getValue(MEMBER).let { it.settings = it.settings.copy(centerPermission = CenterPermissionDataSettings(canMemberEditWorkout = true)) }
    }

    @After
    fun tearDown() {
        // Stops Koin's global context before the backend, so the next test starts its own graph.
        stopKoin()
        backend.stop()
    }

    /** Taps the plan's first session and waits for its workout's list. */
    private fun openFirstSession(activity: TrainingActivity): RecyclerView {
        // openFirstSession needs the plan's list bound and laid out before it can tap a card.
        val sessions = activity.findViewById<RecyclerView>(R.id.recycler_training_sessions)!!
        waitFor { sessions.adapter != null }
        layOut(sessions)
        // Child 0 is the routine's header, so child 1 is the first session's card; children exist
        // only after the layOut above.
        sessions.getChildAt(1).performClick()
        // The workout screen is added after the click, so its list is polled for until it exists
        // and only then fetched.
        waitFor { activity.findViewById<RecyclerView>(R.id.recycler_workout) != null }
        val list = activity.findViewById<RecyclerView>(R.id.recycler_workout)!!
        // Waits for the WorkoutListAdapter type itself, because the tests cast the adapter to it
        // to read listWorkout.
        waitFor { list.adapter is WorkoutListAdapter }
        return list
    }

    @Test
    fun aSkippedExerciseShowsCancelledInTheSession() {
        val strength = backend.training.addObjective(1, "Gain strength")
        // The trailing 7 and 11 of Squat reappear in the skipped triple checked below, and Push-up
        // uses 12.
        backend.training.addRoutine(strength, "Full body", RoutineSession(7, "Gain strength", null, null, listOf(
            Session(1, emptyList(), listOf(Exercise(0, false, "Squat", 1, 7, 11), Exercise(0, false, "Push-up", 1, 7, 12)),
                emptyList()))))
        backend.training.assigned[memberId] = AssignRoutine(memberId, 1, 7)

        val activity = open()
        val list = openFirstSession(activity)
        // The order from the service is kept: Squat first, then Push-up.
        assertEquals(listOf("Squat", "Push-up"), (list.adapter as WorkoutListAdapter).listWorkout.map { it.exercise })

        // the first exercise's menu: delete, then the reason "I do not understand the exercise" (the second)
        layOut(list)
        // Position 1 holds the first exercise, Squat, because position 0 is taken by the list's
        // header.
        val row = list.findViewHolderForAdapterPosition(1) as training.ui.ExerciseCompactViewHolder
        // firstView in the row's toolbar opens the row's popup menu.
        row.binding.toolbar.firstView.performClick()
        ShadowLooper.idleMainLooper()
        // The popup lives in its own window outside the activity's view tree, so it is searched
        // for among every view the window manager holds; the last ListView is the menu just
        // opened.
        val menu = Shadow.extract<ShadowWindowManagerImpl>(activity.windowManager).views
            .flatMap { all(it) }.filterIsInstance<ListView>().last()
        // Item 1 is delete; openReplaceList picks item 0, which is replace.
        menu.performItemClick(null, 1, 1)
        ShadowLooper.idleMainLooper()
        // WorkoutFragment sits inside a nested child manager, which is why the recursive fragments
        // search is needed.
        val workout = fragments(activity.supportFragmentManager).filterIsInstance<WorkoutFragment>().single()
        // The reason dialog is a child of WorkoutFragment and is found under this tag.
        val dialog = workout.childFragmentManager.findFragmentByTag("CANCEL_EXERCISE_DIALOG")!!
        all(dialog.requireView()).filterIsInstance<Button>().single { it.text == "I do not understand the exercise" }.performClick()

        // The skip is sent asynchronously, so the backend's record is polled for.
        waitFor { backend.training.skipped.isNotEmpty() }
        // The triple holds routine 7, detail 11 (Squat) and 2 for the second reason button tapped
        // above.
        assertEquals(Triple(7, 11, 2), backend.training.skipped.single())
        // listWorkout[0] is Squat; its cancellation date shows up only after the service replies.
        waitFor { (list.adapter as WorkoutListAdapter).listWorkout[0].dateCancelation != null }
        // Push-up was not skipped, so it must stay uncancelled.
        assertNull((list.adapter as WorkoutListAdapter).listWorkout[1].dateCancelation)
        // the skipped exercise's row shows it cancelled
        layOut(list)
        val icon = (list.findViewHolderForAdapterPosition(1) as training.ui.ExerciseCompactViewHolder).binding.imageView.drawable
        // createdFromResId ties the row's drawable to the red cancelled icon resource.
        assertEquals(R.drawable.ic_canceled_red, shadowOf(icon).createdFromResId)
        // The backend's stored session carries the cancellation too, not only the screen.
        assertNotNull(backend.training.routine(7)!!.sessions[0].mainPart[0].dateCancelation)
    }

    /** Review (rv4j): a machine exercise replaced from its row menu opens the list of its muscle group's exercises. */
    /** The plan's second session tapped shows that session's exercises (its week and day), not the first's. */
    @Test
    fun aTappedSessionShowsThatSession() {
        // Two sessions with different exercises, so a mix-up between them would show in the names.
        backend.training.addRoutine(backend.training.addObjective(1, "Gain strength"), "Full body", RoutineSession(7, "Gain strength", null, null,
            listOf(Session(1, emptyList(), listOf(Exercise(0, false, "Squat", 1, 7, 11)), emptyList()),
                Session(2, emptyList(), listOf(Exercise(0, false, "Rowing", 1, 7, 21), Exercise(0, false, "Plank", 1, 7, 22)), emptyList()))))
        backend.training.assigned[memberId] = AssignRoutine(memberId, 1, 7)

        val activity = open()
        val sessions = activity.findViewById<RecyclerView>(R.id.recycler_training_sessions)!!
        waitFor { sessions.adapter != null }
        layOut(sessions)
        // Child 2 is the second session's card, coming after the header and the first card.
        sessions.getChildAt(2).performClick()
        // The safe call and the safe cast let the wait tolerate a list that does not exist yet.
        waitFor { (activity.findViewById<RecyclerView>(R.id.recycler_workout)?.adapter as? WorkoutListAdapter) != null }
        val list = activity.findViewById<RecyclerView>(R.id.recycler_workout)!!
        assertEquals(listOf("Rowing", "Plank"), (list.adapter as WorkoutListAdapter).listWorkout.map { it.exercise })
    }

    /** Opens the first session, then the replace list of the exercise in its row 1 (the toolbar's menu, first entry). */
    private fun openReplaceList(): RecyclerView {
        // openReplaceList starts from the plan and passes through the first session's workout.
        val activity = open()
        val list = openFirstSession(activity)
        layOut(list)
        (list.findViewHolderForAdapterPosition(1) as training.ui.ExerciseCompactViewHolder).binding.toolbar.firstView.performClick()
        ShadowLooper.idleMainLooper()
        Shadow.extract<ShadowWindowManagerImpl>(activity.windowManager).views
            .flatMap { all(it) }.filterIsInstance<ListView>().last().performItemClick(null, 0, 0)
        ShadowLooper.idleMainLooper()
        // The intent that replace started is captured and built by hand. The recycler is returned
        // without waiting, so callers wait for it to become visible and get its adapter.
        val replace = Robolectric.buildActivity(AddOrReplaceExerciseActivity::class.java,
            shadowOf(activity).nextStartedActivity).setup().get()
        return replace.findViewById<RecyclerView>(R.id.recycler_add_replace_exercise)!!
    }

    @Test
    fun replacingAMachineExerciseListsItsMuscleGroupsExercises() {
        val strength = backend.training.addObjective(1, "Gain strength")
        // Squat is in muscle group 3, the group that addFilterExercise fills below.
        backend.training.addRoutine(strength, "Full body", RoutineSession(7, "Gain strength", null, null, listOf(
            Session(1, emptyList(), listOf(Exercise(0, false, "Squat", 5, 7, 11, idGroupMuscle = 3),
                Exercise(0, false, "Push-up", 1, 7, 12)), emptyList()))))
        backend.training.assigned[memberId] = AssignRoutine(memberId, 1, 7)
        // Leg press, id 40, is filed under group 3, so the replace list should offer it.
        backend.training.addFilterExercise(3, 40, "Leg press")

        val exercises = openReplaceList()
        // The list can get its adapter before it becomes visible, so the test waits for both.
        waitFor { exercises.visibility == View.VISIBLE && exercises.adapter != null }
        layOut(exercises)
        // The search runs over every view in the list, so the name may sit at any depth of its
        // row.
        assertTrue(all(exercises).filterIsInstance<TextView>().any { it.text == "Leg press" })
    }

    /** The replace list's search: a text narrows the muscle group's exercises, the box emptied again lists them all (1.5 s after the edit). */
    @Test
    fun theReplaceListsSearchEmptiedListsAllTheExercisesAgain() {
        backend.training.addRoutine(backend.training.addObjective(1, "Gain strength"), "Full body", RoutineSession(7, "Gain strength", null, null,
            listOf(Session(1, emptyList(), listOf(Exercise(0, false, "Squat", 5, 7, 11, idGroupMuscle = 3)), emptyList()))))
        backend.training.assigned[memberId] = AssignRoutine(memberId, 1, 7)
        backend.training.addFilterExercise(3, 40, "Leg press")
        // A second exercise in group 3, so that a search can narrow the list from two names to
        // one.
        backend.training.addFilterExercise(3, 41, "Hack squat")

        val exercises = openReplaceList()
        // Lays the list out again before every read, because filtering rebinds the rows; only the
        // two seeded names are kept, so the header and other texts don't count.
        val shown = { layOut(exercises); all(exercises).filterIsInstance<TextView>().map { it.text.toString() }.filter { it == "Leg press" || it == "Hack squat" } }
        waitFor { exercises.visibility == View.VISIBLE && exercises.adapter != null && shown() == listOf("Leg press", "Hack squat") }

        // Position 0 is the header holding the search box; the lambda looks it up again on each
        // call, in case the holder has been rebound.
        val search = { (exercises.findViewHolderForAdapterPosition(0) as training.ui.ExerciseHeaderViewHolder).bindingView.inputText }
        search().setText("press")
        // The filter applies after a delay, which the roughly 5 s of waitFor covers.
        waitFor { shown() == listOf("Leg press") }
        // An empty query must bring back the full list, not keep the last filter.
        search().setText("")
        waitFor { shown() == listOf("Leg press", "Hack squat") }
    }

    /** The exercise's detail, its add dialog open while the screen turns: the re-created dialog, with nothing to add, closes. */
    @Test
    fun theDetailsAddDialogOpenWhenTheScreenTurnsCloses() {
        // This seeds routine 7 with detail 11 in group 3, the same setup openReplaceList expects.
        seedExercise(Exercise(0, false, "Squat", 5, 7, 11, idGroupMuscle = 3))
        backend.training.addFilterExercise(3, 40, "Leg press")
        val exercises = openReplaceList()
        waitFor { exercises.visibility == View.VISIBLE && exercises.adapter != null }
        layOut(exercises)
        val press = all(exercises).filterIsInstance<TextView>().single { it.text == "Leg press" }
        // Walks up from the label to the first ancestor with a click listener, because the row,
        // not the text, handles the tap.
        generateSequence<View>(press) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        ShadowLooper.idleMainLooper()
        // The replace list's context is the activity that openReplaceList built.
        val activity = exercises.context as AddOrReplaceExerciseActivity
        // The detail fragment sits in a nested manager; its addButton opens the add dialog.
        fragments(activity.supportFragmentManager).filterIsInstance<AddOrReplaceExerciseDetailFragment>().single().binding.addButton.performClick()
        ShadowLooper.idleMainLooper()
        // Confirms the dialog is open before the screen turns.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // recreate stands in for the turn: the activity and its fragments are torn down and
        // rebuilt.
        activity.recreate()
        ShadowLooper.idleMainLooper()
        // The latest dialog is now the re-created one, which closes itself because there is
        // nothing to add.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    /** The session's finish button, then a satisfaction chosen, logs the session done and goes back to the plan. */
    @Test
    fun finishingTheSessionLogsItDoneWithTheSatisfactionChosen() {
        backend.training.addRoutine(backend.training.addObjective(1, "Gain strength"), "Full body", RoutineSession(7, "Gain strength", null, null,
            listOf(Session(1, emptyList(), listOf(Exercise(0, false, "Squat", 1, 7, 11)), emptyList()))))
        backend.training.assigned[memberId] = AssignRoutine(memberId, 1, 7)

        val activity = open()
        openFirstSession(activity)
        // The finish button belongs to WorkoutFragment's own view tree, which is why the fragment
        // is fetched first.
        val workout = fragments(activity.supportFragmentManager).filterIsInstance<WorkoutFragment>().single()
        // The button is found by its shown text, so a changed label would break this lookup.
        all(workout.requireView()).filterIsInstance<Button>().single { it.text == "Finish session" }.performClick()
        ShadowLooper.idleMainLooper()
        // The satisfaction dialog is a child of WorkoutFragment and is found under this tag.
        val dialog = workout.childFragmentManager.findFragmentByTag("DIALOG_SATISFACTION_TAG")!!
        val fine = all(dialog.requireView()).filterIsInstance<TextView>().single { it.text == "Fine" }
        // Walks up to the first ancestor that handles clicks, because the label itself doesn't.
        generateSequence<View>(fine) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

        // The finish request is asynchronous, so the backend's record is polled for.
        waitFor { backend.training.finished.isNotEmpty() }
        // Satisfaction.FINE.id is the satisfaction picked above.
        assertEquals(FinishRoutineSession(Satisfaction.FINE.id, false), backend.training.finished.single())
        // Going back to the plan removes WorkoutFragment from every manager, the nested ones
        // included.
        waitFor { fragments(activity.supportFragmentManager).none { it is WorkoutFragment } }
    }

    /** Seeds a routine whose session has [exercise] (workout 7, detail 11), assigned to the member. */
    private fun seedExercise(exercise: Exercise) {
        // Each call adds a fresh objective and routine 7, then assigns routine 7 to the member.
        backend.training.addRoutine(backend.training.addObjective(1, "Gain strength"), "Full body",
            RoutineSession(7, "Gain strength", null, null, listOf(Session(1, emptyList(), listOf(exercise), emptyList()))))
        backend.training.assigned[memberId] = AssignRoutine(memberId, 1, 7)
    }

    /** Seeds a routine whose session has [exercise] (workout 7, detail 11) with a series already logged of it. */
    private fun seedExerciseWithASeries(exercise: Exercise) {
        seedExercise(exercise)
        // One series is logged for workout 7, detail 11: id 100, series number 1, with 10
        // repetitions.
        backend.training.series(memberId, 7, 11).add(
            EditSerie("2026-11-02T10:00:00", id = 100, idDetail = 11, numberSeries = 1, numberRepetition = 10))
    }

    /** Taps the session's exercise and follows WorkoutDetailsActivity to the exercise's details, its list filled. */
    private fun openDetails(): Pair<WorkoutDetailsActivity, WorkoutDetailsFragment> {
        val activity = open()
        val list = openFirstSession(activity)
        layOut(list)
        // Tapping the row body, not its menu, starts WorkoutDetailsActivity.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()

        // The started intent is recorded by Robolectric but not launched, so it is checked and
        // then built below.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(WorkoutDetailsActivity::class.java.name, started.component?.className)
        val details = Robolectric.buildActivity(WorkoutDetailsActivity::class.java, started).setup().get()
        val host = details.supportFragmentManager.findFragmentById(R.id.fragmentNavHost) as NavHostFragment
        // The details nav graph must be on workoutDetailsFragment, or the cast below would fail.
        assertEquals(R.id.workoutDetailsFragment, host.navController.currentDestination?.id)
        // primaryNavigationFragment is the fragment the nav host is currently showing.
        val fragment = host.childFragmentManager.primaryNavigationFragment as WorkoutDetailsFragment
        // the list is filled from the exercise's series (FragmentResultCallback's WorkoutDetailsFragment case)
        waitFor { fragment.binding.recycler.adapter is WorkoutDetailsAdapter }
        // Hands back both the activity and the fragment, because some tests navigate on from the
        // activity.
        return details to fragment
    }

    /** d7c: an exercise row tapped opens WorkoutDetailsActivity, which goes on to the exercise's details and its series. */
    @Test
    fun anExerciseTappedOpensItsDetails() {
        seedExerciseWithASeries(Exercise(0, false, "Squat", 1, 7, 11))
        val (_, details) = openDetails()
        val adapter = details.binding.recycler.adapter as WorkoutDetailsAdapter
        assertEquals("Squat", adapter.exercise.exercise)
        // Only the seeded series, id 100, is listed.
        assertEquals(listOf(100), adapter.serieData!!.memberWorkoutDetails.map { it.id })
    }

    /** The details' "add series" (dialogs.ActionClickListener 9) logs the next series of the exercise, and the list shows it. */
    @Test
    fun aSeriesAddedInTheDetailsIsLoggedAndShown() {
        seedExerciseWithASeries(Exercise(0, false, "Leg press", 5, 7, 11))
        val (_, details) = openDetails()
        val recycler = details.binding.recycler
        layOut(recycler)
        // Scans every position for the single EditSerieViewHolder row, the one holding the add
        // button; positions with no laid-out holder give null, and filterIsInstance drops them.
        val add = (0 until recycler.adapter!!.itemCount).map { recycler.findViewHolderForAdapterPosition(it) }
            .filterIsInstance<training.adapters.EditSerieViewHolder>().single()
        add.binding.addButton.performClick()

        // The add request is asynchronous, and two entries means the seeded series plus the new
        // one.
        waitFor { backend.training.series(memberId, 7, 11).size == 2 }
        // The new series is numbered 2, one past the seeded series 1.
        assertEquals(2, backend.training.series(memberId, 7, 11).last().numberSeries)
        // the result reloads the series (WorkoutDetailsFragment's seriesActionResult observer) and the list shows both
        waitFor { (recycler.adapter as WorkoutDetailsAdapter).serieData!!.memberWorkoutDetails.size == 2 }
        layOut(recycler)
        // mapNotNull drops positions that have no laid-out holder, and the filter keeps only the
        // series rows.
        val rows = (0 until recycler.adapter!!.itemCount).mapNotNull { recycler.findViewHolderForAdapterPosition(it) }
            .filterIsInstance<training.adapters.SeriesViewHolder>()
        // Each row's subtitle is txt_serie_count filled with that row's series number, so the
        // expected texts are series 1 and then series 2, in order.
        assertEquals(listOf(1, 2).map { details.getString(R.string.txt_serie_count, it) }, rows.map { it.binding.subtitleView.text.toString() })
    }

    /**
     * An exercise with nothing logged opens on its planned series (the header reads the first one's
     * date); its repetitions edited log the exercise's first series, which the list then shows as logged.
     */
    @Test
    fun aFreshExerciseOpensAndItsFirstSeriesIsLogged() {
        // No series is seeded, so the details open on the planned series.
        seedExercise(Exercise(0, false, "Leg press", 5, 7, 11))
        val (_, details) = openDetails()
        val recycler = details.binding.recycler
        layOut(recycler)
        // With nothing logged, row 1 is the first planned series.
        editRepetitions(recycler, "12")

        waitFor { backend.training.series(memberId, 7, 11).size == 1 }
        // The logged series' id is whatever the backend assigned, so the list is compared against
        // that id rather than a fixed number.
        val logged = backend.training.series(memberId, 7, 11).single()
        assertEquals(12, logged.numberRepetition)
        // Once the save comes back, the list must show the logged series in place of the planned
        // one.
        waitFor { (recycler.adapter as WorkoutDetailsAdapter).serieData!!.memberWorkoutDetails.map { it.id } == listOf(logged.id) }
    }

    /** Edits the first series row's repetitions (the first parameter of a machine series, SeriesViewHolder.weightFields) to [value]. */
    private fun editRepetitions(recycler: RecyclerView, value: String) {
        // Row 1 is the first series, because row 0 is the header, which the tests cast to
        // ActionsConstants.
        val row = (recycler.findViewHolderForAdapterPosition(1) as training.adapters.SeriesViewHolder).itemView
        // Both views are looked up by id across the whole row, because they are nested inside it.
        val edit = all(row).first { it.id == R.id.btn_edit_parameter }
        val text = all(row).first { it.id == R.id.et_edit_parameter } as android.widget.EditText
        // The same button toggles the edit: the first click opens the field, and the second, after
        // the text is set, saves it.
        edit.performClick()
        text.setText(value)
        edit.performClick()
    }

    /** A logged series' repetitions edited in place (the parameter's edit, then its save) are saved to it. */
    @Test
    fun aSeriesEditedInTheDetailsIsSaved() {
        seedExerciseWithASeries(Exercise(0, false, "Leg press", 5, 7, 11))
        val (_, details) = openDetails()
        val recycler = details.binding.recycler
        layOut(recycler)
        editRepetitions(recycler, "12")

        // The series the test seeded, with its 10 repetitions, must now read 12.
        waitFor { backend.training.series(memberId, 7, 11).single().numberRepetition == 12 }
        // The id stays 100, so the edit updated the existing series rather than adding a new one.
        assertEquals(100, backend.training.series(memberId, 7, 11).single().id)
    }

    /**
     * The details header's history button (listeners.ViewClickListener's last kind: SerieEditView.onSerieAction ->
     * onBackPressed, ExerciseDirections) shows the exercise's series logged month by month (CallbackDispatcher 4).
     */
    @Test
    fun theExercisesHistoryShowsTheSeriesLoggedByMonth() {
        seedExerciseWithASeries(Exercise(0, false, "Leg press", 5, 7, 11))
        // A second series, id 101, logged in an earlier month, so the history has two groups.
        backend.training.series(memberId, 7, 11).add(
            EditSerie("2026-10-05T09:00:00", id = 101, idDetail = 11, numberSeries = 2, numberRepetition = 8))
        val (activity, details) = openDetails()
        val recycler = details.binding.recycler
        layOut(recycler)
        (recycler.findViewHolderForAdapterPosition(0) as training.adapters.ActionsConstants).binding.historicalSessionsButton.performClick()
        ShadowLooper.idleMainLooper()

        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentNavHost) as NavHostFragment
        // The details activity's nav host has moved on to historicalSessionsFragment.
        assertEquals(R.id.historicalSessionsFragment, host.navController.currentDestination?.id)
        val history = host.childFragmentManager.primaryNavigationFragment as HistoricalSessionsFragment
        // The history loads asynchronously and sets its adapter only when it arrives.
        waitFor { history.binding.recycler.adapter != null }
        // Each month holds one series: 101 in the first group and 100 in the second.
        assertEquals(listOf(10 to listOf(101), 11 to listOf(100)),
            history.viewModel.historicalSessions.value!!.map { month -> month.month to month.sessions.map { it.id } })
    }

    /** A logged series' delete (details.SerieClickListener), confirmed in the warning, removes it. */
    @Test
    fun aSeriesDeletedInTheDetailsIsRemovedOnceConfirmed() {
        seedExerciseWithASeries(Exercise(0, false, "Leg press", 5, 7, 11))
        backend.training.series(memberId, 7, 11).add(
            EditSerie("2026-11-02T10:05:00", id = 101, idDetail = 11, numberSeries = 2, numberRepetition = 8))
        val (_, details) = openDetails()
        val recycler = details.binding.recycler
        layOut(recycler)
        // Position 2 is the second series, id 101, which is the one removed.
        val second = recycler.findViewHolderForAdapterPosition(2) as training.adapters.SeriesViewHolder
        // firstLayout's click opens the remove warning rather than deleting straight away.
        second.binding.firstLayout.performClick()
        ShadowLooper.idleMainLooper()

        // The warning is a child of the details fragment and is found under this tag.
        val warning = details.childFragmentManager.findFragmentByTag("Dialog_remove_serie")!!
        val yes = all(warning.requireView()).filterIsInstance<TextView>()
            .single { it.text == details.getString(R.string.btn_txt_yes) }
        // Climbs from the yes label to the ancestor that takes the click.
        generateSequence<View>(yes) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

        waitFor { backend.training.series(memberId, 7, 11).size == 1 }
        // Only series 100 is left.
        assertEquals(listOf(100), backend.training.series(memberId, 7, 11).map { it.id })
    }

    /** An execution picked in the details header's selector is shown there, and no logged series is deleted. */
    @Test
    fun anExecutionPickedInTheDetailsDeletesNoSeries() {
        // The routine carries one Execution, id 1, and that is what the selector offers.
        backend.training.addRoutine(backend.training.addObjective(1, "Gain strength"), "Full body",
            RoutineSession(7, "Gain strength", null, null, listOf(Session(1, emptyList(), listOf(Exercise(0, false, "Leg press", 5, 7, 11)), emptyList())),
                listOf(Execution(1, "With dumbbells"))))
        backend.training.assigned[memberId] = AssignRoutine(memberId, 1, 7)
        backend.training.series(memberId, 7, 11).add(
            EditSerie("2026-11-02T10:00:00", id = 100, idDetail = 11, numberSeries = 1, numberRepetition = 10))
        backend.training.series(memberId, 7, 11).add(
            EditSerie("2026-11-02T10:05:00", id = 101, idDetail = 11, numberSeries = 2, numberRepetition = 8))
        val (_, details) = openDetails()
        val recycler = details.binding.recycler
        layOut(recycler)
        val header = recycler.findViewHolderForAdapterPosition(0) as training.adapters.ActionsConstants
        // The header's backgroundIcon opens the execution selector.
        header.binding.backgroundIcon.performClick()
        ShadowLooper.idleMainLooper()

        // The selector is a child dialog of the details fragment; single fails if more than one is
        // open.
        val selector = details.childFragmentManager.fragments.filterIsInstance<SingleSelectorDialogFragment>().single()
        val rows = selector.binding.firstView as RecyclerView
        layOut(rows)
        // Row 0 is the only execution, and the click goes to its first view that handles clicks.
        all(rows.getChildAt(0)).first { it.hasOnClickListeners() }.performClick()
        // the row reports the pick 400 ms later (SelectionClickListener)
        ShadowLooper.idleMainLooper(400, java.util.concurrent.TimeUnit.MILLISECONDS)
        // Lets things settle for a fixed 1 s or so (40 rounds of 25 ms) instead of using waitFor,
        // because the check is that nothing gets deleted, and there is no condition to poll for.
        repeat(40) { ShadowLooper.idleMainLooper(); Thread.sleep(25) }

        // Both seeded series, 100 and 101, remain.
        assertEquals(listOf(100, 101), backend.training.series(memberId, 7, 11).map { it.id })
        layOut(recycler)
        // The header shows the picked execution's name.
        assertEquals("With dumbbells", (recycler.findViewHolderForAdapterPosition(0) as training.adapters.ActionsConstants)
            .binding.executionTypeText.text.toString())
    }

    /**
     * A series deleted in the details of a group the exercise's history opened (its series passed in, as
     * HistoricalSessionsListener passes them) leaves the list.
     */
    @Test
    fun aSeriesDeletedInAHistoryGroupsDetailsLeavesTheList() {
        seedExerciseWithASeries(Exercise(0, false, "Leg press", 5, 7, 11))
        backend.training.series(memberId, 7, 11).add(
            EditSerie("2026-11-02T10:05:00", id = 101, idDetail = 11, numberSeries = 2, numberRepetition = 8))
        // Builds the group from the backend's own series, with workout 7 and detail 11, as the
        // history would pass it.
        val group = backend.training.series(memberId, 7, 11).map {
            // Every seeded series has datePerformed set, so the non-null assertion holds here.
            HistoricalSession(7, 11L, it.datePerformed!!, it.id, numberRepetition = it.numberRepetition, numberSeries = it.numberSeries)
        }
        val data = WorkoutDetailsData(Exercise(0, false, "Leg press", 5, 7, 11), "Leg press", series = group)
        // Starts WorkoutDetailsActivity directly, with the data under "workoutDetailsData",
        // bypassing the plan.
        val activity = Robolectric.buildActivity(WorkoutDetailsActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), WorkoutDetailsActivity::class.java).putExtra("workoutDetailsData", data)).setup().get()
        val details = (activity.supportFragmentManager.findFragmentById(R.id.fragmentNavHost) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as WorkoutDetailsFragment
        val recycler = details.binding.recycler
        waitFor { recycler.adapter is WorkoutDetailsAdapter }
        layOut(recycler)
        (recycler.findViewHolderForAdapterPosition(2) as training.adapters.SeriesViewHolder).binding.firstLayout.performClick()
        ShadowLooper.idleMainLooper()
        val warning = details.childFragmentManager.findFragmentByTag("Dialog_remove_serie")!!
        val yes = all(warning.requireView()).filterIsInstance<TextView>()
            .single { it.text == details.getString(R.string.btn_txt_yes) }
        generateSequence<View>(yes) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

        waitFor { backend.training.series(memberId, 7, 11).size == 1 }
        // The shown list must follow the backend as well: only 100 remains.
        waitFor { (recycler.adapter as WorkoutDetailsAdapter).serieData!!.memberWorkoutDetails.map { it.id } == listOf(100) }
    }

    /** Opens the plan the way the member does: home's Training action (NavigationActionHandler, TrainingEvent). */
    private fun open(): TrainingActivity {
        var intent: Intent? = null
        ActivityScenario.launch(HomeActivity::class.java).use { scenario ->
            ShadowLooper.idleMainLooper()
            scenario.onActivity { home ->
                NavigationActionHandler(home, GlobalContext.get().get<TabDiaryViewModel>())(HomeAction.TrainingEvent)
                intent = shadowOf(home).nextStartedActivity
            }
        }
        // Unlike the plan test's open, this one doesn't check which activity the intent names.
        return Robolectric.buildActivity(TrainingActivity::class.java, intent).setup().get()
    }

    /**
     * Lists each fragment followed by every fragment in its child manager, depth-first and
     * recursively.
     */
    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /**
     * Returns every view in the tree, the root first, including the ViewGroups themselves.
     */
    private fun all(view: View): List<View> = listOf(view) + when (view) {
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { all(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Runs up to 200 rounds of draining the looper and sleeping 25 ms, about 5 s, returning once
     * condition holds.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(200) {
            ShadowLooper.idleMainLooper()
            if (condition()) return
            Thread.sleep(25)
        }
        // On timeout, the message appends what the Crashlytics instance has recorded, so errors
        // logged during the run show in the failure.
        throw AssertionError("timed out " + com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recorded)
    }

    /**
     * Gives the view an exact 1080 by 4000 pixel frame, so RecyclerViews bind the rows the tests
     * look up.
     */
    private fun layOut(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 4000)
    }
}
