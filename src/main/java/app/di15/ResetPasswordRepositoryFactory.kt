package app.di15

import app.repository.ResetPasswordRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * ResetPasswordRepositoryFactory: Factory for creating ResetPasswordRepository with dependencies.
 */
internal val ResetPasswordRepositoryFactory: (Scope, ParametersHolder) -> ResetPasswordRepository = { scope, params ->
    ResetPasswordRepository(
        context = scope.get(),
        api = scope.get()
    )
}
