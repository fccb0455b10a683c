/*
 * Each test launches the whole HomeActivity through ActivityScenario and opens the profile tab by
 * clicking the third bottom-bar item. It then mixes compose semantics queries through the empty
 * compose rule with walks of the window's View tree for the parts built from Views. Activities
 * started by the screens are not launched; Robolectric's shadows queue their intents, which the
 * tests read and clear, and launch themselves where a later screen is needed. The default time
 * zone is set to UTC before the backend starts and restored afterwards, so the dates the tests
 * write and the days the calendar shows agree. Training data uses the id that signInMember
 * returns, while other seeding uses MEMBER.
 */
package app.profile

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.zalnerix.common.entities.api.CenterPermissionDataSettings
import com.zalnerix.common.entities.api.customapp.CustomAppDto
import com.zalnerix.common.entities.api.customapp.ProfileCustomization
import com.zalnerix.common.entities.api.customapp.Section
import com.zalnerix.common.entities.uimodel.customapp.ProfileTabCustomizationType
import com.zalnerix.commonfunctions.ui.EditImageActivity
import com.zalnerix.health.ui.activities.WeightHistoryActivity
import com.zalnerix.healthtest.ui.activities.HealthTestActivity
import com.zalnerix.profile.ui.activities.AppFitSyncActivity
import com.zalnerix.settings.ui.SettingsActivity
import com.zalnerix.wallet.activity.WalletComposeActivity
import app.repository.SettingsRepository
import com.zalnerix.common.entities.api.PersonalData
import com.zalnerix.common.entities.api.PersonalMeasurements
import com.zalnerix.common.entities.api.home.CurrentWeightData
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.Session
import com.zalnerix.common.entities.api.training.workout.RoutineSession
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.home.HomeActivity
import com.zalnerix.qr.ui.QrActivity
import com.zalnerix.training.calendar.activity.CalendarDetailsActivity
import com.zalnerix.workout.activities.WorkoutDetailsInCalendarActivity
import androidx.lifecycle.Lifecycle
import com.zalnerix.training.calendar.activity.RegisterLogsInCalendarActivity
import com.zalnerix.training.calendar.fragment.RegisterActivityLogsInCalendarDetailsFragment
import com.zalnerix.training.calendar.fragment.RegisterActivityLogsInCalendarFragment
import org.robolectric.Robolectric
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
import testing.MEMBER
import testing.resetKoinComposeDefaults
import testing.signInMember
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * The home screen's profile tab (HomeOverlayContent -> ProfileNavHost -> ProfileScreen): the
 * member's name and last weighing on the progress tab, the training calendar on the activity tab; the tab's shortcuts.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileNavHostTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Not started here; setUp starts it only after the default zone has been set to UTC.
     */
    private val backend = BackendStandIn()
    /**
     * The id that signInMember returns; the training seeding and log lookups use it.
     */
    private var memberId = 0
    private val utc = TimeZone.getTimeZone("UTC")
    /**
     * Captured at construction, before setUp changes the default, so tearDown can restore it.
     */
    private val deviceZone = TimeZone.getDefault()

    @Before
    fun setUp() {
        // Set before backend.start and sign-in, so everything created from here on sees UTC as the
        // default zone.
        TimeZone.setDefault(utc)
        backend.start()
        memberId = signInMember(backend)
    }

    @After
    fun tearDown() {
        // Restored first, so an exception in the later steps cannot leave the JVM default on UTC.
        TimeZone.setDefault(deviceZone)
        backend.stop()
        stopKoin()
        resetKoinComposeDefaults()
    }

    /** Opens home and taps the bottom bar's third item, the profile. */
    private fun openProfileTab(scenario: ActivityScenario<HomeActivity>) {
        // Bottom-bar items are found as nodes that carry the Selected property; the wait needs at
        // least three before index 2, the third, is clicked.
        val tabs = SemanticsMatcher.keyIsDefined(SemanticsProperties.Selected)
        compose.waitUntil(5_000) { compose.onAllNodes(tabs).fetchSemanticsNodes().size >= 3 }
        compose.onAllNodes(tabs)[2].performClick()
        compose.waitForIdle()
        // Fails at once if the click did not land on the route tabProfile.
        scenario.onActivity { assertEquals("tabProfile", it.navController.currentDestination?.route) }
    }

    private fun waitForText(text: String) {
        // Waits up to 5 s for a node whose whole text equals the string, since hasText matches
        // exact text unless substring is set.
        compose.waitUntil(5_000) { compose.onAllNodes(hasTextMatcher(text)).fetchSemanticsNodes().isNotEmpty() }
    }

    private fun hasTextMatcher(text: String) = androidx.compose.ui.test.hasText(text)

    @Test
    fun theProfileTabShowsTheMembersNameAndLastWeighing() {
        // The 71.5 weight and 18.0 fat mass are the texts this test waits for and checks.
        backend.diary.addWeighing(MEMBER, CurrentWeightData(weight = 71.5, massFat = 18.0, massMuscle = 33.0))
        // the name as sign-up or the settings fetched after login keep it (signInMember fetches no settings)
        GlobalContext.get().get<SettingsRepository>().savePersonalData(
            PersonalData("Alex", "Member", MEMBER, null, 0, PersonalMeasurements(0.0, 0.0)))
        ActivityScenario.launch(HomeActivity::class.java).use { scenario ->
            openProfileTab(scenario)
            waitForText("71.5")
            compose.onNodeWithText("Alex Member").assertExists()
            compose.onNodeWithText("18.0").assertExists()
            compose.onNodeWithText("Weighing history").assertExists()
        }
    }

    /**
     * The profile's shortcuts, each to its screen: the header's QR, settings, wallet (a centre with credits) and photo
     * (once camera and gallery are allowed: the gallery's picture goes to the photo editor), the progress tab's weighing
     * history, a health test and Google Fit's sync (sections of the centre's custom profile).
     */
    @Test
    fun theProfilesShortcutsOpenTheirScreens() {
        backend.diary.addWeighing(MEMBER, CurrentWeightData(weight = 71.5, massFat = 18.0, massMuscle = 33.0))
        // The two sections give the progress tab its Google Fit and Cooper test buttons, whose
        // names are the labels tapped further down.
        backend.setCustomApp(CustomAppDto(profile = ProfileCustomization(
            "", "p", "a", false, false, "", "Profile", "",
            listOf(Section(ProfileTabCustomizationType.GOOGLE_FIT.id, 1, true, name = "Google Fit"),
                Section(ProfileTabCustomizationType.COOPER_TEST.id, 2, true, name = "Cooper test")))))
        val settings = GlobalContext.get().get<SettingsRepository>()
        // Turns on the service-credits permission that the wallet shortcut is tested with, on the
        // device's copy first.
        settings.saveSettings(settings.getSettings().copy(centerPermission = CenterPermissionDataSettings(isActiveServiceCredits = true)))
        // the stand-in's settings too: the diary tab's refresh stores them over the device's
        backend.members.getValue(MEMBER).let { it.settings = it.settings.copy(centerPermission = settings.getSettings().centerPermission) }
        // Granted up front, so tapping the photo icon reaches the chooser without a permission
        // prompt.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE)
        ActivityScenario.launch(HomeActivity::class.java).use { scenario ->
            openProfileTab(scenario)
            // Seeing Cooper test means the custom profile has loaded.
            waitForText("Cooper test")
            scenario.onActivity { activity ->
                shadowOf(activity).clearNextStartedActivities()
                // the profile's header is the one below the home bar's: the last of each icon in the window
                fun tap(id: Int): String? {
                    val views = mutableListOf<View>()
                    activity.window.decorView.findViewsWithIds(id, views)
                    views.last().performClick()
                    return shadowOf(activity).nextStartedActivity?.component?.className
                }
                assertEquals(QrActivity::class.java.name, tap(R.id.iv_left_assistant))
                assertEquals(SettingsActivity::class.java.name, tap(R.id.iv_right_assistant))
                assertEquals(WalletComposeActivity::class.java.name, tap(R.id.btn_wallet))
                // The photo icon starts no activity; it opens the chooser whose gallery entry is
                // tapped next.
                assertEquals(null, tap(R.id.iv_edit_profile_image_assistant))
            }
            compose.onNodeWithText("Choose from gallery").performClick()
            scenario.onActivity { activity ->
                val pick = shadowOf(activity).nextStartedActivityForResult.intent
                assertEquals(Intent.ACTION_PICK, pick.action)
                // Feeds an OK result with an image URI back to the activity, as if the gallery had
                // returned a pick.
                shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/photo/1")))
                assertEquals(EditImageActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
                shadowOf(activity).clearNextStartedActivities()
            }
            // the progress tab's buttons (the bottom bar overlaps them on the test's small screen: their own action)
            for ((label, screen) in listOf("Weighing history" to WeightHistoryActivity::class.java,
                    "Cooper test" to HealthTestActivity::class.java, "Google Fit" to AppFitSyncActivity::class.java)) {
                compose.onNodeWithText(label).performSemanticsAction(SemanticsActions.OnClick)
                // The label is passed as the assertion message, so a failure names the button.
                scenario.onActivity { assertEquals(label, screen.name, shadowOf(it).nextStartedActivity?.component?.className) }
            }
        }
    }

    /**
     * Depth-first, parent before children: a view is added when its id matches and isShown holds,
     * so into ends with the matches in tree order and last() is the final one found.
     */
    private fun View.findViewsWithIds(id: Int, into: MutableList<View>) {
        if (this.id == id && isShown) into.add(this)
        if (this is ViewGroup) (0 until childCount).forEach { getChildAt(it).findViewsWithIds(id, into) }
    }

    @Test
    fun theActivityTabsCalendarShowsTheDayLogged() {
        // Today at noon UTC; the workout is stamped with this instant so it falls on the day the
        // calendar opens on.
        val today = Calendar.getInstance(utc).apply { set(Calendar.HOUR_OF_DAY, 12) }
        backend.training.addRoutine(backend.training.addObjective(1, "Gain strength"), "Full body",
            RoutineSession(7, "Strength in 8 weeks", null, null, listOf(Session(1, emptyList(), emptyList(), emptyList()))))
        // The time is written in the yyyy-MM-dd'T'HH:mm:ss pattern in UTC, with no zone suffix.
        backend.training.addValidatedWorkout(memberId, "w-1", "Legs",
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).apply { timeZone = utc }.format(today.time))
        ActivityScenario.launch(HomeActivity::class.java).use { scenario ->
            openProfileTab(scenario)
            compose.onNodeWithText("Activity").performClick()
            // the day's entries are Views (WorkoutCalendarBinding) inside the Compose list
            waitForEntry(scenario, "Legs")
            scenario.onActivity {
                val texts = texts(it.window.decorView)
                // Filtering for Legs and comparing with a one-item list fails on a missing entry
                // and on a duplicated one.
                assertEquals(listOf("Legs"), texts.filter { text -> text == "Legs" })
                // its kind, under the title
                assertEquals(true, texts.contains("Workout"))
            }
            // The empty-day message must be gone once the entry shows.
            compose.onNodeWithText("Nothing logged on this day").assertDoesNotExist()

            // a tap on the entry opens the validated workout's details
            tapEntry()
            scenario.onActivity {
                val started = shadowOf(it).nextStartedActivity
                assertEquals(WorkoutDetailsInCalendarActivity::class.java.name, started.component?.className)
                // The entry's id reaches the details screen as the workoutId extra.
                assertEquals("w-1", started.getStringExtra("workoutId"))
            }
        }
    }

    @Test
    fun aLoggedRoutineSessionTappedShowsItsExercises() {
        val today = Calendar.getInstance(utc).apply { set(Calendar.HOUR_OF_DAY, 12) }
        // One session with two exercise lists; both exercise names are looked for on the details
        // screen.
        backend.training.addRoutine(backend.training.addObjective(1, "Gain strength"), "Full body",
            RoutineSession(7, "Strength in 8 weeks", null, null, listOf(Session(1,
                listOf(Exercise(1, false, "Rowing machine", idWorkoutHeader = 7, idExerciseDetail = 70)),
                listOf(Exercise(2, false, "Bench press", idWorkoutHeader = 7, idExerciseDetail = 71)), emptyList()))))
        // The 7 and 1 repeat the values given to the RoutineSession and Session above, tying the
        // done session to that routine.
        backend.training.addDoneSession(memberId, 7, 1,
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).apply { timeZone = utc }.format(today.time))
        ActivityScenario.launch(HomeActivity::class.java).use { scenario ->
            openProfileTab(scenario)
            compose.onNodeWithText("Activity").performClick()
            waitForEntry(scenario, "Strength in 8 weeks")
            tapEntry()
            var started: Intent? = null
            // The intent is copied out of the onActivity block so it can be launched below.
            scenario.onActivity { started = shadowOf(it).nextStartedActivity }
            assertEquals(CalendarDetailsActivity::class.java.name, started?.component?.className)

            // The queued intent is launched as a scenario of its own, which is closed when the
            // block ends.
            ActivityScenario.launch<CalendarDetailsActivity>(started!!).use { details ->
                shadowOf(Looper.getMainLooper()).idle()
                details.onActivity {
                    val host = it.supportFragmentManager.findFragmentById(R.id.fragmentNavHost) as NavHostFragment
                    // The nav host must be on the exercise-list destination.
                    assertEquals(R.id.calendarExerciseListDetailsFragment, host.navController.currentDestination?.id)
                    val texts = texts(it.window.decorView)
                    assertEquals(true, texts.contains("Rowing machine"))
                    assertEquals(true, texts.contains("Bench press"))
                }
            }
        }
    }

    /** The calendar's "Log activity" -> a centre class -> its details with a comment -> "Log activity": sent, the
     *  screen closes and the calendar shows the class on the day. */
    @Test
    fun aClassLoggedFromTheCalendarShowsInIt() {
        backend.training.addActivity(31, "Aqua gym")
        val settings = GlobalContext.get().get<SettingsRepository>()
        // The edit-workout permission is set both on the device and in the backend's member
        // settings, as in the shortcuts test.
        settings.saveSettings(settings.getSettings().copy(centerPermission = CenterPermissionDataSettings(canMemberEditWorkout = true)))
        backend.members.getValue(MEMBER).let { it.settings = it.settings.copy(centerPermission = settings.getSettings().centerPermission) }
        ActivityScenario.launch(HomeActivity::class.java).use { scenario ->
            openProfileTab(scenario)
            compose.onNodeWithText("Activity").performClick()
            waitForText("Nothing logged on this day")
            // The semantics action runs the click even where the bottom bar covers the button.
            compose.onNodeWithText("Log activity").performSemanticsAction(SemanticsActions.OnClick)
            var started: Intent? = null
            scenario.onActivity { started = shadowOf(it).nextStartedActivity }
            // Home drops to CREATED while the log screen runs and is resumed at the end.
            scenario.moveToState(Lifecycle.State.CREATED)

            // Built with Robolectric directly from the captured intent; setup() takes the activity
            // through create, start and resume.
            val register = Robolectric.buildActivity(RegisterLogsInCalendarActivity::class.java, started).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            val host = register.supportFragmentManager.findFragmentById(R.id.fragmentNavHost) as NavHostFragment
            // primaryNavigationFragment is the nav host's current destination; requireView throws
            // if it has no view.
            host.childFragmentManager.primaryNavigationFragment!!.requireView().run {
                findViewById<View>(R.id.sport_center_classes)!!.performClick()
                findViewById<View>(R.id.btn_positive)!!.performClick()
            }
            shadowOf(Looper.getMainLooper()).idle()
            val list = (host.childFragmentManager.primaryNavigationFragment as RegisterActivityLogsInCalendarFragment).binding.recycler
            // Each check idles the main looper so the list load can deliver, for up to 15 s, until
            // the RecyclerView has an adapter.
            compose.waitUntil(15_000) { shadowOf(Looper.getMainLooper()).idle(); list.adapter != null }
            // A RecyclerView creates view holders only when laid out, so it is measured and laid
            // out at a fixed 1080 by 4000 px; without this, findViewHolderForAdapterPosition
            // returns null.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 4000)
            // Adapter position 1 is tapped; !! fails the test if that holder was not laid out.
            list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val details = host.childFragmentManager.primaryNavigationFragment as RegisterActivityLogsInCalendarDetailsFragment
            // This is the comment expected in the backend's log.
            details.binding.searchInput.setText("Felt good")
            details.binding.actionButton.performClick()
            // The log screen finishing marks the send as done.
            compose.waitUntil(15_000) { shadowOf(Looper.getMainLooper()).idle(); register.isFinishing }
            // Expects exactly one log for the member, holding the typed comment.
            assertEquals(listOf("Felt good"), backend.training.logs(memberId).values.map { it.comentarioATeam })

            // Once resumed, home is expected to show the logged class on the calendar.
            scenario.moveToState(Lifecycle.State.RESUMED)
            waitForEntry(scenario, "Aqua gym")
        }
    }

    @Test
    fun aDayWithNothingLoggedSaysSo() {
        ActivityScenario.launch(HomeActivity::class.java).use { scenario ->
            openProfileTab(scenario)
            compose.onNodeWithText("Activity").performClick()
            waitForText("Nothing logged on this day")
        }
    }

    /**
     * Polls the home window's View texts through onActivity, for up to 5 s, until one of them
     * equals the given text.
     */
    private fun waitForEntry(scenario: ActivityScenario<HomeActivity>, text: String) = compose.waitUntil(5_000) {
        var shown = false
        scenario.onActivity { shown = texts(it.window.decorView).contains(text) }
        shown
    }

    /** The day's entry: the one wide clickable without a role or text (its content is Views). The bottom bar overlaps it on
     *  the test's small screen, so the click is the entry's own action. */
    private fun tapEntry() {
        val clickable = compose.onAllNodes(hasClickAction())
        // Finds the last clickable node with no role or text that is more than twice as wide as it
        // is tall: 1000 by 300 passes, 400 by 300 does not. indexOfLast gives -1 if no node
        // qualifies.
        val index = clickable.fetchSemanticsNodes().indexOfLast {
            !it.config.contains(SemanticsProperties.Role) && !it.config.contains(SemanticsProperties.Text) &&
                it.size.width > it.size.height * 2
        }
        clickable[index].performSemanticsAction(SemanticsActions.OnClick)
    }

    /**
     * Collects the text of every shown TextView under view, depth-first in child order; other
     * leaves add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
