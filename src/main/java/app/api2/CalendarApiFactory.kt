package app.api2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import planning.PlanningCalendarApi

/**
 * Koin definition that gets the registered Retrofit and returns a proxy for PlanningCalendarApi, which
 * shares that Retrofit's base URL and client.
 */
object CalendarApiFactory : Function2<Scope, ParametersHolder, PlanningCalendarApi> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PlanningCalendarApi {
        val retrofit = scope.get<Retrofit>()
        val module = NetworkModule.module
        return retrofit.create(PlanningCalendarApi::class.java)
    }
}
