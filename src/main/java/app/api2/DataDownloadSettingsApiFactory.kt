package app.api2

import app.network.api.DataDownloadSettingsApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Koin definition: creates this Retrofit service from the Retrofit instance in scope; parameters
 * are not read.
 */
internal object DataDownloadSettingsApiFactory : (Scope, ParametersHolder) -> DataDownloadSettingsApi {
    override fun invoke(p1: Scope, p2: ParametersHolder): DataDownloadSettingsApi {
        return p1.get<Retrofit>().create(DataDownloadSettingsApi::class.java)

    }
}
