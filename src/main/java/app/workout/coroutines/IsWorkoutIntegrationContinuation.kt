/*
 * Asks the machines repository on Dispatchers.Default whether the workout origin has integration,
 * then sets integrationState. A success carries the returned flag as isSyncEnabled, and any other
 * result sets responseError instead.
 */
package app.workout.coroutines

import app.result.Result
import com.zalnerix.common.entities.api.integration.WorkoutMobileOrigin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BookingWorkoutViewModel.isWorkoutIntegration(origin: WorkoutMobileOrigin) {
    withContext(Dispatchers.Default) {
        machinesRepository.getIsWorkoutIntegration(origin)
    }.also { result ->
        if (result is Result.Success) {
            integrationState.value = BookingWorkoutViewModel.WorkoutIntegrationState(
                isSyncEnabled = result.data.value
            )
        } else {
            integrationState.value = BookingWorkoutViewModel.WorkoutIntegrationState(
                responseError = true
            )
        }
    }
}
