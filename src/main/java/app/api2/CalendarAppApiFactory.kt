package app.api2

import api.CalendarAppApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Koin definition building the Retrofit service from the scope's Retrofit; parameters are unused.
 */
internal object CalendarAppApiFactory : (Scope, ParametersHolder) -> CalendarAppApi {

   
    override fun invoke(p1: Scope, p2: ParametersHolder): CalendarAppApi {
        return p1.get<Retrofit>().create(CalendarAppApi::class.java)
    }
}
