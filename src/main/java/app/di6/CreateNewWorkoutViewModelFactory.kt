package app.di6

import data.WorkoutRepository
import app.machines.repository.MachinesRepository
import parameter.ParametersHolder
import repository.SettingsRepository
import scope.Scope2
import viewmodel.CreateNewWorkoutViewModel
import workout.PreferenceHolder
import workout.WorkoutListHelper

/**
 * Factory responsible for creating instances of [CreateNewWorkoutViewModel].
 */
object CreateNewWorkoutViewModelFactory : (Scope2, ParametersHolder) -> Any {
    /**
     * The String argument comes from the call-site parameters, so callers must pass one or the
     * cast fails.
     */
    override fun invoke(scope: Scope2, params: ParametersHolder): Any {
        // The remaining five dependencies come from the scope; WorkoutListHelper resolves to a
        // fresh instance via EmptyStateFactory.
        return CreateNewWorkoutViewModel(
            params.get(String::class) as String,
            scope.get(null, SettingsRepository::class, null) as SettingsRepository,
            scope.get(null, WorkoutRepository::class, null) as WorkoutRepository,
            scope.get(null, WorkoutListHelper::class, null) as WorkoutListHelper,
            scope.get(null, PreferenceHolder::class, null) as PreferenceHolder,
            scope.get(null, MachinesRepository::class, null) as MachinesRepository
        )
    }
}
