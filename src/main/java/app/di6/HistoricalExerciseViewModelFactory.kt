/*
 * Creates a HistoricalExerciseViewModel on each lookup. The exercise id is the String passed as a
 * lookup parameter, while the settings repository, Context and workout repository come from the
 * Koin scope.
 */
package app.di6

import android.content.Context
import data.WorkoutRepository
import org.koin.core.parameter.ParametersHolder
import app.repository.SettingsRepository
import org.koin.core.scope.Scope as Scope2
import app.workout.coroutines.HistoricalExerciseViewModel

/**
 * Factory responsible for creating instances of [HistoricalExerciseViewModel].
 */
object HistoricalExerciseViewModelFactory : (Scope2, ParametersHolder) -> Any {
    override fun invoke(scope: Scope2, params: ParametersHolder): Any {
        // Named arguments keep each value bound to the right constructor parameter whatever order
        // they are written in.
        return HistoricalExerciseViewModel(
            settingsRepository = scope.get<SettingsRepository>(),
            context = scope.get<Context>(),
            idExercise = params.get<String>(),
            workoutRepository = scope.get<WorkoutRepository>(),
        )
    }
}
