/*
 * Supplies WaitingListService to Koin by asking the scope's Retrofit to generate it.
 */
package app.api2

import api.WaitingListService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object WaitingListApiFactory : (Scope, ParametersHolder) -> WaitingListService {
    override fun invoke(scope: Scope, parameters: ParametersHolder): WaitingListService {
        // Koin throws here if Retrofit is missing.
        return scope.get<Retrofit>().create(WaitingListService::class.java)
    }
}
