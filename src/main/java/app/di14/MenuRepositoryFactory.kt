package app.di14

import android.content.Context
import app.network.api.LoyaltyApi
import app.repository.ExternalAppsRepository
import app.repository.LoginRepository

/**
 * Despite its name, this builds ExternalAppsRepository; each dependency must already be registered
 * in the scope.
 */
val MenuRepositoryFactory: Function2<pv.h_2, mv.a_2, ExternalAppsRepository> =
    { scope, _ ->
        ExternalAppsRepository(
            scope.a(null, Context::class, null),
            scope.a(null, LoginRepository::class, null),
            scope.a(null, LoyaltyApi::class, null)
        )
    }
