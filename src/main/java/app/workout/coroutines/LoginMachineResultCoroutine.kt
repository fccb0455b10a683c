/*
 * Passes the machine login request to the view model's machines repository and returns that result
 * to the suspending caller unchanged.
 */
package app.workout.coroutines

import app.result.Result
import com.zalnerix.common.entities.api.integration.QRMachineRequest

class LoginMachineResultCoroutine(private val viewModel: CreateNewWorkoutViewModel, private val request: QRMachineRequest) {

    suspend operator fun invoke(): Result<Unit> {
        return viewModel.machinesRepository.loginMachine(request)
    }

}
