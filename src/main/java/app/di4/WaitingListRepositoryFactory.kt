/*
 * Builds a WaitingListRepository from the scope's Context and WaitingListService; DiModule binds
 * WaitingListRepository through this factory, and MyReservationsViewModel and TextInputViewModel
 * consume it.
 */
package app.di4

import android.content.Context
import api.WaitingListService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import waitinglist.WaitingListRepository

val WaitingListRepositoryFactory: (Scope, ParametersHolder) -> WaitingListRepository = { s: Scope, params: ParametersHolder ->
    WaitingListRepository(s.get(Context::class) as Context, s.get(WaitingListService::class) as WaitingListService)
}
