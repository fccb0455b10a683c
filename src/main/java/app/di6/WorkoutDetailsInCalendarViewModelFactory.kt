package app.di6

import data.WorkoutRepository
import parameter.ParametersHolder
import repository.SettingsRepository
import scope.Scope2
import app.workout.coroutines.WorkoutDetailsInCalendarViewModel

/**
 * Factory responsible for creating instances of [WorkoutDetailsInCalendarViewModel].
 */
object WorkoutDetailsInCalendarViewModelFactory : (Scope2, ParametersHolder) -> Any {
    /**
     * The String comes from call parameters, so callers must pass it when obtaining this
     * ViewModel.
     */
    override fun invoke(scope: Scope2, params: ParametersHolder): Any {
        return WorkoutDetailsInCalendarViewModel(
            params.get(String::class) as String,
            scope.get(null, SettingsRepository::class, null) as SettingsRepository,
            scope.get(null, WorkoutRepository::class, null) as WorkoutRepository
        )
    }
}
