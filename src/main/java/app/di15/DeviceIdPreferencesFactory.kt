package app.di15

import android.content.Context
import app.prefs.DeviceIdPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * DeviceIdPreferencesFactory: Provides factory function.
 *
 * Small, focused factory used by the DI container to fulfil specific dependencies.
 */
internal val DeviceIdPreferencesFactory: (Scope, ParametersHolder) -> DeviceIdPreferences = { scope, params ->
    val context: Context = scope.get()
    DeviceIdPreferences(context)
}
