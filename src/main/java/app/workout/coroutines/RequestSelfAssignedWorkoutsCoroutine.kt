/*
 * Fetches the self-assigned workouts from the view model's repository when invoked.
 */
package app.workout.coroutines

class RequestSelfAssignedWorkoutsCoroutine(
    private val viewModel: SelfAssignedViewModel
) {
    suspend operator fun invoke() = viewModel.workoutRepository.getSelfAssignedWorkouts()
}
