/*
 * Koin factory that returns Retrofit's implementation of ProfileAvatarApi, using the scope's
 * Retrofit.
 */
package app.api2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import profile.api.ProfileAvatarApi
import retrofit2.Retrofit

internal object ChangeProfileAvatarApiFactory : (Scope, ParametersHolder) -> ProfileAvatarApi {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProfileAvatarApi {
        // Retrofit checks each interface method's annotations when that method is first called.
        return scope.get<Retrofit>().create(ProfileAvatarApi::class.java)

    }
}
