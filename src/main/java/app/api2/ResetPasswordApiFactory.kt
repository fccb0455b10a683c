/*
 * Koin factory for ResetPasswordApi; the scoped Retrofit creates the proxy, so requests go through
 * its configured client and base URL.
 */
package app.api2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.network.api.ResetPasswordApi
import retrofit2.Retrofit

object ResetPasswordApiFactory : Function2<Scope, ParametersHolder, ResetPasswordApi> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ResetPasswordApi {
        val retrofit = scope.get<Retrofit>()
        return retrofit.create(ResetPasswordApi::class.java)
    }
}
