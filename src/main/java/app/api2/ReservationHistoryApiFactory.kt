package app.api2

import api.ReservationHistoryApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Koin definition: builds the Retrofit service from the scope's Retrofit instance; parameters are
 * ignored.
 */
internal object ReservationHistoryApiFactory : (Scope, ParametersHolder) -> ReservationHistoryApi {
    override fun invoke(p1: Scope, p2: ParametersHolder): ReservationHistoryApi {
        return p1.get<Retrofit>().create(ReservationHistoryApi::class.java)
    }
}
