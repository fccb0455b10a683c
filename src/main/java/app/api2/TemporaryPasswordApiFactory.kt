package app.api2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.network.api.PasswordApi
import retrofit2.Retrofit

/**
 * Named TemporaryPassword but builds PasswordApi; resolve it by the PasswordApi type.
 */
object TemporaryPasswordApiFactory : Function2<Scope, ParametersHolder, PasswordApi> {
    override fun invoke(p1: Scope, p2: ParametersHolder): PasswordApi {
        val retrofit = p1.get<Retrofit>()
        return retrofit.create(PasswordApi::class.java)
    }
}
