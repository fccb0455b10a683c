/*
 * Wraps BraveVanApi calls for a member's onboarding and scheduled tasks. Each method builds a full
 * URL by appending a formatted endpoint string to the members base URL, with the logged-in member
 * id from LoginRepository as the first format argument, then suspends on the call's await(). A
 * successful response becomes Result.Success. Any Exception thrown while building the URL or
 * during the call is caught and returned as Result.Failure with a null first argument and the
 * exception second, so these failures reach callers as values rather than as thrown exceptions.
 */
package app.repository.bravevan

import android.content.Context
import app.api.BraveVanApi
import app.repository.LoginRepository
import app.result.Result
import app.network.getBaseUrl
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.onboarding.CancelSheduleTask
import com.zalnerix.common.entities.api.onboarding.GetSheduleTask
import com.zalnerix.common.entities.api.onboarding.OnBoardingTaskList
import com.zalnerix.common.entities.api.onboarding.SheduleTaskMember
import com.zalnerix.common.entities.api.onboarding.TaskAvailabilityList

class BraveVanRepository(
    private val context: Context,
    private val loginRepository: LoginRepository,
    private val braveVanApi: BraveVanApi
) {

    /**
     * Cancels a scheduled task of the member
     */
    suspend fun cancelSheduleTask(sheduleId: Int, taskId: Int): Result<Unit> {
        return try {
            // The format arguments are the member id, then sheduleId; taskId goes only into the
            // request body.
            val url = getBaseUrl(context, R.string.url_base_members) +
                    context.getString(
                        R.string.endpoint_cancel_shedule_task,
                        loginRepository.getMemberId(),
                        sheduleId
                    )
            braveVanApi.cancelSheduleTask(
                url = url,
                body = CancelSheduleTask(sheduletask = taskId)
            ).await()
            // The response value is discarded, so reaching this line only means await() completed
            // without throwing.
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Failure(null, e)
        }
    }

    /**
     * Gets the member's onboarding tasks
     */
    suspend fun getOnBoardingTasks(): Result<OnBoardingTaskList> {
        return try {
            val url = getBaseUrl(context, R.string.url_base_members) +
                    context.getString(
                        R.string.endpoint_get_onboarding_tasks,
                        loginRepository.getMemberId()
                    )
            val response = braveVanApi.getOnBoardingTasks(url).await()
            Result.Success(data = response)
        } catch (e: Exception) {
            Result.Failure(null, e)
        }
    }

    /**
     * Gets the details of a scheduled task
     */
    suspend fun getSheduleTask(sheduleId: Int, taskId: Int): Result<GetSheduleTask> {
        return try {
            // The argument order here is member id, taskId, sheduleId, unlike cancelSheduleTask,
            // which passes sheduleId second.
            val url = getBaseUrl(context, R.string.url_base_members) +
                    context.getString(
                        R.string.endpoint_get_shedule_task,
                        loginRepository.getMemberId(),
                        taskId,
                        sheduleId
                    )
            val response = braveVanApi.getSheduleTask(url = url).await()
            Result.Success(data = response)
        } catch (e: Exception) {
            Result.Failure(null, e)
        }
    }

    /**
     * Fetches the availability list for one task on one date; the date string is inserted into the
     * URL as given, with no parsing or encoding in this method.
     */
    suspend fun getTaskAvailability(taskId: Int, date: String): Result<TaskAvailabilityList> {
        return try {
            val url = getBaseUrl(context, R.string.url_base_members) +
                    context.getString(
                        R.string.endpoint_get_task_available,
                        loginRepository.getMemberId(),
                        taskId,
                        date
                    )
            val response = braveVanApi.getTaskAvailability(url = url).await()
            Result.Success(data = response)
        } catch (e: Exception) {
            Result.Failure(null, e)
        }
    }

    suspend fun sheduleTaskMember(
        sheduleId: Int,
        taskId: Int,
        idShedule: Int,
        noteMember: String
    ): Result<Unit> {
        return try {
            // Only the member id goes into this URL; every other identifying value travels in the
            // body instead.
            val url = getBaseUrl(context, R.string.url_base_members) +
                    context.getString(
                        R.string.endpoint_shedule_task_member,
                        loginRepository.getMemberId()
                    )
            // Parameters map to differently named body fields: for sheduleId=3, taskId=7,
            // idShedule=12 the body holds roll=3, sheduletask=7, schedule_task_member=12, plus the
            // note text.
            val body = SheduleTaskMember(
                note = noteMember,
                roll = sheduleId,
                schedule_task_member = idShedule,
                sheduletask = taskId
            )
            // As in cancelSheduleTask, the reply is ignored and success is reported as
            // Result.Success(Unit).
            braveVanApi.sheduleTaskMember(url = url, body = body).await()
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Failure(null, e)
        }
    }

}
