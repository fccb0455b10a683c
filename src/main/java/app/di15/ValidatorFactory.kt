package app.di15

import app.repository.AcceptLopdRepository
import mv.ParametersHolder
import pv.Scope

/**
 * ValidatorFactory: Factory for creating AcceptLopdRepository with dependencies.
 */
internal val ValidatorFactory: (Scope, ParametersHolder) -> AcceptLopdRepository = { scope, params ->
    AcceptLopdRepository(
        context = scope.get(),
        api = scope.get(),
        loginPreferences = scope.get()
    )
}
