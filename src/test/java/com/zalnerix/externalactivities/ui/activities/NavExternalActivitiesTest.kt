/*
 * Checks the booking-cancel screen using the exact intent home produces, so the extras the screen
 * reads are the ones home really sends. Before each test a member is signed in against a fresh
 * BackendStandIn and Koin's Compose defaults are reset; afterwards both are stopped. Tasks added
 * to backend.taskService under idMember are what the screen loads, and the cancelledBy field of
 * the stored task records whether a cancel arrived.
 */
package com.zalnerix.externalactivities.ui.activities

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import app.diary.viewmodel.TabDiaryViewModel
import app.home.HomeAction
import app.navigation2.NavigationActionHandler
import com.zalnerix.common.entities.api.customapp.CustomAppDto
import com.zalnerix.common.entities.api.customapp.HomeCustomization
import com.zalnerix.common.entities.api.customapp.Section
import com.zalnerix.common.entities.api.home.DiaryActivityActions
import com.zalnerix.common.entities.api.home.DiaryActivityDataItem
import com.zalnerix.common.entities.api.onboarding.GetSheduleTask
import com.zalnerix.common.entities.api.onboarding.SheduleTaskInfo
import com.zalnerix.common.entities.api.onboarding.SheduleTaskStaff
import com.zalnerix.common.entities.uimodel.elbemex.BookingAction
import com.zalnerix.common.entities.uimodel.elbemex.BookingActionType
import com.zalnerix.home.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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

/**
 * External activities: home's booking event opens NavExternalActivities with the booking
 * action; the screen loads the activity from the task service and cancels it after the member
 * confirms, then closes.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NavExternalActivitiesTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * JUnit builds a new instance for every test method, so each test gets its own started
     * backend, which tearDown stops.
     */
    private val backend = BackendStandIn().start()
    /**
     * Set in signIn and used as the owner of every scheduled task that the tests add.
     */
    private var idMember = 0

    @Before
    fun signIn() {
        idMember = signInMember(backend)
        resetKoinComposeDefaults()
    }

    @After
    fun tearDown() {
        backend.stop()
        stopKoin()
    }

    /** What home's diary hands NavigationActionHandler for the scheduled task [id], as the intent it starts. */
    private fun startedFromHome(id: Int): Intent {
        // The task id fills both id and idBookingAction, so whichever one the screen uses points
        // at the task added under that id.
        val action = BookingAction(
            id = id, idBookingAction = id, nameAction = "Trail run",
            bookingActionType = BookingActionType.CANCEL_APPOINTMENT, duration = 60,
            actionType = DiaryActivityActions.SERVICE.id,
        )
        // lateinit because it is assigned inside the onActivity lambda and read after the scenario
        // closes.
        lateinit var started: Intent
        // use closes HomeActivity once the intent is captured, so only the launched screen stays
        // alive.
        ActivityScenario.launch(HomeActivity::class.java).use { scenario ->
            shadowOf(Looper.getMainLooper()).idle()
            // Idling the main looper first lets home's queued startup work run before the handler
            // is invoked.
            scenario.onActivity { home ->
                NavigationActionHandler(home, GlobalContext.get().get<TabDiaryViewModel>())(HomeAction.ExternalBookingEvent(action))
                // Robolectric records the started intent rather than launching it.
                // nextStartedActivity takes that record, and the test launches it itself.
                started = shadowOf(home).nextStartedActivity
            }
        }
        // Fails here if the handler routes the booking event to any other screen.
        assertEquals(NavExternalActivities::class.java.name, started.component?.className)
        return started
    }

    /**
     * The first argument of SheduleTaskInfo becomes the title the screen shows, and "Bring water"
     * is the text the test scrolls to further down.
     */
    private fun task(name: String) = GetSheduleTask(
        "2026-12-21T18:00:00", 2, null, SheduleTaskStaff("Sam", "Coach"), SheduleTaskInfo(name, "Bring water"), null
    )

    /** The diary's entry of the task [id], as the stand-in's diary lists it to home. */
    private fun inDiary(id: Int, name: String) = backend.diary.addDiaryActivity(MEMBER,
        DiaryActivityDataItem(id, id, DiaryActivityActions.SERVICE.id, name, null, "2026-12-21T18:00:00", 60, null, null, null, null))

    @Test
    fun activityIsShownAndCancelledFromItsScreen() {
        // addScheduleTask returns the new task's id, and the same id is used in the intent and in
        // the diary entry.
        val id = backend.taskService.addScheduleTask(idMember, task("Trail run by the river"))
        // Gives home a single diary section, so that the relaunch at the end shows the diary.
        backend.setCustomApp(CustomAppDto(start = HomeCustomization("Home", listOf(Section(1, 1, true, name = "My diary")))))
        inDiary(id, "Trail run")
        // A second task leaves the diary something to list after the cancel, which the final wait
        // depends on.
        inDiary(backend.taskService.addScheduleTask(idMember, task("Kayak")), "Kayak")
        val scenario = ActivityScenario.launch<NavExternalActivities>(startedFromHome(id))

        // The scrollable list appearing is the sign that the task has loaded.
        compose.waitUntil(5_000) { compose.onAllNodes(hasScrollAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Trail run by the river").assertExists()
        // Scrolling brings lower items into the tree before they are found, first the description
        // and then the button.
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Bring water"))
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Cancel booking"))
        compose.onNodeWithText("Cancel booking").performClick()
        compose.onNodeWithText("The activity will be cancelled.").assertExists()
        compose.onNodeWithText("Yes").performClick()
        // the answer reaches the view model, the screen closes its activity
        compose.waitUntil(5_000) {
            var finishing = false
            scenario.onActivity { finishing = it.isFinishing }
            finishing
        }
        // The stored task's cancelledBy is expected to hold the task's own id once the confirmed
        // cancel reaches the task service.
        assertEquals(id, backend.taskService.tasks[id]!!.cancelledBy)
        scenario.close()
        // home's diary, loaded again, lists the other activity but not the cancelled one
        ActivityScenario.launch(HomeActivity::class.java).use {
            // Waiting for either name ensures the diary has loaded. Without the wait, the absence
            // check below would also pass on a screen that has not loaded yet.
            compose.waitUntil(10_000) { listOf("Kayak", "Trail run").any { compose.onAllNodesWithText(it).fetchSemanticsNodes().isNotEmpty() } }
            compose.onNodeWithText("Trail run").assertDoesNotExist()
        }
    }

    @Test
    fun sayingNoKeepsTheActivity() {
        val id = backend.taskService.addScheduleTask(idMember, task("Kayak"))
        ActivityScenario.launch<NavExternalActivities>(startedFromHome(id)).use {
            compose.waitUntil(5_000) { compose.onAllNodes(hasScrollAction()).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasScrollAction()).performScrollToNode(hasText("Cancel booking"))
            compose.onNodeWithText("Cancel booking").performClick()
            // Answering No dismisses the prompt without cancelling.
            compose.onNodeWithText("No").performClick()

            // back on the activity, loaded again
            compose.waitUntil(5_000) { compose.onAllNodes(hasScrollAction()).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasScrollAction()).performScrollToNode(hasText("Kayak"))
            // A null cancelledBy shows that no cancel call reached the task service.
            assertNull(backend.taskService.tasks[id]!!.cancelledBy)
        }
    }
}
