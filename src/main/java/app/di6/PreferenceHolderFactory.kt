/*
 * Wraps the scope's WorkoutPreferences in a new PreferenceHolder on each call, leaving params
 * unused.
 */
package app.di6

import app.prefs.WorkoutPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope as Scope2
import workout.PreferenceHolder

/**
 * Factory responsible for creating instances of [PreferenceHolder].
 */
object PreferenceHolderFactory : (Scope2, ParametersHolder) -> Any {
    override fun invoke(scope: Scope2, params: ParametersHolder): Any {
        // Creation fails if WorkoutPreferences cannot be resolved from the scope.
        return PreferenceHolder(
            scope.get<WorkoutPreferences>()
        )
    }
}
