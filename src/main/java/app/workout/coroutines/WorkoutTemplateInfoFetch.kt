/*
 * Loads the workout template for the view model's workoutTemplateId and returns the repository's
 * result.
 */
package app.workout.coroutines

class WorkoutTemplateInfoFetch(
    private val viewModel: PreviewSelfAssignedWorkoutViewModel
) {

    suspend operator fun invoke() = viewModel.workoutRepository.getWorkoutTemplate(
        workoutTemplateId = viewModel.workoutTemplateId
    )
}
