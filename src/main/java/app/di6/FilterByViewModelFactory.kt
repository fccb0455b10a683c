/*
 * Creates a FilterByViewModel from the settings and workout repositories resolved in the Koin
 * scope. No lookup parameters are read, and each lookup returns a new view model.
 */
package app.di6

import data.WorkoutRepository
import org.koin.core.parameter.ParametersHolder
import app.repository.SettingsRepository
import org.koin.core.scope.Scope as Scope2
import app.workout.coroutines.FilterByViewModel

/**
 * Factory responsible for creating instances of [FilterByViewModel].
 */
object FilterByViewModelFactory : (Scope2, ParametersHolder) -> Any {
    override fun invoke(scope: Scope2, params: ParametersHolder): Any {
        return FilterByViewModel(
            scope.get<SettingsRepository>(),
            scope.get<WorkoutRepository>()
        )
    }
}
