package app.di6

import data.WorkoutRepository
import app.machines.repository.MachinesRepository
import org.koin.core.parameter.ParametersHolder
import app.repository.SettingsRepository
import org.koin.core.scope.Scope as Scope2
import app.workout.coroutines.CreateNewWorkoutViewModel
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
        // fresh instance via WorkoutListHelperFactory.
        return CreateNewWorkoutViewModel(
            params.get<String>(),
            scope.get<SettingsRepository>(),
            scope.get<WorkoutRepository>(),
            scope.get<WorkoutListHelper>(),
            scope.get<PreferenceHolder>(),
            scope.get<MachinesRepository>()
        )
    }
}
