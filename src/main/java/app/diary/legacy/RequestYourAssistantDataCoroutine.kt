/*
 * Fetches assistant progress on the IO dispatcher and publishes it, with the center name added,
 * through assistantProgressLiveData.
 */
package app.diary.legacy

import app.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LegacyYourAssistantViewModel.requestYourAssistantData() {
    when (val response = withContext(Dispatchers.IO) {
        assistantProgressDataRepository.getAssistantProgressData()
    }) {
        is Result.Success -> {
            val assistantProgressData = response.data
            // At 100 percent or more, the completion flag is saved and observers receive null, the
            // same as on failure.
            if (assistantProgressData.percentageProgress >= 100) {
                val prefs = braveVanPreferences
                // apply() saves the flag asynchronously and reports no write errors.
                prefs.prefs.edit()
                    .putBoolean(prefs.completeKey, true)
                    .apply()
                assistantProgressLiveData.value = null
            } else {
                assistantProgressData.also {
                    // This changes the fetched object itself before it is published.
                    it.name = centerRepository.getCenterName()
                }
                assistantProgressLiveData.value = assistantProgressData
            }
        }

        is Result.Failure -> {
            assistantProgressLiveData.value = null
        }
    }
}
