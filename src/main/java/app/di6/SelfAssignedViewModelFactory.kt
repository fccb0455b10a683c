/*
 * Creates a SelfAssignedViewModel from the workout and settings repositories in the Koin scope,
 * with no lookup parameters.
 */
package app.di6

import data.WorkoutRepository
import org.koin.core.parameter.ParametersHolder
import app.repository.SettingsRepository
import org.koin.core.scope.Scope as Scope2
import app.workout.coroutines.SelfAssignedViewModel

/**
 * Factory responsible for creating instances of [SelfAssignedViewModel].
 */
object SelfAssignedViewModelFactory : (Scope2, ParametersHolder) -> Any {
    override fun invoke(scope: Scope2, params: ParametersHolder): Any {
        val workoutRepository = scope.get<WorkoutRepository>()
        val settingsRepository = scope.get<SettingsRepository>()
        // The locals are resolved in the reverse of the constructor's order, since the constructor
        // takes settings first.
        return SelfAssignedViewModel(settingsRepository, workoutRepository)
    }
}
