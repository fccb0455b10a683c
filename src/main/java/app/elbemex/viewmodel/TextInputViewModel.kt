package app.elbemex.viewmodel

import android.content.Context
import android.os.CountDownTimer
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.booking.BookingException
import app.booking.BookingHub
import app.booking.BookingListener
import app.booking.signInBookingHub
import app.repository.CentersRepository
import app.repository.LoginRepository
import app.repository.SettingsRepository
import app.result.Result
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.booking.BookingParams
import com.zalnerix.common.entities.api.booking.BookingResult
import com.zalnerix.common.entities.api.booking.CalendarData
import com.zalnerix.common.entities.api.booking.FavoriteActivities
import com.zalnerix.common.entities.api.booking.PlaceReservationInfo
import com.zalnerix.common.entities.api.booking.Permission
import com.zalnerix.common.entities.api.booking.Schedule
import com.zalnerix.common.entities.api.booking.UpdateFavoriteActivity
import com.zalnerix.common.entities.api.booking.calendarbookingtype.CalendarBookingTypes
import com.zalnerix.common.entities.api.booking.maps.BookingPlaceMap
import com.zalnerix.common.entities.uimodel.elbemex.ElbeMexAction
import com.zalnerix.common.entities.uimodel.elbemex.ValidateAccessInfo
import com.zalnerix.common.entities.uimodel.elbemex.calendarbookingtype.CalendarBookingType
import com.zalnerix.common.entities.uimodel.elbemex.calendarbookingtype.FilterTypeSelected
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import waitinglist.AssignFavoriteActivitiesRepository
import waitinglist.BookingRepository
import waitinglist.CalendarRepository
import waitinglist.DeleteResourceRepository
import waitinglist.FavoriteActivitiesRepository
import waitinglist.JsonBookingRepository
import waitinglist.MapsAndPlacesRepository
import waitinglist.PostRequestRepository
import waitinglist.WaitingListRepository

/**
 * The timetable's view model (ElbeMexFragment; app/elbemex/viewmodel's actions name it
 * ElbeMexViewModel, TaskRunnable 11 and app/di4 TextInputViewModel), written from its callers: the
 * day's classes from the calendar, marked with the member's favourites and filtered (groups,
 * activities, favourites only, a name); a class booked (a numbered place or a map's place), its
 * booking cancelled, its waiting list joined or left, its places, an activity made a favourite or
 * not. The booking hub's events (a booking cancelled elsewhere, refused) end in the day reloaded or
 * the refusal shown.
 */
