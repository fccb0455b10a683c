package app.api2

import machine.QRLifefitnessApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Koin factory for QRLifefitnessApi, built on the shared members base URL and HTTP client.
 */
object QRLifefitnessApiFactory : Function2<Scope, ParametersHolder, QRLifefitnessApi> {
    override fun invoke(p1: Scope, p2: ParametersHolder): QRLifefitnessApi {
        val retrofit = p1.get<Retrofit>()
        return retrofit.create(QRLifefitnessApi::class.java)
    }
}
