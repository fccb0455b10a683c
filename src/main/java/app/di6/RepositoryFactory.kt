package app.di6

import data.UserRepository
import parameter.ParametersHolder
import app.prefs.ExercisesBankPreferences
import scope.Scope2

/**
 * Factory responsible for creating instances of [UserRepository].
 */
object RepositoryFactory : (Scope2, ParametersHolder) -> Any {
    /**
     * Needs ExercisesBankPreferences already resolvable in the scope; the module registers
     * ApiClientFactory for it.
     */
    override fun invoke(scope: Scope2, params: ParametersHolder): Any {
        return UserRepository(
            scope.get(null, ExercisesBankPreferences::class, null) as ExercisesBankPreferences,
        )
    }
}
