package app.di6

import android.content.Context
import parameter.ParametersHolder
import app.prefs.ExercisesBankPreferences
import scope.Scope2

/**
 * Factory responsible for creating instances of [ExercisesBankPreferences].
 */
object ApiClientFactory : (Scope2, ParametersHolder) -> Any {
    /**
     * Despite the factory name, this builds ExercisesBankPreferences from the application Context
     * held in the scope.
     */
    override fun invoke(scope: Scope2, params: ParametersHolder): Any {
        return ExercisesBankPreferences(
            appContext = scope.get(null, Context::class, null) as Context,
        )
    }
}
