/*
 * Publishes an integration event with only responseError set; other fields keep their defaults.
 */
package app.workout.coroutines

// Coroutine state machine: show generic error
class ShowGenericErrorContinuation(
    private val vm: CreateNewWorkoutViewModel
) {
    suspend operator fun invoke() {
        vm.integrationState.value = CreateNewWorkoutViewModel.StateWorkoutIntegrationEvent(
            responseError = true
        )
    }
}
