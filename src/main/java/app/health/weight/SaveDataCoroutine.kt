/*
 * Sends the pro weighing on Dispatchers.IO and passes onResult true only for Result.Success, after
 * withContext returns to the caller's dispatcher.
 */
package app.health.weight

import app.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun WeightDetailsProViewModel.saveData(onResult: (success: Boolean) -> Unit) {
    val result = withContext(Dispatchers.IO) {
        sendMeasurementsRepository.sendMeasurements(weightData = weightData)
    }
    onResult(result is Result.Success)
}