class TextInputViewModel(
    private val context: Context,
    private val calendarRepository: CalendarRepository,
    private val mapsAndPlacesRepository: MapsAndPlacesRepository,
    private val favoriteActivitiesRepository: FavoriteActivitiesRepository,
    private val deleteResourceRepository: DeleteResourceRepository,
    private val assignFavoriteActivitiesRepository: AssignFavoriteActivitiesRepository,
    private val jsonBookingRepository: JsonBookingRepository,
    private val bookingRepository: BookingRepository,
    private val loginRepository: LoginRepository,
    private val centersRepository: CentersRepository,
    val settingsRepository: SettingsRepository,
    private val postRequestRepository: PostRequestRepository,
    val waitingListRepository: WaitingListRepository
) : ViewModel(), BookingListener {

    // The repositories by the role the actions read them in.
    val scheduleRepository: CalendarRepository get() = calendarRepository
    val checkCalendarTypesRepository: CalendarRepository get() = calendarRepository
    val favoritesRepository: FavoriteActivitiesRepository get() = favoriteActivitiesRepository
    val favoriteActivityRepository: AssignFavoriteActivitiesRepository get() = assignFavoriteActivitiesRepository
    val deleteFavoriteActivityRepository: DeleteResourceRepository get() = deleteResourceRepository
    val cancelBookingRepository: DeleteResourceRepository get() = deleteResourceRepository
    val bookingPlacesRepository: MapsAndPlacesRepository get() = mapsAndPlacesRepository
    val accessRepository: PostRequestRepository get() = postRequestRepository

    /** The signed-in member's booking hub; the fragment points it at this view model while shown. */
    var bookingHub: BookingHub? = signInBookingHub(context, cancelToken)

    /** The day shown (yyyy-MM-dd), the day the calendar is asked for, and the class to report on after a booking. */
    var selectedDate: String = ""
    var calendarId: String = ""
    var selectedScheduleId: Int? = null
    var isLoading = false

    /** The day's classes as loaded, the centre's booking permissions and the calendar's booking types. */
    var schedules: List<Schedule> = emptyList()
    var permission: Permission? = null
    val activityPermission: Permission? get() = permission
    var calendarBookingTypes: List<CalendarBookingType> = emptyList()

    /** The filters: the groups and activities chosen, favourites only, a name. */
    var selectedIds: FilterTypeSelected = FilterTypeSelected()
    var filterEnabled = false
    @JvmField var nameFilter: String? = null

    /** The booking or cancel waiting for the hub, and whether none is to be started. */
    var bookingCountdownTimer: CountDownTimer? = null
    var isCountdownPaused = false

    /** The day's classes as the list shows them (after the filters). */
    val schedulesLiveData = MutableLiveData<ArrayList<Any>>()
    /** The loading message (a string resource) while a booking waits. */
    val messageLiveData = MutableLiveData<Int>()
    /** A booking's or a cancel's outcome. */
    val bookingResultLiveData = MutableLiveData<BookingResult>()
    val bookingResult: MutableLiveData<BookingResult> get() = bookingResultLiveData
    /** A booking refused by the hub (fee or credits wanting). */
    val bookingExceptionLiveData = MutableLiveData<BookingException>()
    /** A favourite changed (or not). */
    val updateFavoriteActivityLiveData = MutableLiveData<UpdateFavoriteActivity>()
    /** The waiting list joined or left, with the refusal's message. */
    val waitingListResultLiveData = MutableLiveData<Pair<Boolean, String>>()
    /** A booking cancelled elsewhere (the hub). */
    val canceledLiveData = MutableLiveData<Unit>()
    /** A class's numbered places, or its room's map. */
    val bookingPlacesLiveData = MutableLiveData<ArrayList<PlaceReservationInfo>>()
    val bookingPlaceMapLiveData = MutableLiveData<BookingPlaceMap>()
    val bookingPlaceMap: MutableLiveData<BookingPlaceMap> get() = bookingPlaceMapLiveData
    val placesLiveData = MediatorLiveData<Any>().apply {
        addSource(bookingPlacesLiveData) { value = it }
        addSource(bookingPlaceMapLiveData) { value = it }
    }
    /** A booked class's access checked. */
    val validateAccessInfo = MutableLiveData<ValidateAccessInfo>()

    /** The class whose places were asked for. */
    var placesSchedule: Schedule? = null

    // The fragment's names for the events it observes.
    val scheduleEvent get() = schedulesLiveData
    val bookingEvent get() = bookingResultLiveData
    val titleEvent get() = validateAccessInfo
    val feeEvent get() = bookingExceptionLiveData
    val errorEvent get() = updateFavoriteActivityLiveData
    val queueEvent get() = waitingListResultLiveData
    val cancelEvent get() = canceledLiveData
    val permissionEvent get() = placesLiveData
    val loadingEvent get() = messageLiveData

    /** The member's token the booking calls are made with. */
    val cancelToken: String get() = loginRepository.currentToken()

    /** Loads the classes of [date]; with [action], the class it names is the one to report on. */
    fun loadSchedules(date: String, action: ElbeMexAction?) {
        selectedDate = date
        action?.let { selectedScheduleId = it.idSchedule }
        requestCalendar()
        viewModelScope.launch {
            if (calendarBookingTypes.isEmpty()) {
                (CheckCalendarTypesCall(this@TextInputViewModel).invoke() as? Result.Success<*>)?.let {
                    calendarBookingTypes = (it.data as CalendarBookingTypes).types
                }
            }
            when (val result = withContext(Dispatchers.IO) { scheduleRepository.getCalendarApp(calendarId = calendarId) }) {
                is Result.Success -> {
                    permission = result.data.permission
                    fetchFavoritesActivities(result.data)
                }
                is Result.Failure -> {
                    isLoading = false
                    schedules = emptyList()
                    applyFilters()
                }
            }
        }
    }

    /** Asks for the day shown. */
    fun requestCalendar() {
        isLoading = true
        calendarId = selectedDate
    }

    /** The day's classes from [calendarData], the member's favourites marked, then shown filtered. */
    fun applyFavorites(calendarData: CalendarData, favorites: FavoriteActivities?) {
        isLoading = false
        schedules = calendarData.calendar.firstOrNull()?.schedules ?: emptyList()
        favorites?.let { favs -> schedules.forEach { it.favorite = it.activity.id in favs.activities } }
        applyFilters()
    }

    /** Shows the day's classes that pass the filters. */
    fun applyFilters() {
        val name = java.text.Normalizer.normalize(nameFilter?.trim().orEmpty(), java.text.Normalizer.Form.NFD)
            .replace(Regex("\\p{Mn}+"), "").lowercase()
        schedulesLiveData.value = schedules.filter { schedule ->
            (!filterEnabled || schedule.favorite) &&
                (selectedIds.groupInSelected.isEmpty() || schedule.activity.idGroupActivity in selectedIds.groupInSelected) &&
                (selectedIds.activityIdSelected.isEmpty() || schedule.activity.id in selectedIds.activityIdSelected) &&
                (name.isEmpty() || java.text.Normalizer.normalize(schedule.activity.name, java.text.Normalizer.Form.NFD)
                    .replace(Regex("\\p{Mn}+"), "").lowercase().contains(name))
        }.toCollection(ArrayList<Any>())
    }

    /** Shows the day's classes whose activity's name holds [nameFilter]. */
    fun filterByName() = applyFilters()

    /** Makes the activity [id] a favourite. */
    fun subscribeActivity(id: Int) {
        viewModelScope.launch { AssignFavoriteActivityAction(this@TextInputViewModel, id).invoke() }
    }

    /** Takes the activity [id] off the favourites. */
    fun unsubscribeActivity(id: Int) {
        viewModelScope.launch { DeleteFavoriteActivityAction(this@TextInputViewModel, id).invoke() }
    }

    /** Cancels the member's booking of [schedule]. */
    fun cancelSchedule(schedule: Schedule) {
        selectedScheduleId = schedule.id
        messageLiveData.value = R.string.txt_generic_loading
        viewModelScope.launch { CancelBookingAction(this@TextInputViewModel, schedule).invoke() }
    }

    /** Books [schedule] on the numbered place [extra] (none: no numbered places). */
    fun bookWithExtra(schedule: Schedule, extra: Int?, pauseCountdown: Boolean) =
        book(schedule, pauseCountdown) { bookingRepository.book(schedule.id, BookingParams(extra)) }

    /** Books [schedule] on the room map's place [message] (its id). */
    fun bookWithMessage(schedule: Schedule, message: String?, pauseCountdown: Boolean) =
        book(schedule, pauseCountdown) { jsonBookingRepository.book(schedule.id, message) }

    private fun book(schedule: Schedule, pauseCountdown: Boolean, request: suspend () -> Result<Unit>) {
        selectedScheduleId = schedule.id
        isCountdownPaused = pauseCountdown
        messageLiveData.value = R.string.txt_generic_loading
        viewModelScope.launch {
            when (withContext(Dispatchers.IO) { request() }) {
                is Result.Success -> requestResultScheduleCurrentId()
                is Result.Failure -> bookingResultLiveData.value = BookingResult(isSuccess = false, schedule = schedule)
            }
        }
    }

    /** Joins the waiting list of [schedule] the way [trigger] says. */
    fun subscribeWaitingList(trigger: WaitingListRepository.WaitingListTrigger, schedule: Schedule) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { waitingListRepository.addToWaitingList(trigger, schedule.id) }
            waitingListResultLiveData.value = when (result) {
                is Result.Success -> Pair(true, "")
                is Result.Failure -> Pair(false, (result.value as? com.zalnerix.common.entities.api.ErrorData)?.message.orEmpty())
            }
        }
    }

    /** Leaves the waiting list of [schedule]. */
    fun cancelWaitingList(schedule: Schedule) {
        viewModelScope.launch { CancelToWaitingListAction(this@TextInputViewModel, schedule).invoke() }
    }

    /** Loads the places of [schedule] (numbered places or the room's map). */
    fun getBookingPlaces(schedule: Schedule) {
        placesSchedule = schedule
        viewModelScope.launch { GetBookingPlacesAction(this@TextInputViewModel, schedule).invoke() }
    }

    override fun onConnected() = Unit

    override fun onError(message: String) {
        viewModelScope.launch {
            bookingCountdownTimer?.cancel()
            bookingResultLiveData.value = BookingResult(isSuccess = false)
        }
    }

    /** A booking cancelled (this member's, or elsewhere): the day is reloaded and the outcome reported. */
    override fun onCanceled() {
        viewModelScope.launch {
            bookingCountdownTimer?.cancel()
            canceledLiveData.value = Unit
            requestResultScheduleCurrentId()
        }
    }

    override fun onBookingException(exception: BookingException) {
        viewModelScope.launch {
            bookingCountdownTimer?.cancel()
            bookingExceptionLiveData.value = exception
        }
    }

    override fun onCleared() {
        bookingCountdownTimer?.cancel()
    }
}
