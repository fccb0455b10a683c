package app.api2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import signup.SignUpApi

/**
 * Koin factory for SignUpApi; each invocation asks the scoped Retrofit to create the proxy again.
 */
object SignUpApiFactory : Function2<Scope, ParametersHolder, SignUpApi> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SignUpApi {
        val retrofit = p1.get<Retrofit>()
        return retrofit.create(SignUpApi::class.java)
    }
}
