package app.workout.coroutines

// Compiled block source from requestSelfAssignedWorkouts in SelfAssignedWorkoutsViewModel.
class SelfAssignedWorkoutsResultLambda(
    private val owner: SelfAssignedWorkoutsViewModel
) { suspend operator fun invoke() = owner.workoutRepository.getSelfAssignedWorkouts()
}
