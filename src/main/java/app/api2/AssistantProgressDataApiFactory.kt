/*
 * Supplies an AssistantProgressService to Koin, built by Retrofit from the scope's Retrofit
 * instance.
 */
package app.api2

import app.home.api.AssistantProgressService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object AssistantProgressDataApiFactory: (Scope, ParametersHolder) -> AssistantProgressService {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AssistantProgressService {
        // The base URL, client and converters all come from that Retrofit instance.
        return scope.get<Retrofit>().create(AssistantProgressService::class.java)
    }

}
