package com.zalnerix.elbemex.ui.activities

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.diary.viewmodel.TabDiaryViewModel
import app.home.HomeAction
import app.navigation2.NavigationActionHandler
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.uimodel.elbemex.ElbeMexAction
import com.zalnerix.home.HomeActivity
import com.zalnerix.settings.ui.SettingsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dialogs.LoadingMessageDialogFragment
import app.dialogs.ResultDialogFragment
import androidx.fragment.app.Fragment
import app.elbemex.MyReservationsFragment
import app.repository.SettingsRepository
import com.zalnerix.common.entities.api.MemberPermissionDataSettings
import com.zalnerix.elbemex.ui.fragment.MainElbeMexFragment
import testing.waitFor
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendStandIn
import testing.signInMember

/**
 * Home's timetable action opens ElbeMexActivity on MainElbeMexFragment; its timetable tab
 * (ElbeMexFragment) lists the day's classes from the booking manager, and a class's button books it
 * (PlainBookingClickListener -> updateBookingState) or cancels it (updateSchedule's dialog; the booking hub,
 * stubs.backend.BookingHubBackend, confirms the cancel).
 */
@RunWith(RobolectricTestRunner::class)
class ElbeMexActivityTest {

    private val backend = BackendStandIn().start()
    private var idMember = 0

    @Before
    fun signIn() {
        idMember = signInMember(backend)
    }

    /** The Intent home starts for [action], once what home loads on opening is [ready]. */
    private fun homeStarts(action: HomeAction, ready: () -> Boolean = { true }): Intent {
        // onActivity runs its block synchronously, so started is set before the scenario closes
        // and the function returns.
        lateinit var started: Intent
        ActivityScenario.launch(HomeActivity::class.java).use { scenario ->
            shadowOf(Looper.getMainLooper()).idle()
            // Lets a caller wait for what home loads on opening, such as refetched settings,
            // before the action runs.
            waitFor(ready)
            scenario.onActivity { home ->
                NavigationActionHandler(home, GlobalContext.get().get<TabDiaryViewModel>())(action)
                // nextStartedActivity returns the Intent home would have started; home itself
                // never starts it.
                started = shadowOf(home).nextStartedActivity
            }
        }
        return started
    }

    /** Opens the timetable as home does, on the day of [date] (the action names class 99, not listed). */
    private fun openTimetable(date: String = "2026-12-14T09:00:00Z", action: ElbeMexAction? = ElbeMexAction(99, date),
                              ready: () -> Boolean = { true }): ElbeMexActivity =
        Robolectric.buildActivity(ElbeMexActivity::class.java, homeStarts(HomeAction.ElbeMexEvent(action), ready)).setup().get()

    /** The member's settings as home's diary tab fetched them again on opening. */
    private fun settingsFetched() = GlobalContext.get().get<SettingsRepository>().getSettings()

