package app.api2

import api.DeleteFavoriteActivitiesApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Koin definition: creates this Retrofit service from the Retrofit instance in scope; parameters
 * are not read.
 */
internal object DeleteFavoriteActivitiesApiFactory : (Scope, ParametersHolder) -> DeleteFavoriteActivitiesApi {
    override fun invoke(p1: Scope, p2: ParametersHolder): DeleteFavoriteActivitiesApi {
        return p1.get<Retrofit>().create(DeleteFavoriteActivitiesApi::class.java)
    }
}
