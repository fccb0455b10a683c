package app.di6

import data.UserRepository
import org.koin.core.parameter.ParametersHolder
import app.prefs.ExercisesBankPreferences
import org.koin.core.scope.Scope as Scope2

/**
 * Factory responsible for creating instances of [UserRepository].
 */
object UserRepositoryFactory : (Scope2, ParametersHolder) -> Any {
    /**
     * Needs ExercisesBankPreferences already resolvable in the scope; the module registers
     * ExercisesBankPreferencesFactory for it.
     */
    override fun invoke(scope: Scope2, params: ParametersHolder): Any {
        return UserRepository(
            scope.get<ExercisesBankPreferences>(),
        )
    }
}
