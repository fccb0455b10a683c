package app.workout.coroutines

// Compiled block source from requestSelfAssignedWorkouts in SelfAssignedViewModel.
class SelfAssignedWorkoutsResultLambda(
    private val owner: SelfAssignedViewModel
) { suspend operator fun invoke() = owner.workoutRepository.getSelfAssignedWorkouts()
}
