package app.api2

import facerecognition.FaceRecognitionApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Koin factory for FaceRecognitionApi; requests go to the members base URL set by
 * RetrofitProvider.
 */
object FaceRecognitionApiFactory : Function2<Scope, ParametersHolder, FaceRecognitionApi> {
    override fun invoke(p1: Scope, p2: ParametersHolder): FaceRecognitionApi {
        val retrofit = p1.get<Retrofit>()
        return retrofit.create(FaceRecognitionApi::class.java)
    }
}
