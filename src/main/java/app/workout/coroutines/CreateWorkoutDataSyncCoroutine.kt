/*
 * Resets the create-workout integration state to its defaults, then processes the workout with
 * both flags false.
 */
package app.workout.coroutines

class CreateWorkoutDataSyncCoroutine(
    private val viewModel: CreateNewWorkoutViewModel
){
    suspend operator fun invoke(){
        viewModel.integrationState.value = CreateNewWorkoutViewModel.StateWorkoutIntegrationEvent()
        viewModel.processWorkout(false, false)
    }
}
