package app.api2

import app.profile.api.ProfileImageApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Koin factory for ProfileImageApi; requests go to the members base URL set by
 * RetrofitProvider.
 */
object FaceRecognitionApiFactory : Function2<Scope, ParametersHolder, ProfileImageApi> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProfileImageApi {
        val retrofit = scope.get<Retrofit>()
        return retrofit.create(ProfileImageApi::class.java)
    }
}
