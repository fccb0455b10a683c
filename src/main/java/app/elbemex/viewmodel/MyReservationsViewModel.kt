package app.elbemex.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.booking.BookingException
import app.booking.BookingHub
import app.booking.BookingListener
import app.booking.signInBookingHub
import app.prefs.LoginPreferences
import app.prefs.SelectedCenterPreferences
import app.repository.SettingsColors
import app.repository.SettingsRepository
import app.result.Result
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.booking.BookingResult
import com.zalnerix.common.entities.api.booking.FavoriteActivities
import com.zalnerix.common.entities.api.booking.ReservationHistoryData
import com.zalnerix.common.entities.api.booking.Schedule
import android.os.CountDownTimer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import waitinglist.AssignFavoriteActivitiesRepository
import waitinglist.DeleteResourceRepository
import waitinglist.FavoriteActivitiesRepository
import waitinglist.JsonBookingRepository
import waitinglist.MapsAndPlacesRepository
import waitinglist.PostRequestRepository
import waitinglist.ReservationHistoryRepository
import waitinglist.WaitingListRepository

/**
 * The member's reservations (MyReservationsFragment, the timetable's second tab; app/di4 builds it as
 * TimetableBookingViewModel): the booked classes day by day, marked with the member's favourites; a
 * booking cancelled, a waiting list left, an activity made a favourite or not, a class's places, each
 * through app/elbemex/viewmodel's jobs; the booking hub's events (a booking cancelled or refused
 * elsewhere) end in a reload as the fragment's other replies do.
 */
