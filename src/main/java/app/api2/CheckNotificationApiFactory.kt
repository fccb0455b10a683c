/*
 * Creates CheckNotificationApi for Koin from the Retrofit resolved in the calling scope.
 */
package app.api2

import app.network.api.CheckNotificationApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object CheckNotificationApiFactory : (Scope, ParametersHolder) -> CheckNotificationApi{
    override fun invoke(scope: Scope, parameters: ParametersHolder): CheckNotificationApi {
        // Koin throws if that scope cannot supply a Retrofit.
        return  scope.get<Retrofit>().create(CheckNotificationApi::class.java)
    }
}
