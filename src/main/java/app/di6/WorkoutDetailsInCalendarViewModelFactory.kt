/*
 * Creates a WorkoutDetailsInCalendarViewModel on each lookup. It passes the String lookup
 * parameter first, then the settings and workout repositories from the Koin scope, so every lookup
 * must supply that String.
 */
package app.di6

import data.WorkoutRepository
import org.koin.core.parameter.ParametersHolder
import app.repository.SettingsRepository
import org.koin.core.scope.Scope as Scope2
import app.workout.coroutines.WorkoutDetailsInCalendarViewModel

/**
 * Factory responsible for creating instances of [WorkoutDetailsInCalendarViewModel].
 */
object WorkoutDetailsInCalendarViewModelFactory : (Scope2, ParametersHolder) -> Any {
    override fun invoke(scope: Scope2, params: ParametersHolder): Any {
        return WorkoutDetailsInCalendarViewModel(
            params.get<String>(),
            scope.get<SettingsRepository>(),
            scope.get<WorkoutRepository>()
        )
    }
}
