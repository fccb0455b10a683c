package app.api2

import app.network.api.ContactDetailsApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Koin definition for ContactDetailsApi. Its Retrofit comes from the scope, and the
 * parameters are unused.
 */
object ContactDetailsCenterApiProvider : Function2<Scope, ParametersHolder, ContactDetailsApi> {
    override fun invoke(scope: Scope, params: ParametersHolder): ContactDetailsApi {
        val retrofit = scope.get<Retrofit>()
        return retrofit.create(ContactDetailsApi::class.java)
    }
}
