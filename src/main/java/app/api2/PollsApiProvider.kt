/*
 * Builds PollsApi for Koin from the Retrofit found in the scope; any parameters given are unused.
 */
package app.api2

import polls.PollsApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object PollsApiProvider : Function2<Scope, ParametersHolder, PollsApi> {
    override fun invoke(scope: Scope, params: ParametersHolder): PollsApi {
        val retrofit = scope.get<Retrofit>()
        return retrofit.create(PollsApi::class.java)
    }
}
