package app.di6

import melrotec.Time
import parameter.ParametersHolder
import repository.SettingsRepository
import scope.Scope2
import viewmodel.TimeControlViewModel
import workout.WorkoutFilterStore

/**
 * Factory responsible for creating instances of [TimeControlViewModel].
 */
object TimeControlViewModelFactory : (Scope2, ParametersHolder) -> Any {
    /**
     * Time is taken from the scope; WorkoutFilterStore resolves through ContextStoreFactory to a
     * WorkoutCacheStore.
     */
    override fun invoke(scope: Scope2, params: ParametersHolder): Any {
        return TimeControlViewModel(
            scope.get(null, SettingsRepository::class, null) as SettingsRepository,
            scope.get(null, Time::class, null) as Time,
            scope.get(null, WorkoutFilterStore::class, null) as WorkoutFilterStore
        )
    }
}
