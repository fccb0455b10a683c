/*
 * Koin factory that builds QrBodytoneApi from the scope's Retrofit.
 */
package app.api2

import app.qr.api.QrBodytoneApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object QrApiFactory : (Scope, ParametersHolder) -> QrBodytoneApi{
    override fun invoke(scope: Scope, parameters: ParametersHolder): QrBodytoneApi {
        // Retrofit parses each method's annotations on its first call.
        return  scope.get<Retrofit>().create(QrBodytoneApi::class.java)
    }

}
