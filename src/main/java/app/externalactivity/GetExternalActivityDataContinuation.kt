/*
 * Loads one external activity on the IO dispatcher and publishes it to uiState. Loading is set
 * first while any previous data stays visible, and then success or failure replaces the whole
 * state with loading cleared.
 */
package app.externalactivity

import app.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ExternalActivityViewModel.getExternalActivityData(
    externalActivityId: Int,
) {
    uiState.value = uiState.value.copy(loading = true)
    val result = withContext(Dispatchers.IO) {
        taskServiceRepository.getExternalActivity(externalActivityId)
    }

    // Any other Result leaves loading true, since only the two branches below clear it.
    when (result) {
        is Result.Success -> {
            // Throws if the repository returns any other type.
            val data = result.data
            uiState.value = ExternalActivityUiState(
                externalActivityData = data,
                loading = false
            )
        }
        is Result.Failure -> uiState.value = ExternalActivityUiState(
            externalActivityData = null,
            loading = false
        )
        else -> {}
    }

}
