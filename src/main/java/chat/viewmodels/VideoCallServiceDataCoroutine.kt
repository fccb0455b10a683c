package chat.viewmodels

import app.result.Result
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Asks for the access to the booked call [centerId] names (its staff-assigned task, as the scheduled
 * call's access button passes it) and publishes it in [ScheduledVideoCallViewModel.videoCallData],
 * as launched on the view model's scope by [ScheduledVideoCallViewModel.getVideoCallServiceDataAccess]
 * and by app/ui/listeners/ViewClickListener case 3. Missing from the sources; written from them.
 */
class VideoCallServiceDataCoroutine(
    private val viewModel: ScheduledVideoCallViewModel,
    private val centerId: Int,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Identifier lookups happen inside the IO block along with the request.
        val result = withContext(Dispatchers.IO) {
            viewModel.scheduledVideoCallRepository.getVideoCallServiceDataAccess(
                centerId,
                viewModel.centersRepository.getCenterId(),
                viewModel.loginRepository.getMemberId()
            )
        }
        // Only Success and Failure are handled; any other result type leaves videoCallData
        // unchanged.
        if (result is Result.Success) {
            viewModel.videoCallData.value = result.data
        } else if (result is Result.Failure) {
            // Null tells observers the access data could not be loaded.
            viewModel.videoCallData.value = null
        }
    }
}
