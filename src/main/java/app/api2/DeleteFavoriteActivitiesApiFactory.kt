package app.api2

import api.DeleteResourceService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Koin definition: creates this Retrofit service from the Retrofit instance in scope; parameters
 * are not read.
 */
internal object DeleteFavoriteActivitiesApiFactory : (Scope, ParametersHolder) -> DeleteResourceService {
    override fun invoke(p1: Scope, p2: ParametersHolder): DeleteResourceService {
        return p1.get<Retrofit>().create(DeleteResourceService::class.java)
    }
}
