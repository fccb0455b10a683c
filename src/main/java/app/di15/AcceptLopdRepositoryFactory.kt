package app.di15

import app.repository.AcceptLopdRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * AcceptLopdRepositoryFactory: Factory for creating AcceptLopdRepository with dependencies.
 */
internal val AcceptLopdRepositoryFactory: (Scope, ParametersHolder) -> AcceptLopdRepository = { scope, params ->
    AcceptLopdRepository(
        context = scope.get(),
        acceptLopdApi = scope.get(),
        loginPreferences = scope.get()
    )
}
