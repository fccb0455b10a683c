/*
 * Koin factory that builds ChatApi through Retrofit.create.
 */
package app.api2

import app.chat.network.ChatApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object ChatApiFactory : (Scope, ParametersHolder) -> ChatApi {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ChatApi {
        // ChatApi calls use the base URL and converters of the Retrofit this scope resolves.
        return scope.get<Retrofit>().create(ChatApi::class.java)
    }
}
