/*
 * Builds a new AccountRepository on each lookup, resolving Context, ConfigSource, UserRepository
 * and ExercisesBankPreferences by type from the Koin scope.
 */
package app.di6

import android.content.Context
import config.ConfigSource
import data.AccountRepository
import data.UserRepository
import org.koin.core.parameter.ParametersHolder
import app.prefs.ExercisesBankPreferences
import org.koin.core.scope.Scope as Scope2

/**
 * Factory responsible for creating instances of [AccountRepository].
 */
object AccountRepositoryFactory : (Scope2, ParametersHolder) -> Any {
    override fun invoke(scope: Scope2, params: ParametersHolder): Any {
        // Resolving UserRepository runs UserRepositoryFactory, which resolves its own
        // ExercisesBankPreferences, so this call ends up building two separate preferences
        // objects.
        return AccountRepository(
            appContext = scope.get<Context>(), // solicita Context
            dataStore = scope.get<ConfigSource>(),
            userRepository = scope.get<UserRepository>(),
            preferences = scope.get<ExercisesBankPreferences>(),
        )
    }
}
