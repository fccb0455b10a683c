package app.api2

import api.WaitingListApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Koin definition: builds the Retrofit service from the scope's Retrofit; parameters are ignored.
 */
internal object WaitingListApiFactory : (Scope, ParametersHolder) -> WaitingListApi {
    override fun invoke(p1: Scope, p2: ParametersHolder): WaitingListApi {
        return p1.get<Retrofit>().create(WaitingListApi::class.java)
    }
}
