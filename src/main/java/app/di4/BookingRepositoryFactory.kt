/*
 * Builds a BookingRepository from the Context and BookingService bound in the resolving Koin
 * scope, ignoring any passed parameters.
 */
package app.di4

import android.content.Context
import api.BookingService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import waitinglist.BookingRepository

val BookingRepositoryFactory: (Scope, ParametersHolder) -> BookingRepository = { s: Scope, params: ParametersHolder ->
    BookingRepository(s.get(Context::class) as Context, s.get(BookingService::class) as BookingService)
}
