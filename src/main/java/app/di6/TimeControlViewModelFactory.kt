package app.di6

import melrotec.Time
import org.koin.core.parameter.ParametersHolder
import app.repository.SettingsRepository
import org.koin.core.scope.Scope as Scope2
import app.workout.coroutines.TimeControlViewModel
import workout.WorkoutFilterStore

/**
 * Factory responsible for creating instances of [TimeControlViewModel].
 */
object TimeControlViewModelFactory : (Scope2, ParametersHolder) -> Any {
    /**
     * Time is taken from the scope; WorkoutFilterStore resolves through WorkoutCacheStoreFactory to a
     * WorkoutCacheStore.
     */
    override fun invoke(scope: Scope2, params: ParametersHolder): Any {
        return TimeControlViewModel(
            scope.get<SettingsRepository>(),
            scope.get<Time>(),
            scope.get<WorkoutFilterStore>()
        )
    }
}
