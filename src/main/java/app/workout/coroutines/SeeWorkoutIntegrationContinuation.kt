package app.workout.coroutines

import app.result.Result
import com.zalnerix.common.entities.api.integration.WorkoutMobileOrigin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Any non-success result, not only a failed request, replaces the whole state with an error state.
 */
suspend fun SeeWorkoutViewModel.getIsWorkoutIntegration(origin: WorkoutMobileOrigin) {
    when (val result = withContext(Dispatchers.IO) {
        machinesRepository.getIsWorkoutIntegration(origin)
    }) {
        is Result.Success -> {
            // Throws if a success carries anything but a BooleanResponse.
            val data = result.data
            // A fresh state resets every other field to its default, keeping only the switch
            // value.
            integrationState.value = WorkoutIntegrationEventState(
                isSyncEnabled = data.value
            )
        }

        else -> {
            integrationState.value = WorkoutIntegrationEventState(responseError = true)
        }
    }
}
