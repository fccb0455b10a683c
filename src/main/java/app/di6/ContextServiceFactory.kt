package app.di6

import android.content.Context
import config.ConfigSource
import data.AccountRepository
import data.UserRepository
import parameter.ParametersHolder
import app.prefs.ExercisesBankPreferences
import scope.Scope2

/**
 * Factory responsible for creating instances of [AccountRepository].
 */
object ContextServiceFactory : (Scope2, ParametersHolder) -> Any {
    /**
     * Resolves four unqualified dependencies from the scope; each cast assumes the scope returns
     * that exact type for the requested class.
     */
    override fun invoke(scope: Scope2, params: ParametersHolder): Any {
        // Arguments are named, so reordering them here cannot silently swap two dependencies of
        // the same type.
        return AccountRepository(
            appContext = scope.get(null, Context::class, null) as Context, // solicita Context
            dataStore = scope.get(null, ConfigSource::class, null) as ConfigSource,
            userRepository = scope.get(null, UserRepository::class, null) as UserRepository,
            preferences = scope.get(null, ExercisesBankPreferences::class, null) as ExercisesBankPreferences,
        )
    }
}
