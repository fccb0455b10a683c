/*
 * Koin definition that builds TokenRegisterPreferences from a context resolved in the calling
 * scope.
 */
package app.di3

import app.prefs.TokenRegisterPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ContextDefinition = { scope: Scope, _: ParametersHolder ->
    TokenRegisterPreferences(
        context = scope.get()
    )
}
