/*
 * Forwards a QR machine login request to the machines repository and returns its result.
 */
package app.workout.coroutines

import com.zalnerix.common.entities.api.integration.QRMachineRequest

internal suspend fun SeeWorkoutViewModel.loginMachineResultJob(request: QRMachineRequest) =
    machinesRepository.loginMachine(request)
