/*
 * Cancels an external activity on the IO dispatcher, choosing the web-activity endpoint when
 * activityType matches ACTIVITY_TO_WEB's id and the general one otherwise, then records in
 * cancelledState whether the call succeeded.
 */
package app.externalactivity

import app.result.Result
import com.zalnerix.common.entities.api.home.DiaryActivityActions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ExternalActivityViewModel.cancelExternalActivity(
    activityType: Int,
    externalActivityId: Int,
    userId: Int
) {
    val result = withContext(Dispatchers.IO) {
        if (activityType == DiaryActivityActions.ACTIVITY_TO_WEB.id) {
            taskServiceRepository.cancelActivityToWeb(externalActivityId, userId)
        } else taskServiceRepository.cancelActivity(externalActivityId, userId)
    }
    cancelledState.value = result is Result.Success
}
