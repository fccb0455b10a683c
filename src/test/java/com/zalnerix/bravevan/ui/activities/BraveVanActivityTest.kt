/*
 * Runs BraveVanActivity under Robolectric against a BackendStandIn started for each test instance,
 * with a member signed in before each test. The first two tests go through HomeActivity only to
 * capture the intent its NavigationActionHandler starts. They then build BraveVanActivity from
 * that intent themselves, so the config extra being checked is exactly the one home produced.
 * Assertions read the nav controller's destination, the laid-out RecyclerView rows and their text
 * views. Background loads are awaited by idling the main looper between short sleeps, and after
 * each test the backend stops and the global Koin context is cleared.
 */
package com.zalnerix.bravevan.ui.activities

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.diary.viewmodel.TabDiaryViewModel
import app.home.HomeAction
import app.navigation2.NavigationActionHandler
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.home.DiaryActivityActions
import com.zalnerix.common.entities.api.onboarding.GetSheduleTask
import com.zalnerix.common.entities.api.onboarding.SheduleTaskInfo
import com.zalnerix.common.entities.api.onboarding.SheduleTaskStaff
import com.zalnerix.common.entities.uimodel.braveVan.BraveVanConfigData
import com.zalnerix.common.entities.uimodel.elbemex.BookingAction
import com.zalnerix.common.entities.uimodel.elbemex.BookingActionType
import android.widget.Button
import com.zalnerix.home.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn
import stubs.backend.InductionBackend
import testing.signInMember

/**
 * Home's induction action opens BraveVanActivity with its config, which goes on to the
 * task list (BraveVanListFragment) and shows the member's onboarding tasks from the stand-in, each
 * with its state's line. Without its config the activity reports and closes.
 */
@RunWith(RobolectricTestRunner::class)
class BraveVanActivityTest {

    private val backend = BackendStandIn().start()

    private var idMember = 0

    @Before
    fun signIn() {
        // signInMember returns the member's id, and the onboarding and schedule tasks the tests
        // add are keyed to it so the activity's lists show them for this member.
        idMember = signInMember(backend)
    }

    @After
    fun tearDown() {
        backend.stop()
        // Clears the global Koin context so the next test's application can set it up from empty;
        // GlobalContext.get() is only usable between app start and this call.
        stopKoin()
    }

