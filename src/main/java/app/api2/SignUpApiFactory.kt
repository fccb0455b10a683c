package app.api2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import app.network2.RegisterApi

/**
 * Koin factory for RegisterApi; each invocation asks the scoped Retrofit to create the proxy again.
 */
object SignUpApiFactory : Function2<Scope, ParametersHolder, RegisterApi> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RegisterApi {
        val retrofit = scope.get<Retrofit>()
        return retrofit.create(RegisterApi::class.java)
    }
}
