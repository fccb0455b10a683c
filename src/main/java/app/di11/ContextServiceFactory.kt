package app.di11

import android.content.Context
import app.prefs.ForegroundPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition that builds a new ForegroundPreferences from the scope's Context; the parameters
 * holder is ignored.
 */
object ContextServiceFactory : Function2<Scope, ParametersHolder, ForegroundPreferences> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ForegroundPreferences {
        return ForegroundPreferences(
            context = p1.get(clazz = Context::class)
        )
    }
}
