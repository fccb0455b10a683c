package app.di4

import android.content.Context
import api.BookingService
import mv.a_2
import pv.h_2
import waitinglist.BookingRepository

/**
 * Pairs the Context with BookingService resolved from s.
 */
val BookingRepositoryFactory: (h_2, a_2) -> Any = { s: h_2, params: a_2 ->
    BookingRepository(s.a(null, Context::class, null) as Context, s.a(null, BookingService::class, null) as BookingService)
}
