package app.di15

import android.content.Context
import app.prefs.SelectedCenterPreferences
import mv.ParametersHolder
import pv.Scope

/**
 * CacheStoreFactory: Provides factory function.
 *
 * Small, focused factory used by the DI container to fulfil specific dependencies.
 */
internal val CacheStoreFactory: (Scope, ParametersHolder) -> SelectedCenterPreferences = { scope, params ->
    val context: Context = scope.get()
    SelectedCenterPreferences(context)
}
