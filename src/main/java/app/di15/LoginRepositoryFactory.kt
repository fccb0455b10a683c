package app.di15

import app.repository.LoginRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * LoginRepositoryFactory: Provides factory function.
 *
 * Small, focused factory used by the DI container to fulfil specific dependencies.
 */
internal val LoginRepositoryFactory: (Scope, ParametersHolder) -> LoginRepository = { scope, params ->
    LoginRepository(scope.get(), scope.get(), scope.get(), scope.get())
}
