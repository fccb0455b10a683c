/*
 * Koin definition function that builds a new ForegroundPreferences from the Context resolved in
 * the calling scope, ignoring any parameters passed at lookup.
 */
package app.di11

import android.content.Context
import app.prefs.ForegroundPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ForegroundPreferencesFactory : Function2<Scope, ParametersHolder, ForegroundPreferences> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ForegroundPreferences {
        return ForegroundPreferences(
            context = scope.get(clazz = Context::class)
        )
    }
}
