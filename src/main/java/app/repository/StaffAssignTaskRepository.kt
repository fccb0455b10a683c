package app.repository

import android.content.Context
import app.network.api.ScheduleTaskApi
import app.network.getBaseUrl
import app.result.Result
import com.proyecto.elcomplex.tgcustom.R

/**
 * Appointments a staff member assigned to the member (task service): cancelling one is a PUT with
 * no body, the assignment and the cancelling staff member in the path.
 */
class StaffAssignTaskRepository(
    private val context: Context,
    private val loginRepository: LoginRepository,
    private val scheduleTaskApi: ScheduleTaskApi,
) {
    /** Cancels the staff-assigned appointment [idStaffAssignTask] on behalf of [idStaffCancel]. */
    suspend fun cancelAppointment(idStaffAssignTask: Int, idStaffCancel: Int): Result<Unit> =
        try {
            val url = getBaseUrl(context, R.string.url_base_members) + context.getString(
                R.string.endpoint_cancel_staff_assign_task,
                loginRepository.getMemberId(),
                idStaffAssignTask,
                idStaffCancel
            )
            val response = scheduleTaskApi.updateSchedule(url).await()
            if (response.isSuccessful) Result.Success(Unit) else Result.Failure(null, Exception(response.message()))
        } catch (e: Exception) {
            Result.Failure(null, e)
        }
}
