/*
 * Creates a PreviewSelfAssignedWorkoutViewModel on each lookup. All four constructor arguments,
 * including the String, are resolved by type from the Koin scope, and lookup parameters are not
 * read.
 */
package app.di6

import data.WorkoutRepository
import home.repository.WorkoutResumeRepository
import org.koin.core.parameter.ParametersHolder
import app.repository.SettingsRepository
import org.koin.core.scope.Scope as Scope2
import app.workout.coroutines.PreviewSelfAssignedWorkoutViewModel

/**
 * Factory responsible for creating instances of [PreviewSelfAssignedWorkoutViewModel].
 */
object PreviewSelfAssignedWorkoutViewModelFactory : (Scope2, ParametersHolder) -> Any {
    override fun invoke(scope: Scope2, params: ParametersHolder): Any {
        // The arguments follow the constructor's order: settings, String, resume repository,
        // workout repository.
        return PreviewSelfAssignedWorkoutViewModel(
            scope.get<SettingsRepository>(),
            scope.get<String>(),
            scope.get<WorkoutResumeRepository>(),
            scope.get<WorkoutRepository>()
        )
    }
}
