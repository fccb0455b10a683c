/*
 * Fetches the settings through the nested fetcher on the IO dispatcher, then saves them and sets
 * the view model's loading to true on success, or sets loading to false on failure.
 */
package app.login.viewmodel

import app.result.Result
import com.zalnerix.common.entities.api.SettingsData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CheckEmailCoroutine (
    private val viewModel: VerifyViewModel,
) {

    suspend operator fun invoke() {
        val response = withContext(Dispatchers.IO) {
            CheckEmailResultCoroutine(viewModel)()
        }
        if (response is Result.Success) {
            // The cast assumes a successful fetch carries SettingsData; any other payload type
            // throws ClassCastException here.
            viewModel.settingsRepository.saveSettings(response.data as SettingsData)
            viewModel.loading.value = true
        } else if (response is Result.Failure) viewModel.loading.value = false
    }

    class CheckEmailResultCoroutine (
        private val viewModel: VerifyViewModel,
    ) {

        suspend operator fun invoke() = viewModel.settingsRepository.fetchSettings()
    }
}
