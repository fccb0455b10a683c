package app.di15

import android.content.Context
import app.prefs.SettingsPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * SettingsPreferencesFactory: Provides factory function.
 *
 * Small, focused factory used by the DI container to fulfil specific dependencies.
 */
internal val SettingsPreferencesFactory: (Scope, ParametersHolder) -> SettingsPreferences = { scope, params ->
    val context: Context = scope.get()
    SettingsPreferences(context)
}
