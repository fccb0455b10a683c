/*
 * Supplies a Retrofit-generated DeleteResourceService, the same interface that
 * DeleteBookingApiFactory also builds.
 */
package app.api2

import api.DeleteResourceService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object DeleteFavoriteActivitiesApiFactory : (Scope, ParametersHolder) -> DeleteResourceService {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DeleteResourceService {
        // Both factories yield the same configuration when they resolve the same Retrofit.
        return scope.get<Retrofit>().create(DeleteResourceService::class.java)
    }
}
