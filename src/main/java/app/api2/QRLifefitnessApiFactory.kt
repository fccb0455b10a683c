/*
 * Koin factory for QRLifefitnessApi that reads only the Retrofit from the scope and lets it create
 * the interface proxy.
 */
package app.api2

import machine.QRLifefitnessApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object QRLifefitnessApiFactory : Function2<Scope, ParametersHolder, QRLifefitnessApi> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): QRLifefitnessApi {
        val retrofit = scope.get<Retrofit>()
        return retrofit.create(QRLifefitnessApi::class.java)
    }
}
