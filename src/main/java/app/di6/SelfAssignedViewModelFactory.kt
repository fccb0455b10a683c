package app.di6

import data.WorkoutRepository
import parameter.ParametersHolder
import repository.SettingsRepository
import scope.Scope2
import app.workout.coroutines.SelfAssignedViewModel

/**
 * Factory responsible for creating instances of [SelfAssignedViewModel].
 */
object SelfAssignedViewModelFactory : (Scope2, ParametersHolder) -> Any {
    /**
     * Dependencies are resolved into locals first, then passed with settings before workout
     * repository.
     */
    override fun invoke(scope: Scope2, params: ParametersHolder): Any {
        val workoutRepository = scope.get(null, WorkoutRepository::class, null) as WorkoutRepository
        val settingsRepository = scope.get(null, SettingsRepository::class, null) as SettingsRepository
        // Constructor order is settings then workout repository, the reverse of the resolution
        // order above.
        return SelfAssignedViewModel(settingsRepository, workoutRepository)
    }
}
