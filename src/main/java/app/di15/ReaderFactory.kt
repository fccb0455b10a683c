package app.di15

import app.repository.ResetPasswordRepository
import mv.ParametersHolder
import pv.Scope

/**
 * ReaderFactory: Factory for creating ResetPasswordRepository with dependencies.
 */
internal val ReaderFactory: (Scope, ParametersHolder) -> ResetPasswordRepository = { scope, params ->
    ResetPasswordRepository(
        context = scope.get(),
        api = scope.get()
    )
}
