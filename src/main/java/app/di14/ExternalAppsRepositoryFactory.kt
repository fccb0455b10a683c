package app.di14

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import android.content.Context
import app.network.api.LoyaltyApi
import app.repository.ExternalAppsRepository
import app.repository.LoginRepository

/**
 * Builds ExternalAppsRepository; each dependency must already be registered in the scope.
 */
val ExternalAppsRepositoryFactory: (Scope, ParametersHolder) -> ExternalAppsRepository =
    { scope, _ ->
        ExternalAppsRepository(
            scope.get(Context::class, null, null),
            scope.get(LoginRepository::class, null, null),
            scope.get(LoyaltyApi::class, null, null)
        )
    }
