package app.induction3

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.gym.SingleLiveEvent
import app.repository.StaffAssignTaskRepository
import app.repository.bravevan.BraveVanRepository
import app.result.Result
import com.zalnerix.common.entities.uimodel.elbemex.BookingAction
import com.zalnerix.common.entities.uimodel.elbemex.BookingData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InductionBookingDetailViewModel(
    private val braveVanRepository: BraveVanRepository,
    private val staffAssignTaskRepository: StaffAssignTaskRepository,
) : ViewModel() {
    private val _bookingCompleted = SingleLiveEvent<Boolean>()
    val bookingCompleted: LiveData<Boolean> = _bookingCompleted

    /**
     * Emits one bookingCompleted event per call, true only when the repository returns Success.
     */
    fun requestBookAppointment(bookingData: BookingData, actionData: BookingAction) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                // Without a staff id the repository is never called. A local Failure is produced
                // instead, so observers still get false.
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

    /**
     * Uses the booking's staff id as the cancelling staff. A null id yields false without a
     * request.
     */
    fun requestCancelAppointment(bookingData: BookingData, idScheduleTask: Int) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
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

    /**
     * Cancels by assignment id with a caller-supplied staff id, so no BookingData is needed. It
     * shares bookingCompleted with the other requests, so observers cannot tell which call
     * finished.
     */
    fun requestCancelAppointmentByIdStaffAssignTask(idStaffAssignTask: Int, idStaffCancel: Int) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                staffAssignTaskRepository.cancelAppointment(idStaffAssignTask, idStaffCancel)
            }

            _bookingCompleted.value = result is Result.Success<*>
        }
    }
}
