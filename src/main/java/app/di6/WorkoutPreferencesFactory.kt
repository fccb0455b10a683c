package app.di6

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import app.prefs.WorkoutPreferences
import org.koin.core.scope.Scope as Scope2

/**
 * Factory responsible for creating instances of [WorkoutPreferences].
 */
object WorkoutPreferencesFactory : (Scope2, ParametersHolder) -> Any {
    /**
     * Builds WorkoutPreferences from the application Context held in the scope.
     */
    override fun invoke(scope: Scope2, params: ParametersHolder): Any {
        return WorkoutPreferences(
            context = scope.get<Context>(),
        )
    }
}
