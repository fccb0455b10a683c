package app.api2

import network.ContactDetailsCenterApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Koin definition for ContactDetailsCenterApi. Its Retrofit comes from the scope, and the
 * parameters are unused.
 */
object ContactDetailsCenterApiProvider : Function2<Scope, ParametersHolder, ContactDetailsCenterApi> {
    override fun invoke(scope: Scope, params: ParametersHolder): ContactDetailsCenterApi {
        val retrofit = scope.get<Retrofit>()
        return retrofit.create(ContactDetailsCenterApi::class.java)
    }
}
