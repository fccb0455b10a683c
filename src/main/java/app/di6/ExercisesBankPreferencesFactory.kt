package app.di6

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import app.prefs.ExercisesBankPreferences
import org.koin.core.scope.Scope as Scope2

/**
 * Factory responsible for creating instances of [ExercisesBankPreferences].
 */
object ExercisesBankPreferencesFactory : (Scope2, ParametersHolder) -> Any {
    /**
     * Builds ExercisesBankPreferences from the application Context held in the scope.
     */
    override fun invoke(scope: Scope2, params: ParametersHolder): Any {
        return ExercisesBankPreferences(
            appContext = scope.get<Context>(),
        )
    }
}
