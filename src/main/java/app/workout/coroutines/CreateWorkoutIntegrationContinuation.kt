/*
 * Asks the machines repository, on the IO dispatcher, whether workout integration is enabled for
 * an origin, and publishes the answer as a new integration state.
 */
package app.workout.coroutines

import app.result.Result
import com.zalnerix.common.entities.api.integration.WorkoutMobileOrigin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CreateNewWorkoutViewModel.getIsWorkoutIntegration(origin: WorkoutMobileOrigin) {
    when (val result = withContext(Dispatchers.IO) {
        machinesRepository.getIsWorkoutIntegration(origin)
    }) {
        is Result.Success -> {
            // Throws if a success carries anything but a BooleanResponse.
            val data = result.data
            integrationState.value = CreateNewWorkoutViewModel.StateWorkoutIntegrationEvent(
                isSyncEnabled = data.value
            )
        }

        else -> {
            // Every non-success result becomes an error state, and the sync flag stays at its
            // default.
            integrationState.value = CreateNewWorkoutViewModel.StateWorkoutIntegrationEvent(responseError = true)
        }
    }
}
