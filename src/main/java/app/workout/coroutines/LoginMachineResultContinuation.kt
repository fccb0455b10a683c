/*
 * Passes a QR machine request to the view model's machines repository and returns its result
 * untyped.
 */
package app.workout.coroutines

import com.zalnerix.common.entities.api.integration.QRMachineRequest

// Coroutine state machine: login machine
class LoginMachineResultContinuation(
    private val vm: BookingWorkoutViewModel,
    private val request: QRMachineRequest
) {
    suspend operator fun invoke(): Any? {
        return vm.machinesRepository.loginMachine(request)
    }
}
