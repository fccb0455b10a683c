package app.api2

import app.network.api.CheckNotificationApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Koin definition: builds the Retrofit service from the scope's Retrofit instance; parameters are
 * ignored.
 */
internal object CheckNotificationApiFactory : (Scope, ParametersHolder) -> CheckNotificationApi{
    override fun invoke(p1: Scope, p2: ParametersHolder): CheckNotificationApi {
        return  p1.get<Retrofit>().create(CheckNotificationApi::class.java)
    }
}
