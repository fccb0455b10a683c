package viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.AssignFavoriteActivitiesService
import api.DeleteResourceService
import api.MapsAndPlacesService
import api.ReservationHistoryService
import app.booking.BookingException
import app.booking.BookingHub
import app.booking.BookingListener
import app.network.getBaseUrl
import app.repository.SettingsColors
import app.repository.SettingsRepository
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.booking.BookingResult
import com.zalnerix.common.entities.api.booking.Schedule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import waitinglist.WaitingListRepository

/**
 * The member's reservations (MyReservationsFragment, the timetable's second tab), written from the
 * fragment's calls: the booked classes day by day from the booking manager, a booking cancelled, a
 * waiting list left, an activity made a favourite or not, a class's places; the booking hub's events
 * (a booking cancelled or refused elsewhere) end in a reload as the fragment's other replies do.
 */
class MyReservationsViewModel(
    private val context: Context,
    settingsRepository: SettingsRepository,
    private val reservationHistoryService: ReservationHistoryService,
    private val deleteResourceService: DeleteResourceService,
    private val assignFavoriteActivitiesService: AssignFavoriteActivitiesService,
    private val mapsAndPlacesService: MapsAndPlacesService,
    private val waitingListRepository: WaitingListRepository,
) : ViewModel(), BookingListener {

    /** The centre's colours for the list (primary: the cards' accent; secondary: the text on it). */
    val colorSource: SettingsColors = settingsRepository.colors

    /** The signed-in member's booking hub; the fragment points it at this view model while shown. */
    var bookingHub: BookingHub? = BookingHub.signIn

    /** The reservations as the list shows them: a date and the classes booked on it. */
    val reservations = MutableLiveData<ArrayList<Pair<String, ArrayList<Schedule>>>>()
    /** The loading message (a string resource) of a request started. */
    val cancelData = MutableLiveData<Int>()
    /** A request refused or failed. */
    val errorData = MutableLiveData<BookingResult>()
    /** A class's places answered (the row's loader goes). */
    val stateData = MutableLiveData<Any?>()
    /** The waiting list left. */
    val waitingListData = MutableLiveData<Any?>()
    /** True when the member has no reservation. */
    val emptyData = MutableLiveData<Boolean>()
    /** A booking cancelled or a favourite changed. */
    val messageData = MutableLiveData<Any?>()

    /** The rows loaded so far; the fragment clears them before each reload. */
    val reservationItems = ArrayList<Pair<String, ArrayList<Schedule>>>()

    private fun bookingUrl(id: Int, endpoint: Int) =
        getBaseUrl(context, R.string.url_base_booking) + context.getString(endpoint, id)

    /** Loads the member's reservations into [reservations], or says there is none ([emptyData]). */
    fun getSchedules() {
        viewModelScope.launch {
            val history = withContext(Dispatchers.IO) {
                runCatching {
                    reservationHistoryService.getReservationHistory(
                        getBaseUrl(context, R.string.url_base_booking) + context.getString(R.string.endpoint_get_reservations)
                    ).await()
                }.getOrNull()
            }
            history?.days?.filter { it.schedules.isNotEmpty() }?.forEach { day ->
                reservationItems.add(day.date to ArrayList(day.schedules))
            }
            if (reservationItems.isEmpty()) emptyData.value = true
            else {
                emptyData.value = false
                reservations.value = ArrayList(reservationItems)
            }
        }
    }

    /** Cancels the member's booking of [schedule] (confirmed in the cancel dialog). */
    fun clickCancelBooking(schedule: Schedule) {
        cancelData.value = R.string.txt_loading
        viewModelScope.launch {
            val cancelled = withContext(Dispatchers.IO) {
                runCatching {
                    deleteResourceService.deleteResource(bookingUrl(schedule.id, R.string.endpoint_book_schedule)).await()
                }.isSuccess
            }
            if (cancelled) messageData.value = schedule
            else errorData.value = BookingResult(isSuccess = false, schedule = schedule, isAvailableCancel = false)
        }
    }

    /** Cancels the booking of [schedule] from its row's cancel button. */
    fun cancelSchedule(schedule: Schedule) = clickCancelBooking(schedule)

    /** Takes the member off the waiting list of [schedule]. */
    fun cancelToWaitingList(schedule: Schedule) {
        cancelData.value = R.string.txt_loading
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { waitingListRepository.cancelToWaitingList(schedule.id) }
            if (result is app.result.Result.Success) waitingListData.value = schedule
            else errorData.value = BookingResult(isSuccess = false, schedule = schedule)
        }
    }

    /** Makes the activity [activityId] a favourite of the member. */
    fun assignFavoriteActivity(activityId: Int) = changeFavorite {
        assignFavoriteActivitiesService.assignFavoriteActivities(bookingUrl(activityId, R.string.endpoint_favorite_activity)).await()
    }

    /** Takes the activity [activityId] off the member's favourites. */
    fun deleteFavoriteActivity(activityId: Int) = changeFavorite {
        deleteResourceService.deleteResource(bookingUrl(activityId, R.string.endpoint_favorite_activity)).await()
    }

    private fun changeFavorite(request: suspend () -> Any) {
        viewModelScope.launch {
            val changed = withContext(Dispatchers.IO) { runCatching { request() }.isSuccess }
            if (changed) messageData.value = Unit else errorData.value = BookingResult(isSuccess = false)
        }
    }

    /** Loads the places of [schedule] (numbered places or the room's map) into [stateData]. */
    fun getBookingPlaces(schedule: Schedule) {
        viewModelScope.launch {
            stateData.value = withContext(Dispatchers.IO) {
                runCatching {
                    mapsAndPlacesService.getMapsAndPlaces(bookingUrl(schedule.id, R.string.endpoint_schedule_places)).await()
                }.getOrNull()
            }
        }
    }

    override fun onConnected() = Unit

    override fun onError(message: String) {
        errorData.postValue(BookingResult(isSuccess = false))
    }

    override fun onCanceled() {
        messageData.postValue(Unit)
    }

    override fun onBookingException(exception: BookingException) {
        errorData.postValue(BookingResult(isSuccess = false))
    }
}
