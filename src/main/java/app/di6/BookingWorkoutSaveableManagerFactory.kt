/*
 * Wraps the WorkoutPreferences resolved from the scope, the same input PreferenceHolderFactory
 * takes, in a new BookingWorkoutSaveableManager.
 */
package app.di6

import app.prefs.WorkoutPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope as Scope2
import workout.BookingWorkoutSaveableManager

/**
 * Factory responsible for creating instances of [BookingWorkoutSaveableManager].
 */
object BookingWorkoutSaveableManagerFactory : (Scope2, ParametersHolder) -> Any {
    override fun invoke(scope: Scope2, params: ParametersHolder): Any {
        // Params is never read, and BookingWorkoutViewModelFactory resolves this manager as its
        // fifth argument.
        return BookingWorkoutSaveableManager(
            scope.get<WorkoutPreferences>()
        )
    }
}
