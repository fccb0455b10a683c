package app.di6

import android.content.Context
import data.WorkoutRepository
import parameter.ParametersHolder
import repository.SettingsRepository
import scope.Scope2
import app.workout.coroutines.HistoricalExerciseViewModel

/**
 * Factory responsible for creating instances of [HistoricalExerciseViewModel].
 */
object HistoricalExerciseViewModelFactory : (Scope2, ParametersHolder) -> Any {
    /**
     * Named arguments keep exerciseID bound to the scoped String, whatever the constructor's
     * parameter order.
     */
    override fun invoke(scope: Scope2, params: ParametersHolder): Any {
        return HistoricalExerciseViewModel(
            settingsRepository = scope.get(null, SettingsRepository::class, null) as SettingsRepository,
            appContext = scope.get(null, Context::class, null) as Context,
            exerciseID = scope.get(null, String::class, null) as String,
            workoutRepository = scope.get(null, WorkoutRepository::class, null) as WorkoutRepository,
        )
    }
}
