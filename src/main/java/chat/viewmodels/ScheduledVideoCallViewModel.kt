/*
 * Holds the scheduled video call screen's requests. Cancelling launches
 * CancelVideoCallReservedCoroutine in viewModelScope, which calls taskServiceRepository and writes
 * its outcome into videoCallCancelled. Requesting access launches VideoCallServiceDataCoroutine as
 * the coroutine body. The repositories are left non-private so these helper classes can reach them
 * through the view model.
 */
package chat.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.gym.SingleLiveEvent
import app.repository.CentersRepository
import app.repository.LoginRepository
import app.repository.SettingsRepository
import app.repository.StaffAssignTaskRepository
import app.chat.repository.ScheduledVideoCallRepository
import com.zalnerix.common.entities.api.chat.bookingvideocall.ScheduledVideoCallDataAccessDto
import com.zalnerix.common.entities.uimodel.elbemex.BookingAction
import kotlinx.coroutines.launch

class ScheduledVideoCallViewModel(
    val settings: SettingsRepository,
    val taskServiceRepository: StaffAssignTaskRepository,
    internal val scheduledVideoCallRepository: ScheduledVideoCallRepository,
    internal val loginRepository: LoginRepository,
    internal val centersRepository: CentersRepository
) : ViewModel() {

    /**
     * Set by CancelVideoCallReservedCoroutine after each cancel request, true only when the
     * repository returned Result.Success.
     */
    val videoCallCancelled = SingleLiveEvent<Boolean>()
    val videoCallData =
        SingleLiveEvent<ScheduledVideoCallDataAccessDto?>()

    fun cancelVideoCallReserved(
        centerId: Int,
        bookingId: Int
    ){
        viewModelScope.launch {
            // The label passes the view model, because a plain this inside launch is the
            // CoroutineScope. The trailing () calls the helper's suspend invoke operator.
            CancelVideoCallReservedCoroutine(this@ScheduledVideoCallViewModel, centerId, bookingId)()
        }
    }

    fun getVideoCallServiceDataAccess(
        centerId: Int
    ){
        // The helper instance itself is the block given to launch, so it runs once in
        // viewModelScope and is cancelled along with it.
        viewModelScope.launch(block = VideoCallServiceDataCoroutine(this, centerId))
    }

    /** Cancels the booked call [appointment] (its staff-assigned task) at the member's centre; nothing without a task. */
    fun cancelVideoCall(appointment: BookingAction) {
        // The centre id from the repository is converted with toInt() because
        // cancelVideoCallReserved takes an Int. The task id becomes the bookingId argument.
        appointment.idStaffAssignTask?.let { cancelVideoCallReserved(centersRepository.getCenterId().toInt(), it) }
    }

    /** Asks for the access to the booked call [appointment] (its staff-assigned task); nothing without a task. */
    fun accessVideoCall(appointment: BookingAction) {
        appointment.idStaffAssignTask?.let { getVideoCallServiceDataAccess(it) }
    }
}
