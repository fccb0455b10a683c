package app.api2

import api.BookingService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Koin definition: builds the Retrofit service from the scope's Retrofit; parameters are ignored.
 */
internal object BookActivityApiFactory : (Scope, ParametersHolder) -> BookingService {
    override fun invoke(p1: Scope, p2: ParametersHolder): BookingService {
        return p1.get<Retrofit>().create(BookingService::class.java)
    }
}
