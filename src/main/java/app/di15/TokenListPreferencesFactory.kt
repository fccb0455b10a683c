package app.di15

import android.content.Context
import app.prefs.TokenListPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * TokenListPreferencesFactory: Provides factory function.
 *
 * Small, focused factory used by the DI container to fulfil specific dependencies.
 */
internal val TokenListPreferencesFactory: (Scope, ParametersHolder) -> TokenListPreferences = { scope, params ->
    val context: Context = scope.get()
    TokenListPreferences(context)
}
