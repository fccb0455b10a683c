package app.api2

import api.MapsAndPlacesService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Koin definition: builds the Retrofit service from the scope's Retrofit; parameters are ignored.
 */
internal object BookingPlacesApiFactory : (Scope, ParametersHolder) -> MapsAndPlacesService {
    override fun invoke(p1: Scope, p2: ParametersHolder): MapsAndPlacesService {
        return p1.get<Retrofit>().create(MapsAndPlacesService::class.java)
    }
}
