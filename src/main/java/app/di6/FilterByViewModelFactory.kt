package app.di6

import data.WorkoutRepository
import parameter.ParametersHolder
import repository.SettingsRepository
import scope.Scope2
import viewmodel.FilterByViewModel

/**
 * Factory responsible for creating instances of [FilterByViewModel].
 */
object FilterByViewModelFactory : (Scope2, ParametersHolder) -> Any {
    /**
     * Passes SettingsRepository first and WorkoutRepository second, matching the constructor's
     * positional order.
     */
    override fun invoke(scope: Scope2, params: ParametersHolder): Any {
        return FilterByViewModel(
            scope.get(null, SettingsRepository::class, null) as SettingsRepository,
            scope.get(null, WorkoutRepository::class, null) as WorkoutRepository
        )
    }
}
