/*
 * Koin factory that builds a DeleteResourceService, the same interface type that
 * DeleteFavoriteActivitiesApiFactory produces.
 */
package app.api2

import api.DeleteResourceService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object DeleteBookingApiFactory : (Scope, ParametersHolder) -> DeleteResourceService {
    /**
     * The service is built from the scope's Retrofit instance.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): DeleteResourceService =
        scope.get<Retrofit>().create(DeleteResourceService::class.java)
}
