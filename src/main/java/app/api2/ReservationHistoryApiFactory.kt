/*
 * Supplies ReservationHistoryService to Koin by having the calling scope's Retrofit generate its
 * implementation.
 */
package app.api2

import api.ReservationHistoryService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object ReservationHistoryApiFactory : (Scope, ParametersHolder) -> ReservationHistoryService {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ReservationHistoryService {
        // Koin throws if no Retrofit can be resolved here.
        return scope.get<Retrofit>().create(ReservationHistoryService::class.java)
    }
}
