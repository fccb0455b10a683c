/*
 * Creates a SeeWorkoutViewModel on each lookup. It takes a String from the lookup parameters and
 * five collaborators from the Koin scope.
 */
package app.di6

import data.WorkoutRepository
import app.machines.repository.MachinesRepository
import org.koin.core.parameter.ParametersHolder
import app.repository.SettingsRepository
import org.koin.core.scope.Scope as Scope2
import app.workout.coroutines.SeeWorkoutViewModel
import workout.WorkoutEditStore
import workout.WorkoutListHelper

/**
 * Factory responsible for creating instances of [SeeWorkoutViewModel].
 */
object SeeWorkoutViewModelFactory : (Scope2, ParametersHolder) -> Any {
    override fun invoke(scope: Scope2, params: ParametersHolder): Any {
        // WorkoutListHelper, WorkoutEditStore and MachinesRepository are factory bindings in
        // ModuleHolder. This view model therefore gets instances that no other view model holds.
        return SeeWorkoutViewModel(
            params.get<String>(),
            scope.get<SettingsRepository>(),
            scope.get<WorkoutRepository>(),
            scope.get<WorkoutListHelper>(),
            scope.get<WorkoutEditStore>(),
            scope.get<MachinesRepository>()
        )
    }
}
