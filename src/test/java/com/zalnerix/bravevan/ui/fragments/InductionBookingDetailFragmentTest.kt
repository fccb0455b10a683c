/*
 * Drives InductionBookingDetailFragment inside BraveVanActivity. Each test seeds a member's
 * onboarding task and its slots in the backend, opens the first task's detail through
 * openDetailOfFirstTask, and then acts on the slot rows or the week selector. Outcomes are checked
 * on screen, through the nav destination, rows, toasts and progress bar, and at the backend,
 * through tasks(), which reads the member's tasks back via BraveVanRepository. Slot times are
 * built on today's UTC date so they fall on the day the detail shows first. Asynchronous loads are
 * awaited with the local waitFor.
 */
package com.zalnerix.bravevan.ui.fragments

import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.bravevan.ui.activities.BraveVanActivity
import com.zalnerix.common.entities.api.onboarding.TaskAvailability
import com.zalnerix.common.entities.uimodel.braveVan.BraveVanConfigData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import app.dialogs.ResultDialogFragment
import app.ui.binding.ContentButtonTextBinding
import app.repository.bravevan.BraveVanRepository
import app.result.Result
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import stubs.backend.InductionBackend
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendStandIn
import testing.signInMember
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * A task of the induction assistant's list opens its booking detail, which lists the task's free
 * slots of the day from the stand-in; picking one books it (BookingDetailActionListener) and goes back
 * to the list. A slot taken meanwhile is refused; a day with no free slot says so.
 */
@RunWith(RobolectricTestRunner::class)
class InductionBookingDetailFragmentTest {

