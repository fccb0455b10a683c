/*
 * Backs a booking detail screen. It can load free slots for a task, or the single scheduled time
 * of a group task or a staff-assigned task. It can also book or cancel an appointment. All three
 * loaders feed the private load function, which turns each repository Result into a
 * ClassesCalendar. load then posts either the calendar to dataDetail or a sequence of Event values
 * to dataDetailEvents. The booking and cancel calls run on the IO dispatcher. They report only
 * success or failure through one shared bookingCompleted stream.
 */
package app.induction3

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData
import app.gym.SingleLiveEvent
import app.repository.SettingsRepository
import app.repository.StaffAssignTaskRepository
import app.repository.bravevan.BraveVanRepository
import app.result.Result
import com.zalnerix.common.entities.uimodel.elbemex.BookingAction
import com.zalnerix.common.entities.uimodel.elbemex.BookingData
import com.zalnerix.bravevan.ui.fragments.ClassesCalendar
import java.net.SocketTimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InductionBookingDetailViewModel(
    private val braveVanRepository: BraveVanRepository,
    private val staffAssignTaskRepository: StaffAssignTaskRepository,
    val settingsRepository: SettingsRepository,
) : ViewModel() {
    /** What the booking detail's list and its loading/empty/error states show (the fragment's observers). */
    enum class Event { EMPTY_STATE, LIST_EMPTY, SOMETHING_WENT_WRONG, LOADING_STATE, TIMEOUT_ERROR, SAME_DAY_BOOKING }

    /**
     * This is set only when a load succeeds with at least one slot.
     */
    private val _dataDetail = MutableLiveData<ClassesCalendar>()
    val dataDetail: LiveData<ClassesCalendar> = _dataDetail
    private val _dataDetailEvents = MutableLiveData<Event>()
    val dataDetailEvents: LiveData<Event> = _dataDetailEvents

    /** Loads the free slots of the task [idTask] on [date] (an appointment to book). */
    fun launchInduction(idTask: Int, date: String) = load {
        // An empty availability list reaches load as a calendar with no slots and ends as
        // EMPTY_STATE followed by LIST_EMPTY.
        braveVanRepository.getTaskAvailability(idTask, date).map { ClassesCalendar(it) }
    }

    /** Loads the member's group task [idMemberGroupTask] of the task [idTask]: its one scheduled time. */
    fun launchGroup(duration: Int?, idMemberGroupTask: Int, idTask: Int) = load {
        // The staff id may be null and is passed into the calendar as is.
        braveVanRepository.getSheduleTask(idMemberGroupTask, idTask).map { ClassesCalendar.of(it.dateTime, it.staff?.id) }
    }

    /** Loads the staff-assigned task [idStaffAssignTask]: its one scheduled time. */
    fun launchDuration(duration: Int?, idStaffAssignTask: Int) = load {
        staffAssignTaskRepository.getExternalActivity(idStaffAssignTask).map { ClassesCalendar.of(it.dateTime) }
    }

    /**
     * LOADING_STATE is set synchronously, before the coroutine starts. After a success with slots,
     * no further event is posted, so dataDetailEvents keeps LOADING_STATE as its last value. The
     * request runs on IO, and every LiveData write happens back in viewModelScope.
     */
    private fun load(request: suspend () -> Result<ClassesCalendar>) {
        _dataDetailEvents.value = Event.LOADING_STATE
        viewModelScope.launch {
            when (val result = withContext(Dispatchers.IO) { request() }) {
                is Result.Success -> if (result.data.slots.isEmpty()) {
                    _dataDetailEvents.value = Event.EMPTY_STATE
                    // Both writes use setValue on the main thread, so an active observer receives
                    // EMPTY_STATE and then LIST_EMPTY, not just the last one.
                    _dataDetailEvents.value = Event.LIST_EMPTY
                } else {
                    _dataDetail.value = result.data
                }
                is Result.Failure -> {
                    // the loader goes as on an empty day, then the error is told
                    _dataDetailEvents.value = Event.EMPTY_STATE
                    // A SocketTimeoutException maps to TIMEOUT_ERROR, and any other exception maps
                    // to SOMETHING_WENT_WRONG.
                    _dataDetailEvents.value =
                        if (result.exception is SocketTimeoutException) Event.TIMEOUT_ERROR else Event.SOMETHING_WENT_WRONG
                }
            }
        }
    }

    /**
     * Only Success data goes through transform. A Failure keeps its value and exception and is
     * only retyped to Result<ClassesCalendar>.
     */
    private inline fun <T> Result<T>.map(transform: (T) -> ClassesCalendar): Result<ClassesCalendar> = when (this) {
        is Result.Success -> Result.Success(transform(data))
        is Result.Failure -> Result.Failure(value, exception)
    }

    /**
     * Booking and both cancel paths share this stream, so observers get one true or false per
     * request.
     */
    private val _bookingCompleted = SingleLiveEvent<Boolean>()
    val bookingCompleted: LiveData<Boolean> = _bookingCompleted

    fun requestBookAppointment(bookingData: BookingData, actionData: BookingAction) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                // Without idStaff no request is sent, and a locally built Failure makes
                // bookingCompleted false. Otherwise idStaff goes in as sheduleId and the booking
                // date as noteMember. A missing idTask or idMemberGroupTask becomes 0.
                bookingData.idStaff?.let { idStaff ->
                    braveVanRepository.sheduleTaskMember(
                        sheduleId = idStaff.toInt(),
                        taskId = actionData.idTask ?: 0,
                        idShedule = actionData.idMemberGroupTask ?: 0,
                        noteMember = bookingData.date ?: ""
                    )
                } ?: Result.Failure(null, Throwable())

            }

            _bookingCompleted.value = result is Result.Success<*>
        }
    }

    fun requestCancelAppointment(bookingData: BookingData, idScheduleTask: Int) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                // Here idScheduleTask is sent as sheduleId and idStaff as taskId. A missing
                // idStaff gives false without a call.
                bookingData.idStaff?.let { idStaff ->
                    braveVanRepository.cancelSheduleTask(
                        sheduleId = idScheduleTask,
                        taskId = idStaff.toInt()
                    )
                } ?: Result.Failure(null, Throwable())
            }

            _bookingCompleted.value = result is Result.Success<*>
        }
    }

    fun requestCancelAppointmentByIdStaffAssignTask(idStaffAssignTask: Int, idStaffCancel: Int) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                // This path needs no BookingData and cannot fail before the call; the repository's
                // Result alone decides the posted value.
                staffAssignTaskRepository.cancelAppointment(idStaffAssignTask, idStaffCancel)
            }

            _bookingCompleted.value = result is Result.Success<*>
        }
    }
}
