/*
 * Loads the onboarding task list from braveVanRepository on the IO dispatcher and publishes it
 * through onBoardingTasksLiveData, or null when the request fails. Like the cancel action, it runs
 * either as a direct suspend call or as a suspend lambda whose scope it ignores.
 */
package induction.form

import app.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.withContext

class RequestAssistantActionsAction(
    private val viewModel: InductionFormViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    // FragmentCallback 23 launches it on the view model's scope
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val detailedTasksListRequest = withContext(Dispatchers.IO) {
            viewModel.braveVanRepository.getOnBoardingTasks()
        }

        when (detailedTasksListRequest) {
            is Result.Failure -> {
                viewModel.onBoardingTasksLiveData.value = null
            }
            is Result.Success -> {
                viewModel.onBoardingTasksLiveData.value = detailedTasksListRequest.data
            }
        }
    }

}
