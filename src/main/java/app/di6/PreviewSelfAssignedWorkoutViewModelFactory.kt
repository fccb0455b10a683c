package app.di6

import data.WorkoutRepository
import home.repository.WorkoutResumeRepository
import parameter.ParametersHolder
import repository.SettingsRepository
import scope.Scope2
import viewmodel.PreviewSelfAssignedWorkoutViewModel

/**
 * Factory responsible for creating instances of [PreviewSelfAssignedWorkoutViewModel].
 */
object PreviewSelfAssignedWorkoutViewModelFactory : (Scope2, ParametersHolder) -> Any {
    /**
     * The String comes from the scope, not from the call parameters, so a String binding must
     * exist there.
     */
    override fun invoke(scope: Scope2, params: ParametersHolder): Any {
        // Arguments are positional; SettingsRepository, the scoped String, WorkoutResumeRepository
        // and WorkoutRepository must stay in this order.
        return PreviewSelfAssignedWorkoutViewModel(
            scope.get(null, SettingsRepository::class, null) as SettingsRepository,
            scope.get(null, String::class, null) as String,
            scope.get(null, WorkoutResumeRepository::class, null) as WorkoutResumeRepository,
            scope.get(null, WorkoutRepository::class, null) as WorkoutRepository
        )
    }
}
