/*
 * Builds MapsAndPlacesService for Koin through Retrofit.create on the Retrofit found in the
 * calling scope.
 */
package app.api2

import api.MapsAndPlacesService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object BookingPlacesApiFactory : (Scope, ParametersHolder) -> MapsAndPlacesService {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MapsAndPlacesService {
        // The result depends only on that Retrofit.
        return scope.get<Retrofit>().create(MapsAndPlacesService::class.java)
    }
}
