/*
 * Creates a SaveToMyWorkoutsViewModel on each lookup. It combines a String lookup parameter with
 * Context, SettingsRepository and WorkoutRepository taken from the Koin scope.
 */
package app.di6

import android.content.Context
import data.WorkoutRepository
import org.koin.core.parameter.ParametersHolder
import app.repository.SettingsRepository
import org.koin.core.scope.Scope as Scope2
import app.workout.coroutines.SaveToMyWorkoutsViewModel

/**
 * Factory responsible for creating instances of [SaveToMyWorkoutsViewModel].
 */
object SaveToMyWorkoutsViewModelFactory : (Scope2, ParametersHolder) -> Any {
    override fun invoke(scope: Scope2, params: ParametersHolder): Any {
        // The parameter is read first, so a lookup without a String fails before any scope
        // dependency is built.
        val parameter = params.get<String>()
        return SaveToMyWorkoutsViewModel(
            scope.get<Context>(),
            scope.get<SettingsRepository>(),
            scope.get<WorkoutRepository>(),
            parameter
        )
    }
}
