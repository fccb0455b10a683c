/*
 * Koin factory that asks the resolving scope for its Retrofit and returns Retrofit's generated
 * implementation of AssignFavoriteActivitiesService.
 */
package app.api2

import api.AssignFavoriteActivitiesService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object AssignFavoriteActivitiesApiFactory: (Scope, ParametersHolder) -> AssignFavoriteActivitiesService {

    override fun invoke(scope: Scope, parameters: ParametersHolder): AssignFavoriteActivitiesService {
        // Retrofit.create returns a new proxy on each call.
        return scope.get<Retrofit>().create(AssignFavoriteActivitiesService::class.java)
    }

}
