/*
 * Koin factory that creates VideoCallApi through Retrofit.create.
 */
package app.api2

import app.chat.network.VideoCallApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object VideoCallApiFactory : (Scope, ParametersHolder) -> VideoCallApi {
    override fun invoke(scope: Scope, parameters: ParametersHolder): VideoCallApi {
        // The base URL, client and converters are those of the Retrofit resolved from this scope.
        return scope.get<Retrofit>().create(VideoCallApi::class.java)
    }
}
