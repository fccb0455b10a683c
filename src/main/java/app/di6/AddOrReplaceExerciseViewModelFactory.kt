/*
 * Creates an AddOrReplaceExerciseViewModel on each lookup. It passes first an Int taken from the
 * caller's lookup parameters, then the AccountRepository and SettingsRepository resolved from the
 * Koin scope.
 */
package app.di6

import data.AccountRepository
import org.koin.core.parameter.ParametersHolder
import app.repository.SettingsRepository
import org.koin.core.scope.Scope as Scope2
import app.workout.coroutines.AddOrReplaceExerciseViewModel

/**
 * Factory responsible for creating instances of [AddOrReplaceExerciseViewModel].
 */
object AddOrReplaceExerciseViewModelFactory : (Scope2, ParametersHolder) -> Any {
    override fun invoke(scope: Scope2, params: ParametersHolder): Any {
        return AddOrReplaceExerciseViewModel(
            params.get<Int>(),
            scope.get<AccountRepository>(),
            scope.get<SettingsRepository>()
        )
    }
}
