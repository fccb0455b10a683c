package app.di14

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import android.content.Context
import app.network.api.ContactDetailsApi
import app.prefs.CenterLocalPreferences
import app.prefs.SelectedCenterPreferences
import app.repository.CenterRepository

/**
 * Builds CenterRepository from a context, an API and two preference stores resolved from the scope.
 */
val CenterRepositoryFactory: (Scope, ParametersHolder) -> CenterRepository =
    { scope, _ ->
        CenterRepository(
            scope.get(Context::class, null, null),
            scope.get(ContactDetailsApi::class, null, null),
            scope.get(SelectedCenterPreferences::class, null, null),
            scope.get(CenterLocalPreferences::class, null, null)
        )
    }
