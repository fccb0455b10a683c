/*
 * Koin factory that yields a Retrofit proxy for CalendarService.
 */
package app.api2

import api.CalendarService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object CalendarAppApiFactory : (Scope, ParametersHolder) -> CalendarService {

   
    override fun invoke(scope: Scope, parameters: ParametersHolder): CalendarService {
        // Each create call builds a new proxy over the scope's Retrofit.
        return scope.get<Retrofit>().create(CalendarService::class.java)
    }
}