    private fun timetable(activity: ElbeMexActivity): RecyclerView {
        lateinit var list: RecyclerView
        waitFor {
            list = activity.findViewById<RecyclerView>(R.id.rv_timetable_booking_list)!!
            // EXACTLY specs on each poll make RecyclerView create and bind rows as children;
            // findViewById and getChildAt see only laid-out rows.
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 480, 2000)
            (list.adapter?.itemCount ?: 0) > 1
        }
        return list
    }

    /**
     * Scans only laid-out children; first throws NoSuchElementException when no row has that name.
     */
    private fun row(list: RecyclerView, name: String): View = (0 until list.childCount).map { list.getChildAt(it) }
        .first { it.findViewById<TextView>(R.id.tv_booking_detail_name)?.text == name }

    private fun label(list: RecyclerView, name: String) = row(list, name).findViewById<TextView>(R.id.tv_booking_detail_action)!!.text.toString()

    @Test
    fun aClassOfTheDayIsBookedThenCancelled() {
        backend.booking.addClass(7, "Spinning", 10, date = "2026-12-14", time = "18:00")
        val activity = openTimetable()
        val list = timetable(activity)

        // The offered label is captured before booking so the check after cancelling does not
        // depend on its wording.
        val offered = label(list, "Spinning")
        // the row opens its detail, whose button books the class
        row(list, "Spinning").performClick()
        row(list, "Spinning").findViewById<Button>(R.id.action_button)!!.performClick()
        waitFor { idMember in backend.booking.classes[7]!!.booked && label(timetable(activity), "Spinning") == "Booked" }
        assertTrue(idMember in backend.booking.classes[7]!!.booked)
        assertEquals("Booked", label(timetable(activity), "Spinning"))
        shadowOf(Looper.getMainLooper()).idle()
        // The idle lets pending dismissals run before checking that no loader is left showing.
        assertEquals(emptyList<Any>(), loaders(activity))

        // the booked class's button asks to cancel; yes frees the place
        row(timetable(activity), "Spinning").findViewById<Button>(R.id.action_button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The result dialog sits up to two fragment managers deep; single() fails if there is none
        // or more than one.
        val dialog = activity.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .flatMap { listOf(it) + it.childFragmentManager.fragments }
            .filterIsInstance<ResultDialogFragment>().single()
        findByText(dialog.requireView(), activity.getString(R.string.btn_txt_yes)).performClick()
        // the booking hub's scheduleBookingCanceled ends the cancel's countdown and the row offers booking again
        waitFor { idMember !in backend.booking.classes[7]!!.booked && label(timetable(activity), "Spinning") == offered }
        assertFalse(idMember in backend.booking.classes[7]!!.booked)
        assertEquals(offered, label(timetable(activity), "Spinning"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<Any>(), loaders(activity))

        // past the countdown's ten seconds no error is shown
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(11))
        assertFalse(ShadowToast.showedToast(activity.getString(R.string.txt_generic_error_message)))
        assertEquals(offered, label(timetable(activity), "Spinning"))
        assertEquals(emptyList<Any>(), loaders(activity))
    }

    /** The loading dialogs showing in [activity], its fragments' own fragments at any depth included. */
    private fun loaders(activity: ElbeMexActivity): List<LoadingMessageDialogFragment> =
        allFragments(activity).filterIsInstance<LoadingMessageDialogFragment>().filter { it.dialog?.isShowing == true }

    private fun allFragments(activity: ElbeMexActivity): List<Fragment> {
        // Recurses through every child fragment manager, so any nesting depth is covered.
        fun all(fragments: List<Fragment>): List<Fragment> = fragments.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
        return all(activity.supportFragmentManager.fragments)
    }

    /** A member who may book has the my-reservations tab. */
    private fun memberMayBook() {
        backend.members.values.forEach { it.settings = it.settings.copy(memberPermission = MemberPermissionDataSettings(canBook = true)) }
        GlobalContext.get().get<SettingsRepository>().let { it.saveSettings(it.getSettings().copy(memberPermission = MemberPermissionDataSettings(canBook = true))) }
    }

    /** The my-reservations tab selected; its fragment once its list shows Spinning. */
    private fun myReservations(activity: ElbeMexActivity): MyReservationsFragment {
        // The nav host's primary fragment is MainElbeMexFragment, which holds the tabs.
        val main = activity.supportFragmentManager.findFragmentById(R.id.fragmentNavHost)!!.childFragmentManager.primaryNavigationFragment as MainElbeMexFragment
        // Tab 1 is my reservations.
        main.binding.tabLayout.getTabAt(1)!!.select()
        var reservations: RecyclerView? = null
        waitFor {
            // runCatching covers the moment before the tab's fragment exists or has its binding;
            // single() throws on zero.
            reservations = runCatching {
                main.childFragmentManager.fragments.filterIsInstance<MyReservationsFragment>().single().binding.reservationList
            }.getOrNull()
            reservations?.let { list ->
                list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
                list.layout(0, 0, 480, 2000)
                // findByText throws when the text is absent, so success means Spinning is shown.
                runCatching { findByText(list, "Spinning") }.isSuccess
            } == true
        }
        findByText(reservations!!, "Spinning")
        return main.childFragmentManager.fragments.filterIsInstance<MyReservationsFragment>().single()
    }

    @Test
    fun aBookedClassShowsInMyReservations() {
        memberMayBook()
        backend.booking.addClass(7, "Spinning", 10, bookedBy = listOf(idMember), date = "2026-12-14", time = "18:00")
        val activity = openTimetable()
        timetable(activity)
        // myReservations itself waits for Spinning, so the test passes only once the booked class
        // is listed there.
        myReservations(activity)
    }

    @Test
    fun aClassBookedInTheTimetableIsCancelledFromMyReservationsAndNoLoaderStays() {
        memberMayBook()
        backend.booking.addClass(7, "Spinning", 10, date = "2026-12-14", time = "18:00")
        val activity = openTimetable()
        // booked in the timetable first: its result makes the timetable let go of the host's loading listener, so only
        // my reservations can close the loader that its cancel opens
        actionButton(activity, "Spinning").performClick()
        waitFor { label(timetable(activity), "Spinning") == "Booked" }
        val reservations = myReservations(activity)

        // the row's button asks to cancel (updateSchedule's dialog); yes cancels; the hub's event reloads the list, now empty
        all(reservations.binding.reservationList, R.id.action_button).single().performClick()
        shadowOf(Looper.getMainLooper()).idle()
        findByText(allFragments(activity).filterIsInstance<ResultDialogFragment>().single().requireView(), activity.getString(R.string.btn_txt_yes)).performClick()
        // notifyText turning visible is the list's empty state after the hub's reload.
        waitFor { idMember !in backend.booking.classes[7]!!.booked && reservations.binding.notifyText.visibility == View.VISIBLE }
        assertFalse(idMember in backend.booking.classes[7]!!.booked)
        assertEquals(View.VISIBLE, reservations.binding.notifyText.visibility)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<Any>(), loaders(activity))
    }

    @Test
    fun theNameSearchNarrowsTheDaysClasses() {
        backend.booking.addClass(7, "Spinning", 10, date = "2026-12-14", time = "18:00")
        backend.booking.addClass(8, "Yoga", 10, date = "2026-12-14", time = "19:00")
        val activity = openTimetable()
        val list = timetable(activity)
        // Header plus two classes.
        assertEquals(3, list.adapter!!.itemCount)

        // the header's search field: after its pause, TaskRunnable 11 filters the view model's list by name
        (list.getChildAt(0) as ViewGroup).let { findEditText(it)!! }.setText("yóg")
        waitFor {
            // Each poll advances 200 ms so the search field's pause can elapse.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
            timetable(activity).adapter!!.itemCount == 2
        }
        // Children from index 1 on skip the header.
        assertEquals(listOf("Yoga"), (1 until timetable(activity).childCount).map {
            timetable(activity).getChildAt(it).findViewById<TextView>(R.id.tv_booking_detail_name)!!.text.toString()
        })
    }

    @Test
    fun aClassIsMarkedThenUnmarkedAsAFavourite() {
        backend.booking.addClass(7, "Spinning", 10, date = "2026-12-14", time = "18:00")
        val activity = openTimetable()
        val list = timetable(activity)
        // Looked up again on every call, since recycling can move the row to another view holder.
        fun favouriteIcon() = (timetable(activity).getChildViewHolder(row(timetable(activity), "Spinning")) as app.booking.ui.BookingViewHolder2).listBinding.favoriteIcon

        // the opened row's switch: ElbeMexFragment.updateCounter -> the favourite job, then CallbackDispatcher 26 marks the row
        row(list, "Spinning").performClick()
        row(list, "Spinning").findViewById<android.widget.CompoundButton>(R.id.favorite_switch)!!.performClick()
        waitFor { 7 in backend.booking.favorites[idMember].orEmpty() && favouriteIcon().visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, favouriteIcon().visibility)

        // The first toggle may leave the row collapsed; it is reopened only when its switch is
        // missing.
        row(timetable(activity), "Spinning").let { if (it.findViewById<View>(R.id.favorite_switch) == null) it.performClick() }
        row(timetable(activity), "Spinning").findViewById<android.widget.CompoundButton>(R.id.favorite_switch)!!.performClick()
        waitFor { 7 !in backend.booking.favorites[idMember].orEmpty() && favouriteIcon().visibility != View.VISIBLE }
        assertFalse(7 in backend.booking.favorites[idMember].orEmpty())
    }

    @Test
    fun theFavouritesOnlyBoxFiltersTheDaysClasses() {
        backend.booking.addClass(7, "Spinning", 10, date = "2026-12-14", time = "18:00")
        backend.booking.addClass(8, "Yoga", 10, date = "2026-12-14", time = "19:00")
        // The member starts with class 8 as a favourite.
        backend.booking.favorites[idMember] = java.util.concurrent.ConcurrentHashMap.newKeySet<Int>().apply { add(8) }
        val activity = openTimetable()
        val list = timetable(activity)
        // Header plus two classes before filtering.
        assertEquals(3, list.adapter!!.itemCount)

        // the header's box: FavoriteToggleHandler -> ElbeMexFragment.setEnabled -> the view model's filters
        list.getChildAt(0).findViewById<View>(R.id.checkbox_favorites)!!.performClick()
        waitFor { timetable(activity).adapter!!.itemCount == 2 }
        // After filtering, child 1 is the only class row.
        assertEquals("Yoga", timetable(activity).getChildAt(1).findViewById<TextView>(R.id.tv_booking_detail_name)!!.text.toString())
    }

    /**
     * The header's filter button (ClickAction 27 -> BookingActions.hideLoading) opens FilterCalendarTypesActivity with the
     * day's activities; the activities chosen there, come back, narrow the timetable (TimetableEventHandler).
     */
    @Test
    fun theFilterChosenNarrowsTheDaysClasses() {
        backend.booking.addClass(7, "Spinning", 10, date = "2026-12-14", time = "18:00")
        backend.booking.addClass(8, "Yoga", 10, date = "2026-12-14", time = "19:00")
        val activity = openTimetable()
        val list = timetable(activity)

        list.getChildAt(0).findViewById<View>(R.id.button_search)!!.performClick()
        // The filter button starts an activity instead of filtering in place; the shadow records
        // it.
        val filter = shadowOf(activity).nextStartedActivity
        assertEquals(FilterCalendarTypesActivity::class.java.name, filter.component?.className)
        assertEquals(setOf("Spinning", "Yoga"), androidx.core.content.IntentCompat.getParcelableArrayListExtra(filter, "ACTIVITIES_LIST_KEY",
            com.zalnerix.common.entities.uimodel.elbemex.calendarbookingtype.ActivityFilterType::class.java)!!.map { it.name }.toSet())

        // receiveResult delivers RESULT_OK as if the filter screen returned, choosing activity id
        // 8.
        shadowOf(activity).receiveResult(filter, android.app.Activity.RESULT_OK, Intent().putExtra("IDS_SELECTED_KEY",
            com.zalnerix.common.entities.uimodel.elbemex.calendarbookingtype.FilterTypeSelected(activityIdSelected = listOf(8))))
        // Header plus Yoga once the chosen filter applies.
        waitFor { timetable(activity).adapter!!.itemCount == 2 }
        assertEquals("Yoga", timetable(activity).getChildAt(1).findViewById<TextView>(R.id.tv_booking_detail_name)!!.text.toString())
    }

    /**
     * Walks two fragment-manager levels, where these dialogs are attached.
     */
    private fun dialogs(activity: ElbeMexActivity) = activity.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
        .flatMap { listOf(it) + it.childFragmentManager.fragments }

    private fun actionButton(activity: ElbeMexActivity, name: String): Button {
        // The button exists only in an expanded row, so the row is clicked open when needed.
        row(timetable(activity), name).let { if (it.findViewById<View>(R.id.action_button) == null) it.performClick() }
        return row(timetable(activity), name).findViewById(R.id.action_button)!!
    }

    @Test
    fun aFullClassOffersItsWaitingListWhichIsJoinedThenLeft() {
        // the centre keeps waiting lists
        backend.booking.waitQueueNotification = true
        // Capacity 1 taken by another member makes the class full for this one.
        backend.booking.addClass(7, "Spinning", 1, bookedBy = listOf(idMember + 1), date = "2026-12-14", time = "18:00")
        // the member turns notifications on in the settings' notifications screen (home's settings button)
        Robolectric.buildActivity(SettingsActivity::class.java, homeStarts(HomeAction.SettingsEvent)).setup().get().let { settings ->
            settings.findViewById<View>(R.id.btn_settings_notification_notice)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            settings.findViewById<android.widget.CompoundButton>(R.id.switch_notices)!!.performClick()
            waitFor { backend.login.notificationsWanted[idMember] == true }
        }
        // Waits until home's refetched settings carry the preference, so the timetable sees
        // notifications as on.
        val activity = openTimetable(ready = { settingsFetched().notifications.wantPreference })
        fun dialogs() = dialogs(activity)
        fun actionButton() = actionButton(activity, "Spinning")
        // the open waiting list is not read as joined
        assertEquals("Waiting list open", label(timetable(activity), "Spinning"))

        // the full class's button: ActionClickListener 8 -> handleWaitingList -> the options, confirmed
        actionButton().performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val options = dialogs().filterIsInstance<app.ui.booking.WaitingListOptionsFragment>()
        // The message prints the button text and the dialogs found, to make a failure readable.
        assertEquals("${actionButton().text} ${dialogs()}", 1, options.size)
        options.single().binding.confirmButton.performClick()
        // The button text is re-read from a fresh layout until it offers leaving the list.
        waitFor { idMember in backend.booking.classes[7]!!.waiting && actionButton().text == "Leave the waiting list" }
        assertTrue(idMember in backend.booking.classes[7]!!.waiting)

        // on the list, the button (MultiActionClickListener 8) asks to leave it; confirming does
        actionButton().performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Leaving is confirmed with the confirm-title button of the single result dialog.
        findByText(dialogs().filterIsInstance<ResultDialogFragment>().single().requireView(), activity.getString(R.string.txt_confirm_title_button)).performClick()
        waitFor { idMember !in backend.booking.classes[7]!!.waiting }
        assertFalse(idMember in backend.booking.classes[7]!!.waiting)
    }

    @Test
    fun aMemberWithoutNotificationsIsToldToTurnThemOnToJoinAWaitingList() {
        backend.booking.waitQueueNotification = true
        backend.booking.addClass(7, "Spinning", 1, bookedBy = listOf(idMember + 1), date = "2026-12-14", time = "18:00")
        // Waits only until settings carry a centre; notifications were never turned on, which is
        // what leads to the refusal.
        val activity = openTimetable(ready = { settingsFetched().center != null })

        actionButton(activity, "Spinning").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val refusal = dialogs(activity).filterIsInstance<app.dialogs.SingleButtonConfirmationDialogFragment>().single()
        // findByText throws if the refusal's body text is missing, so the call itself is the
        // check.
        findByText(refusal.requireView(), activity.getString(R.string.txt_cant_inscribe_queue_body))
        assertTrue(dialogs(activity).none { it is app.ui.booking.WaitingListOptionsFragment })
        assertFalse(idMember in backend.booking.classes[7]!!.waiting)
    }

    /** The diary's "Book a class" (no class named): the timetable opens on the day's classes. */
    @Test
    fun theDiarysBookAClassOpensTheTimetableOnTodaysClasses() {
        val today = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault()).format(java.util.Calendar.getInstance().time)
        backend.booking.addClass(7, "Spinning", 10, date = today, time = "18:00")
        // A class on another day that must not be listed.
        backend.booking.addClass(8, "Yoga", 10, date = "2020-01-01", time = "19:00")
        val activity = openTimetable(action = null)

        val list = timetable(activity)
        // Header plus today's single class.
        assertEquals(2, list.adapter!!.itemCount)
        row(list, "Spinning")
    }

    @Test
    fun aPlaceOnTheRoomMapIsPickedAndBooked() {
        backend.booking.addClass(7, "Spinning", 10, date = "2026-12-14", time = "18:00", places = listOf("p3"))
        val activity = openTimetable()
        // Only shown map views that already hold composed content count.
        fun mapViews() = all(row(timetable(activity), "Spinning"), R.id.place_map_compose_1).filter { it.isShown && (it as ViewGroup).childCount > 0 }

        // the row opens its detail and fetches the room map (GetBookingPlacesAction); the place is tapped
        row(timetable(activity), "Spinning").performClick()
        // The map fetched on expanding is usable only once it has a size to hit.
        waitFor { mapViews().any { it.width > 0 && it.height > 0 } }
        val map = mapViews().last { it.width > 0 }
        // A down then an up at the map's centre, 10 ms apart, idling after each so Compose handles
        // both.
        listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP).forEachIndexed { i, action ->
            map.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10L * i, action, map.width / 2f, map.height / 2f, 0))
            shadowOf(Looper.getMainLooper()).idle()
        }

        // the button, enabled by the pick, books that place (PlaceSelectClickListener -> updateBookingStatus)
        val button = all(row(timetable(activity), "Spinning"), R.id.action_button).map { it as Button }.single { it.isEnabled }
        button.performClick()
        // Waits for the place to be recorded, then checks both the booking and the chosen place.
        waitFor { backend.booking.classes[7]!!.placeOf[idMember] != null }
        assertTrue(idMember in backend.booking.classes[7]!!.booked)
        assertEquals("p3", backend.booking.classes[7]!!.placeOf[idMember])
    }

    /**
     * Includes the view itself and recurses depth-first through every descendant.
     */
    private fun all(view: View, id: Int): List<View> = (if (view.id == id) listOf(view) else emptyList()) +
        if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it), id) } else emptyList()

    private fun findEditText(view: View): android.widget.EditText? = when (view) {
        is android.widget.EditText -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findEditText(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Depth-first search; runCatching swallows the NoSuchElementException thrown by children
     * without the text, and the return inside it leaves findByText with the first match.
     */
    private fun findByText(view: View, text: String): View {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) (0 until view.childCount).forEach { i ->
            runCatching { return findByText(view.getChildAt(i), text) }
        }
        // Reached when neither the view nor any descendant shows the text.
        throw NoSuchElementException(text)
    }

    @After
    fun tearDown() {
        backend.stop()
        stopKoin()
    }

    @Test
    fun homeOpensTheTimetableHostWithTheAction() {
        lateinit var started: Intent
        ActivityScenario.launch(HomeActivity::class.java).use { scenario ->
            shadowOf(Looper.getMainLooper()).idle()
            scenario.onActivity { home ->
                NavigationActionHandler(home, GlobalContext.get().get<TabDiaryViewModel>())(
                    HomeAction.ElbeMexEvent(ElbeMexAction(5, "2026-12-14T09:00:00Z"))
                )
                started = shadowOf(home).nextStartedActivity
            }
        }
        // Home must start ElbeMexActivity itself, checked by class name.
        assertEquals(ElbeMexActivity::class.java.name, started.component?.className)

        val activity = Robolectric.buildActivity(ElbeMexActivity::class.java, started).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentNavHost) as NavHostFragment
        // The activity must open on mainElbeMexFragment.
        assertEquals(R.id.mainElbeMexFragment, host.navController.currentDestination?.id)
    }

    @Test
    fun withoutExtrasTheActivityFailsFast() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val error = assertThrows(IllegalStateException::class.java) {
            // Built from an Intent with no extras at all, so setup must throw.
            Robolectric.buildActivity(ElbeMexActivity::class.java, Intent(app, ElbeMexActivity::class.java)).setup()
        }
        // The failure must name the null extras, not just be any IllegalStateException.
        assertEquals(true, error.message?.contains("null extras"))
    }
}
