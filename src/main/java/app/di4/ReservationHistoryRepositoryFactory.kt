package app.di4

import android.content.Context
import api.ReservationHistoryService
import mv.a_2
import pv.h_2
import waitinglist.ReservationHistoryRepository

/**
 * Pairs the Context with ReservationHistoryService resolved from s; params is not read here.
 */
val ReservationHistoryRepositoryFactory: (h_2, a_2) -> Any = { s: h_2, params: a_2 ->
    ReservationHistoryRepository(s.a(null, Context::class, null) as Context, s.a(null, ReservationHistoryService::class, null) as ReservationHistoryService)
}
