/*
 * Koin factory that asks the scope for Retrofit and returns its generated
 * FavoriteActivitiesService implementation.
 */
package app.api2

import api.FavoriteActivitiesService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object FavoriteActivitiesApiFactory : (Scope, ParametersHolder) -> FavoriteActivitiesService {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FavoriteActivitiesService {
        // Koin throws here when no Retrofit definition is reachable.
        return scope.get<Retrofit>().create(FavoriteActivitiesService::class.java)
    }
}
