package app.di15

import android.content.Context
import app.prefs.AccountsPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * AccountsPreferencesFactory: Provides factory function.
 *
 * Small, focused factory used by the DI container to fulfil specific dependencies.
 */
internal val AccountsPreferencesFactory: (Scope, ParametersHolder) -> AccountsPreferences = { scope, params ->
    val context: Context = scope.get()
    AccountsPreferences(context)
}