class MyReservationsViewModel(
    private val context: Context,
    val centerPreferences: SelectedCenterPreferences,
    val userPreferences: LoginPreferences,
    settingsRepository: SettingsRepository,
    val reservationRepository: FavoriteActivitiesRepository,
    private val jsonBookingRepository: JsonBookingRepository,
    private val reservationHistoryRepository: ReservationHistoryRepository,
    private val deleteResourceRepository: DeleteResourceRepository,
    val favoriteActivityRepository: AssignFavoriteActivitiesRepository,
    val placesRepository: MapsAndPlacesRepository,
    private val postRequestRepository: PostRequestRepository,
    val waitingListRepository: WaitingListRepository,
) : ViewModel(), BookingListener {

    // The repositories by the role the jobs read them in.
    val bookingRepository: DeleteResourceRepository get() = deleteResourceRepository
    val favoritesRepository: DeleteResourceRepository get() = deleteResourceRepository

    /** The centre's colours for the list (primary: the cards' accent; secondary: the text on it). */
    val colorSource: SettingsColors = settingsRepository.colors

    /** The signed-in member's booking hub; the fragment points it at this view model while shown. */
    var bookingHub: BookingHub? = signInBookingHub(context, authToken)

    /** The member's token the cancel is sent with. */
    val authToken: String get() = userPreferences.getAccessToken()

    /** The reservations as the list shows them: a date and the classes booked on it. */
    val reservations = MutableLiveData<ArrayList<Pair<String, ArrayList<Schedule>>>>()
    /** The loading message (a string resource) of a request started. */
    val cancelData = MutableLiveData<Int>()
    /** A request refused or failed. */
    val errorData = MutableLiveData<BookingResult>()
    val cancelBookingResult: MutableLiveData<BookingResult> get() = errorData
    /** A class's places answered (the row's loader goes). */
    val stateData = MutableLiveData<Any?>()
    val bookingPlacesResult: MutableLiveData<Any?> get() = stateData
    val bookingPlaceMapResult: MutableLiveData<Any?> get() = stateData
    /** The waiting list left. */
    val waitingListData = MutableLiveData<Any?>()
    /** True when the member has no reservation. */
    val emptyData = MutableLiveData<Boolean>()
    /** A booking cancelled or a favourite changed. */
    val messageData = MutableLiveData<Any?>()
    val updateFavoriteResult: MutableLiveData<Any?> get() = messageData
    val favoriteActivityUpdate: MutableLiveData<Any?> get() = messageData

    /** The rows loaded so far; the fragment clears them before each reload. */
    val reservationItems = ArrayList<Pair<String, ArrayList<Schedule>>>()
    /** The same rows by date, as the favourite jobs walk them. */
    val schedulesByDay: Map<String, ArrayList<Schedule>> get() = reservationItems.toMap()

    /** The wait for the hub after a cancel; none is started while one runs. */
    var registerJob: CountDownTimer? = null
    var isRegistrationRunning = false

    /** Loads the member's reservations into [reservations], or says there is none ([emptyData]). */
    fun getSchedules() {
        viewModelScope.launch {
            when (val history = withContext(Dispatchers.IO) { reservationHistoryRepository.getReservationHistory() }) {
                is Result.Success -> GetFavoritesActivitiesJob(this@MyReservationsViewModel, history.data).invoke()
                is Result.Failure -> applyFavoriteActivities(ReservationHistoryData(), null)
            }
        }
    }

    /** The reservations of [reservationHistory], their activities marked with [favoritesActivities]. */
    fun applyFavoriteActivities(reservationHistory: ReservationHistoryData, favoritesActivities: FavoriteActivities?) {
        reservationHistory.days.filter { it.schedules.isNotEmpty() }.forEach { day ->
            favoritesActivities?.let { favs -> day.schedules.forEach { it.favorite = it.activity.id in favs.activities } }
            reservationItems.add(day.date to ArrayList(day.schedules))
        }
        if (reservationItems.isEmpty()) emptyData.value = true
        else {
            emptyData.value = false
            reservations.value = ArrayList(reservationItems)
        }
    }

    /** Cancels the member's booking of [schedule] (confirmed in the cancel dialog). */
    fun clickCancelBooking(schedule: Schedule) {
        cancelData.value = R.string.txt_loading
        viewModelScope.launch { ClickCancelBookingJob(this@MyReservationsViewModel, schedule).invoke() }
    }

    /** Cancels the booking of [schedule] from its row's cancel button. */
    fun cancelSchedule(schedule: Schedule) = clickCancelBooking(schedule)

    /** Takes the member off the waiting list of [schedule]. */
    fun cancelToWaitingList(schedule: Schedule) {
        cancelData.value = R.string.txt_loading
        viewModelScope.launch { CancelToWaitingListJob(this@MyReservationsViewModel, schedule).invoke() }
    }

    /** Makes the activity [activityId] a favourite of the member. */
    fun assignFavoriteActivity(activityId: Int) {
        viewModelScope.launch { AssignFavoriteActivityAction(this@MyReservationsViewModel, activityId).invoke() }
    }

    /** Takes the activity [activityId] off the member's favourites. */
    fun deleteFavoriteActivity(activityId: Int) {
        viewModelScope.launch { DeleteFavoriteActivityJob(this@MyReservationsViewModel, activityId).invoke() }
    }

    /** Loads the places of [schedule] (numbered places or the room's map) into [stateData]. */
    fun getBookingPlaces(schedule: Schedule) {
        viewModelScope.launch { GetBookingPlacesJob(this@MyReservationsViewModel, schedule).invoke() }
    }

    override fun onConnected() = Unit

    override fun onError(message: String) {
        registerJob?.cancel()
        isRegistrationRunning = false
        errorData.postValue(BookingResult(isSuccess = false))
    }

    /** The cancel confirmed by the hub: the wait ends and the list reloads. */
    override fun onCanceled() {
        registerJob?.cancel()
        isRegistrationRunning = false
        messageData.postValue(Unit)
    }

    override fun onBookingException(exception: BookingException) {
        registerJob?.cancel()
        isRegistrationRunning = false
        errorData.postValue(BookingResult(isSuccess = false))
    }

    override fun onCleared() {
        registerJob?.cancel()
    }
}
