package app.api2

import app.home.api.GetSheduleTaskApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Koin definition: builds the Retrofit service from the scope's Retrofit instance; parameters are
 * ignored.
 */
internal object GetScheduleTaskApiFactory : (Scope, ParametersHolder) -> GetSheduleTaskApi {
    override fun invoke(p1: Scope, p2: ParametersHolder): GetSheduleTaskApi {
        return p1.get<Retrofit>().create(GetSheduleTaskApi::class.java)
    }
}
