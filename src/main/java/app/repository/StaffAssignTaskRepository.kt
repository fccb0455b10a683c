package app.repository

import android.content.Context
import app.network.api.ScheduleTaskApi
import app.network.getBaseUrl
import app.result.Result
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.onboarding.GetSheduleTask
import retrofit2.Response

/**
 * The member's scheduled tasks of the task service (ScheduleTaskApi): external activities and
 * induction appointments a staff member assigned. Cancelling is a PUT with no body, the task and
 * who cancels it in the path.
 */
class StaffAssignTaskRepository(
    private val context: Context,
    private val loginRepository: LoginRepository,
    private val scheduleTaskApi: ScheduleTaskApi,
) {
    /** The scheduled task [id] (an external activity): when, where, with whom. */
    suspend fun getExternalActivity(id: Int): Result<GetSheduleTask> =
        try {
            Result.Success(scheduleTaskApi.getSchedule(url(R.string.endpoint_get_schedule_task, id)).await())
        } catch (e: Exception) {
            Result.Failure(null, e)
        }

    /** Cancels the scheduled task [id] on behalf of the user [userId]. */
    suspend fun cancelActivity(id: Int, userId: Int): Result<Unit> =
        update(url(R.string.endpoint_cancel_schedule_task, id, userId))

    /** Cancels the web activity [id] on behalf of the user [userId] (its own endpoint). */
    suspend fun cancelActivityToWeb(id: Int, userId: Int): Result<Unit> =
        update(url(R.string.endpoint_cancel_schedule_task_to_web, id, userId))

    /** Cancels the staff-assigned appointment [idStaffAssignTask] on behalf of [idStaffCancel]. */
    suspend fun cancelAppointment(idStaffAssignTask: Int, idStaffCancel: Int): Result<Unit> =
        update(url(R.string.endpoint_cancel_staff_assign_task, idStaffAssignTask, idStaffCancel))

    /** Cancels the member's scheduled video call [bookingId] at the centre [centerId]. */
    suspend fun cancelVideoCall(centerId: Int, bookingId: Int): Result<Unit> =
        update(url(R.string.endpoint_cancel_video_call, centerId, bookingId))

    private fun url(endpoint: Int, vararg args: Int) =
        getBaseUrl(context, R.string.url_base_task_service) + context.getString(endpoint, *args.toTypedArray())

    private suspend fun update(url: String): Result<Unit> =
        try {
            val response: Response<Unit> = scheduleTaskApi.updateSchedule(url).await()
            if (response.isSuccessful) Result.Success(Unit) else Result.Failure(null, Exception(response.message()))
        } catch (e: Exception) {
            Result.Failure(null, e)
        }
}
