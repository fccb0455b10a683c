package app.di6

import data.WorkoutRepository
import home.repository.WorkoutResumeRepository
import parameter.ParametersHolder
import repository.SettingsRepository
import scope.Scope2
import viewmodel.SelfAssignedDetailExerciseViewModel

/**
 * Factory responsible for creating instances of [SelfAssignedDetailExerciseViewModel].
 */
object SelfAssignedDetailExerciseViewModelFactory : (Scope2, ParametersHolder) -> Any {
    /**
     * Like the preview factory, this reads a String from the scope rather than from call
     * parameters.
     */
    override fun invoke(scope: Scope2, params: ParametersHolder): Any {
        return SelfAssignedDetailExerciseViewModel(
            scope.get(null, SettingsRepository::class, null) as SettingsRepository,
            scope.get(null, String::class, null) as String,
            scope.get(null, WorkoutResumeRepository::class, null) as WorkoutResumeRepository,
            scope.get(null, WorkoutRepository::class, null) as WorkoutRepository
        )
    }
}
