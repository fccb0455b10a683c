/*
 * Koin factory producing the Retrofit-generated BookingService.
 */
package app.api2

import api.BookingService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object BookActivityApiFactory : (Scope, ParametersHolder) -> BookingService {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BookingService {
        // The service takes its base URL, client and converters from the Retrofit resolved in this
        // scope.
        return scope.get<Retrofit>().create(BookingService::class.java)
    }
}
