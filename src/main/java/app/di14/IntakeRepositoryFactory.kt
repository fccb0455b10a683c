package app.di14

import android.content.Context
import app.network.api.ContactDetailsApi
import app.prefs.CenterLocalPreferences
import app.prefs.SelectedCenterPreferences
import app.repository.CenterRepository

/**
 * Despite its name, this builds CenterRepository from a context, an API and two preference stores
 * resolved from the scope.
 */
val IntakeRepositoryFactory: Function2<pv.h_2, mv.a_2, CenterRepository> =
    { scope, _ ->
        CenterRepository(
            scope.a(null, Context::class, null),
            scope.a(null, ContactDetailsApi::class, null),
            scope.a(null, SelectedCenterPreferences::class, null),
            scope.a(null, CenterLocalPreferences::class, null)
        )
    }
