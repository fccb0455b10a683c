/*
 * Builds a ReservationHistoryRepository from the scope's Context and ReservationHistoryService; of
 * the view models shown, only MyReservationsViewModel requests it.
 */
package app.di4

import android.content.Context
import api.ReservationHistoryService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import waitinglist.ReservationHistoryRepository

val ReservationHistoryRepositoryFactory: (Scope, ParametersHolder) -> ReservationHistoryRepository = { s: Scope, params: ParametersHolder ->
    ReservationHistoryRepository(s.get(Context::class) as Context, s.get(ReservationHistoryService::class) as ReservationHistoryService)
}
