/*
 * Supplies NotificationsHistoryApi to Koin by creating it from the Retrofit held in the calling
 * scope; resolution parameters are ignored.
 */
package app.api2

import notifications.NotificationsHistoryApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object NotificationsHistoryApiProvider : Function2<Scope, ParametersHolder, NotificationsHistoryApi> {
    override fun invoke(scope: Scope, params: ParametersHolder): NotificationsHistoryApi {
        val retrofit = scope.get<Retrofit>()
        return retrofit.create(NotificationsHistoryApi::class.java)
    }
}
