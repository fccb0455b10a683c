/*
 * Koin factory that builds the MachineApi proxy through the scoped Retrofit, ignoring any
 * parameters passed at resolution.
 */
package app.api2

import attendance.MachineApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object MachineApiFactory : Function2<Scope, ParametersHolder, MachineApi> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MachineApi {
        val retrofit = scope.get<Retrofit>()
        return retrofit.create(MachineApi::class.java)
    }
}
