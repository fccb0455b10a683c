/*
 * Creates a CenterLocalPreferences from the scope's Context each time Koin resolves that type
 * through this definition.
 */
package app.di14

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import android.content.Context
import app.prefs.CenterLocalPreferences

val CenterLocalPreferencesFactory: (Scope, ParametersHolder) -> CenterLocalPreferences =
    { scope, _ ->
        CenterLocalPreferences(
            scope.get(Context::class, null, null)
        )
    }