    private val backend = BackendStandIn().start()
    private var idMember = 0
    /**
     * Today's date in UTC as yyyy-MM-dd, to which slots append a T…Z time; Locale.US keeps the
     * digits and dashes ASCII whatever the default locale is.
     */
    private val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date())

    @Before
    fun signIn() {
        idMember = signInMember(backend)
    }

    @After
    fun tearDown() {
        backend.stop()
        stopKoin()
    }

    /**
     * Builds the intent with a default config so the activity lands on the task list, taps its
     * first row once rows exist, and idles so the navigation runs. It asserts the detail is
     * showing before returning the activity.
     */
    private fun openDetailOfFirstTask(): BraveVanActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), BraveVanActivity::class.java)
            .putExtra("inductionConfigData", BraveVanConfigData())
        val activity = Robolectric.buildActivity(BraveVanActivity::class.java, intent).setup().get()
        val tasks = activity.requireViewById<RecyclerView>(R.id.rv_induction_assistant)
        waitFor { tasks.childCount > 0 }
        tasks.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.induction_booking_detail_fragment, activity.navController.currentDestination?.id)
        return activity
    }

    /**
     * Idles the main looper, checks, then sleeps 20 ms, for up to 200 passes or about four
     * seconds. It returns early once done holds and does not fail on timeout, leaving that to the
     * assertion after it.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    /**
     * Reads the member's tasks back through the app's repository; an error result fails the cast,
     * so the test stops rather than checking against nothing.
     */
    private fun tasks() = (runBlocking { GlobalContext.get().get<BraveVanRepository>().getOnBoardingTasks() } as Result.Success).data

    @Test
    fun aTaskShowsItsFreeSlotsAndThePickedOneIsBookedThenBackToTheList() {
        // Only a name is given and the other arguments take their defaults; the returned id is
        // what the slots are attached to.
        val idTask = backend.induction.addOnBoardingTask(idMember, "Body scan")
        // The slot's id is kept to compare with the one the detail passes back to the list.
        val slot = backend.induction.addTaskSlot(idTask, "${today}T10:00:00Z")
        backend.induction.addTaskSlot(idTask, "${today}T12:30:00Z")
        val activity = openDetailOfFirstTask()

        val slots = activity.requireViewById<RecyclerView>(R.id.rv_booking_detail_list)
        waitFor { slots.childCount == 2 }
        // Splitting yyyy-MM-dd on dashes and reversing gives dd/MM/yyyy, the form the rows print
        // before the time.
        val day = today.split("-").reversed().joinToString("/")
        // Both of today's slots show, in ascending time, each as its date and hour.
        assertEquals(listOf("$day 10:00", "$day 12:30"),
            (0 until slots.childCount).map { slots.getChildAt(it).requireViewById<TextView>(R.id.tv_induction_slot_date).text.toString() })
        val book = slots.getChildAt(0).requireViewById<Button>(R.id.btn_induction_slot_action)
        // A slot of an unbooked task offers Book.
        assertEquals("Book", book.text.toString())

        book.performClick()
        // Booking completes asynchronously, so the test waits for the navigation back to the list.
        waitFor { activity.navController.currentDestination?.id == R.id.induction_assistant_list_fragment }
        assertEquals(R.id.induction_assistant_list_fragment, activity.navController.currentDestination?.id)
        // The booked TaskAvailability, with the slot id, its time and 1, is left in the list
        // entry's saved state under savedInductionBookingDetailBack.
        assertEquals(TaskAvailability(slot, "${today}T10:00:00Z", 1),
            activity.navController.currentBackStackEntry?.savedStateHandle?.get<TaskAvailability>("savedInductionBookingDetailBack"))
        // single() also shows that booking added no second task.
        val booked = tasks().single()
        // At the backend the task is ASSIGNED and scheduled at the picked slot's time.
        assertEquals(InductionBackend.ASSIGNED, booked.state)
        assertEquals("${today}T10:00:00Z", booked.dateTimeScheduled)
    }

    @Test
    fun aSlotTakenMeanwhileIsRefusedAndTheSlotsStay() {
        val idTask = backend.induction.addOnBoardingTask(idMember, "Body scan")
        backend.induction.addTaskSlot(idTask, "${today}T10:00:00Z")
        val activity = openDetailOfFirstTask()
        val slots = activity.requireViewById<RecyclerView>(R.id.rv_booking_detail_list)
        waitFor { slots.childCount == 1 }
        // someone else takes the slot while the member looks at it
        runBlocking { GlobalContext.get().get<BraveVanRepository>().sheduleTaskMember(1, idTask, 0, "${today}T10:00:00Z") }

        // The row still offers the slot booked above through the repository, so this booking
        // attempt reaches a slot that is already taken.
        slots.getChildAt(0).requireViewById<Button>(R.id.btn_induction_slot_action).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        // The refusal shows the generic error toast, and the screen stays on the detail with its
        // slots visible so another pick is possible.
        assertEquals("Something went wrong, try again", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.induction_booking_detail_fragment, activity.navController.currentDestination?.id)
        assertTrue(slots.isShown)
    }

    @Test
    fun anAssignedTaskShowsItsAppointmentAndIsCancelledFromIt() {
        // This task's own date is what its list subtitle shows once it is pending again.
        val idTask = backend.induction.addOnBoardingTask(idMember, "Body scan", date = "2026-12-05T10:00:00Z")
        backend.induction.addTaskSlot(idTask, "${today}T10:00:00Z")
        // Booked through the repository before the screen opens, so the task arrives assigned and
        // its detail shows the appointment as its single row.
        runBlocking { GlobalContext.get().get<BraveVanRepository>().sheduleTaskMember(1, idTask, 0, "${today}T10:00:00Z") }
        val activity = openDetailOfFirstTask()

        val slots = activity.requireViewById<RecyclerView>(R.id.rv_booking_detail_list)
        waitFor { slots.childCount == 1 }
        val day = today.split("-").reversed().joinToString("/")
        assertEquals("$day 10:00", slots.getChildAt(0).requireViewById<TextView>(R.id.tv_induction_slot_date).text.toString())

        // cancel, confirmed in the warning: the stand-in frees the slot and the list shows the task not booked
        slots.getChildAt(0).requireViewById<Button>(R.id.btn_induction_slot_action).performClick()
        // Lets the warning dialog be added before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog is a child of a fragment in the activity's fragment manager, so the children
        // of each top fragment are searched; single() requires exactly one warning.
        val warning = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<ResultDialogFragment>().single()
        // The first child of the dialog's content layout is bound as a button-with-text item, and
        // pressing its button confirms the cancellation.
        ContentButtonTextBinding.bind(warning.binding.contentLayout.getChildAt(0)).itemButtonTextButton.performClick()
        // findViewById is used because the list's view does not exist until the navigation back
        // has happened.
        waitFor { (activity.findViewById<RecyclerView>(R.id.rv_induction_assistant)?.childCount ?: 0) > 0 }
        val list = activity.requireViewById<RecyclerView>(R.id.rv_induction_assistant)
        assertEquals(R.id.induction_assistant_list_fragment, activity.navController.currentDestination?.id)
        // At the backend the task is PENDING again.
        assertEquals(InductionBackend.PENDING, tasks().single().state)
        // Its subtitle returns to Recommended for with the task's own date in day/month/year form.
        assertEquals("Recommended for 05/12/2026", list.getChildAt(0).requireViewById<TextView>(R.id.tv_item_list_subtitle).text.toString())
    }

    @Test
    fun aDayWithNoFreeSlotSaysSo() {
        // No slots are added, so the day the detail loads has none.
        backend.induction.addOnBoardingTask(idMember, "Body scan")
        openDetailOfFirstTask()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("There are no free times on this day", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anotherWeekThatCannotBeLoadedTakesTheSpinnerAway() {
        val idTask = backend.induction.addOnBoardingTask(idMember, "Body scan")
        backend.induction.addTaskSlot(idTask, "${today}T10:00:00Z")
        val activity = openDetailOfFirstTask()
        waitFor { activity.requireViewById<RecyclerView>(R.id.rv_booking_detail_list).childCount == 1 }
        // The detail fragment is the nav host's primary navigation fragment, and its binding
        // exposes the week selector and progress bar.
        val binding = (activity.supportFragmentManager.findFragmentById(R.id.fragmentNavHost)!!
            .childFragmentManager.primaryNavigationFragment as InductionBookingDetailFragment).binding
        // the session ends at the stand-in: the next week's slots are refused
        backend.sessions.clear()

        // Moving to the next week starts a new slot request, which fails because the session was
        // cleared.
        binding.weekSelector.getCalendarWeekSelectorBinding().ivRightArrow.performClick()
        // The spinner is up as soon as the arrow is pressed, before the request comes back.
        assertTrue(binding.progressBar.isShown)
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Something went wrong, try again", ShadowToast.getTextOfLatestToast())
        // After the failure toast the spinner is gone instead of staying over the old week.
        assertFalse(binding.progressBar.isShown)
    }
}
