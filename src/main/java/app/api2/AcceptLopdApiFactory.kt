/*
 * Koin factory that turns the scope's Retrofit into a PushNotificationApi implementation.
 */
package app.api2

import app.network.api.PushNotificationApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object AcceptLopdApiFactory : (Scope, ParametersHolder) -> PushNotificationApi {
    /**
     * Koin throws here if the scope holds no Retrofit definition.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): PushNotificationApi =
        scope.get<Retrofit>().create(PushNotificationApi::class.java)
}
