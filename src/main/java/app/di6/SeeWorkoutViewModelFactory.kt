package app.di6

import data.WorkoutRepository
import app.machines.repository.MachinesRepository
import parameter.ParametersHolder
import repository.SettingsRepository
import scope.Scope2
import viewmodel.SeeWorkoutViewModel
import workout.WorkoutEditStore
import workout.WorkoutListHelper

/**
 * Factory responsible for creating instances of [SeeWorkoutViewModel].
 */
object SeeWorkoutViewModelFactory : (Scope2, ParametersHolder) -> Any {
    /**
     * The String comes from call parameters; the other five arguments come from the scope in
     * constructor order.
     */
    override fun invoke(scope: Scope2, params: ParametersHolder): Any {
        // WorkoutListHelper and WorkoutEditStore come from this module's bookings;
        // MachinesRepository uses MachinesRepositoryFactory.
        return SeeWorkoutViewModel(
            params.get(String::class) as String,
            scope.get(null, SettingsRepository::class, null) as SettingsRepository,
            scope.get(null, WorkoutRepository::class, null) as WorkoutRepository,
            scope.get(null, WorkoutListHelper::class, null) as WorkoutListHelper,
            scope.get(null, WorkoutEditStore::class, null) as WorkoutEditStore,
            scope.get(null, MachinesRepository::class, null) as MachinesRepository
        )
    }
}
