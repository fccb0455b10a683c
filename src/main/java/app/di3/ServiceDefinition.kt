/*
 * Builds TokenRegisterRepository, resolving context, api, prefs and versions by type from the Koin
 * scope, so each needs a binding.
 */
package app.di3

import app.repository.TokenRegisterRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ServiceDefinition = { scope: Scope, _: ParametersHolder ->
    TokenRegisterRepository(
        context = scope.get(),
        api = scope.get(),
        prefs = scope.get(),
        versions = scope.get()
    )
}
