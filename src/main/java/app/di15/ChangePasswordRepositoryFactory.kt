package app.di15

import app.repository.ChangePasswordRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * ChangePasswordRepositoryFactory: Factory for creating ChangePasswordRepository with dependencies.
 */
internal val ChangePasswordRepositoryFactory: (Scope, ParametersHolder) -> ChangePasswordRepository = { scope, params ->
    ChangePasswordRepository(
        context = scope.get(),
        api = scope.get(),
        loginPreferences = scope.get(),
        selectedCenterPreferences = scope.get()
    )
}
