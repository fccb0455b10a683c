/*
 * Koin factory that resolves Retrofit from the scope and creates the ScheduledVideoCallApi proxy
 * from it, leaving the parameters holder unused.
 */
package app.api2

import app.chat.network.ScheduledVideoCallApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object ScheduledVideoCallApiFactory : Function2<Scope, ParametersHolder, ScheduledVideoCallApi> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ScheduledVideoCallApi {
        val retrofit = scope.get<Retrofit>()
        return retrofit.create(ScheduledVideoCallApi::class.java)
    }
}
