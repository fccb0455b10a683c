package app.di15

import android.content.Context
import app.prefs.SelectedCenterPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * SelectedCenterPreferencesFactory: Provides factory function.
 *
 * Small, focused factory used by the DI container to fulfil specific dependencies.
 */
internal val SelectedCenterPreferencesFactory: (Scope, ParametersHolder) -> SelectedCenterPreferences = { scope, params ->
    val context: Context = scope.get()
    SelectedCenterPreferences(context)
}