    @Test
    fun homeOpensTheAssistantWithItsConfig() {
        lateinit var started: Intent
        ActivityScenario.launch(HomeActivity::class.java).use { scenario ->
            shadowOf(Looper.getMainLooper()).idle()
            scenario.onActivity { home ->
                NavigationActionHandler(home, GlobalContext.get().get<TabDiaryViewModel>())(HomeAction.BraveVanEvent)
                // Robolectric records the started intent instead of launching it, so the test can
                // build BraveVanActivity from exactly what home sent.
                started = shadowOf(home).nextStartedActivity
            }
        }
        assertEquals(BraveVanActivity::class.java.name, started.component?.className)
        // The extra under inductionConfigData must equal a default BraveVanConfigData, a config
        // without a booking action, and with it the activity is expected to land on the task list.
        assertEquals(BraveVanConfigData(), started.getParcelableExtra<BraveVanConfigData>("inductionConfigData"))

        // Tasks are added after the intent is captured but before the activity exists, so its
        // first load already includes them; the performed one is added first and is expected
        // first.
        backend.induction.addOnBoardingTask(idMember, "Welcome tour", InductionBackend.PERFORMED, "2026-12-01T10:00:00Z")
        backend.induction.addOnBoardingTask(idMember, "Body scan", InductionBackend.PENDING, "2026-12-05T10:00:00Z")
        // setup() drives create, start, post-create, resume and visible, so the nav graph has
        // picked its start destination by the time it is checked.
        val activity = Robolectric.buildActivity(BraveVanActivity::class.java, started).setup().get()
        assertFalse(activity.isFinishing)
        assertEquals(R.id.induction_assistant_list_fragment, activity.navController.currentDestination?.id)

        val list = activity.requireViewById<RecyclerView>(R.id.rv_induction_assistant)
        // The list loads off the main thread. Each pass with an empty adapter idles the main
        // looper and sleeps 20 ms, for up to 200 passes or about four seconds; once items exist a
        // pass does nothing.
        repeat(200) {
            if ((list.adapter?.itemCount ?: 0) > 0) return@repeat
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // One more idle lets the layout posted after the data arrived attach the row views read
        // below.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.layout_content).visibility)
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.progressBar_loading).visibility)
        // Only rows laid out as children are read; two short rows fit on screen, so both are
        // present.
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertEquals(listOf("Welcome tour", "Body scan"), rows.map { it.requireViewById<TextView>(R.id.tv_item_list_title).text.toString() })
        // A PERFORMED task's subtitle is Done on followed by the ISO timestamp's day, month and
        // year, reordered and joined with slashes.
        assertEquals("Done on 01/12/2026", rows[0].requireViewById<TextView>(R.id.tv_item_list_subtitle).text.toString())
        // A PENDING task's subtitle uses Recommended for with the same day/month/year form.
        assertEquals("Recommended for 05/12/2026", rows[1].requireViewById<TextView>(R.id.tv_item_list_subtitle).text.toString())
        // the progress snackbar's bar fills in the corporate colour
        val close = activity.requireViewById<View>(R.id.iv_induction_assistant_snackbar_close)
        // The progress bar has no id of its own here. It is reached as the first child of the
        // close icon's parent, so this depends on the snackbar layout keeping it first.
        val bar = (close.parent as android.view.ViewGroup).getChildAt(0) as android.widget.ProgressBar
        // getColor resolves the colour resource to the int that the tint list's default colour is
        // compared with.
        assertEquals(activity.getColor(R.color.corporate_color), bar.progressTintList?.defaultColor)
    }

    /** The diary's induction task (its booking action, as the diary builds it) opens the task's booking detail with its appointment. */
    @Test
    fun theDiarysInductionTaskOpensItsBookingDetail() {
        // addScheduleTask returns the schedule task's id, which the booking action below carries
        // so the detail can find that appointment.
        val id = backend.taskService.addScheduleTask(idMember, GetSheduleTask(
            "2026-12-21T18:00:00", 2, null, SheduleTaskStaff("Sam", "Coach"), SheduleTaskInfo("Body scan", "Bring water"), null))
        // A cancel-type action tagged with the INDUCTION_TASK action id, the form the diary gives
        // an already booked induction task; its id ties it to the task above.
        val action = BookingAction(id = id, idBookingAction = 9, nameAction = "Body scan",
            bookingActionType = BookingActionType.CANCEL_APPOINTMENT, duration = 30, actionType = DiaryActivityActions.INDUCTION_TASK.id)
        lateinit var started: Intent
        ActivityScenario.launch(HomeActivity::class.java).use { scenario ->
            shadowOf(Looper.getMainLooper()).idle()
            // Unlike BraveVanEvent, this event carries a config holding the booking action, and
            // home passes it on in the intent it starts.
            scenario.onActivity { home ->
                NavigationActionHandler(home, GlobalContext.get().get<TabDiaryViewModel>())(
                    HomeAction.InductionConfigEvent(BraveVanConfigData(bookingAction = action)))
                started = shadowOf(home).nextStartedActivity
            }
        }
        val activity = Robolectric.buildActivity(BraveVanActivity::class.java, started).setup().get()
        // With a booking action in its config, the activity starts at the booking detail instead
        // of the task list.
        assertEquals(R.id.induction_booking_detail_fragment, activity.navController.currentDestination?.id)

        val slots = activity.requireViewById<RecyclerView>(R.id.rv_booking_detail_list)
        // The shared testing helper waits until the detail's list has laid out a row.
        testing.waitFor { slots.childCount > 0 }
        // Exactly one row, the booked appointment; its button reads Cancel appointment because the
        // action type is CANCEL_APPOINTMENT.
        assertEquals(1, slots.childCount)
        assertEquals("Cancel appointment", slots.getChildAt(0).requireViewById<Button>(R.id.btn_induction_slot_action).text.toString())
    }

    @Test
    fun withoutItsConfigTheAssistantReportsAndCloses() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val crashlytics = FirebaseCrashlytics.getInstance()
        // The count is read first so that only what this launch records is measured.
        val before = crashlytics.recorded.size
        // An intent with no extras at all, so there is no config to read.
        val activity = Robolectric.buildActivity(
            BraveVanActivity::class.java, Intent(app, BraveVanActivity::class.java)
        ).setup().get()
        // The activity finishes itself during setup instead of showing a screen.
        assertTrue(activity.isFinishing)
        assertEquals(before + 1, crashlytics.recorded.size)
        // Custom keys are stored as strings, so the flag is compared as the text true.
        assertEquals("true", crashlytics.customKeys["intent_extras_is_null"])
    }
}
