package app.di15

import android.content.Context
import app.prefs.LoginPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * LoginPreferencesFactory: Provides factory function.
 *
 * Small, focused factory used by the DI container to fulfil specific dependencies.
 */
internal val LoginPreferencesFactory: (Scope, ParametersHolder) -> LoginPreferences = { scope, params ->
    val context: Context = scope.get()
    LoginPreferences(context)
}
