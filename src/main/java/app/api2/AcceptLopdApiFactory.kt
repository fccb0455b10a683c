package app.api2

import app.network.api.AcceptLopdApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Koin definition building the Retrofit service from the scope's Retrofit; parameters unused.
 */
internal object AcceptLopdApiFactory : (Scope, ParametersHolder) -> AcceptLopdApi {
    override fun invoke(p1: Scope, p2: ParametersHolder): AcceptLopdApi =
        p1.get<Retrofit>().create(AcceptLopdApi::class.java)
}
