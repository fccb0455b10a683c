/*
 * Builds a JsonBookingRepository from the scope's Context and JsonBookingService, which it
 * resolves by class each time this factory is invoked.
 */
package app.di4

import android.content.Context
import api.JsonBookingService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import waitinglist.JsonBookingRepository

val JsonBookingRepositoryFactory: (Scope, ParametersHolder) -> JsonBookingRepository = { s: Scope, params: ParametersHolder ->
    JsonBookingRepository(s.get(Context::class) as Context, s.get(JsonBookingService::class) as JsonBookingService)
}
