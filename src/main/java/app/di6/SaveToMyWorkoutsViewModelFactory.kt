package app.di6

import android.content.Context
import data.WorkoutRepository
import parameter.ParametersHolder
import repository.SettingsRepository
import scope.Scope2
import viewmodel.SaveToMyWorkoutsViewModel

/**
 * Factory responsible for creating instances of [SaveToMyWorkoutsViewModel].
 */
object SaveToMyWorkoutsViewModelFactory : (Scope2, ParametersHolder) -> Any {
    /**
     * The call parameter is read before the scope lookups and then passed as the last constructor
     * argument.
     */
    override fun invoke(scope: Scope2, params: ParametersHolder): Any {
        val parameter = params.get(String::class) as String
        return SaveToMyWorkoutsViewModel(
            scope.get(null, Context::class, null) as Context,
            scope.get(null, SettingsRepository::class, null) as SettingsRepository,
            scope.get(null, WorkoutRepository::class, null) as WorkoutRepository,
            parameter
        )
    }
}
