/*
 * Fetches one partner app on the IO dispatcher and reports the result through a callback, either
 * the app or an error message.
 */
package app.center

import app.result.Result
import com.zalnerix.common.entities.api.ErrorData
import com.zalnerix.common.entities.api.ExternalApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun actionClickExternalApp(
    viewModel: CenterViewModel,
    appId: String,
    onResult: (externalApp: ExternalApp?, error: String?) -> Unit
) {
    // The callback runs back on the caller's context; it is not called when the data is not an
    // ExternalApp or the failure is not ErrorData.
    when (val responseApp =
        withContext(Dispatchers.IO) { viewModel.externalAppsRepository.getExternalApp(appId) }) {
        is Result.Success -> {
            if (responseApp.data is ExternalApp) {
                onResult(responseApp.data, null)
            }
        }

        is Result.Failure -> {
            if (responseApp.value is ErrorData) {
                onResult(null, responseApp.value.message)
            }
        }
    }
}
