package app.di4

import android.content.Context
import api.JsonBookingService
import mv.a_2
import pv.h_2
import waitinglist.JsonBookingRepository

/**
 * Pairs the Context with JsonBookingService resolved from s; params is unused.
 */
val JsonBookingRepositoryFactory: (h_2, a_2) -> Any = { s: h_2, params: a_2 ->
    JsonBookingRepository(s.a(null, Context::class, null) as Context, s.a(null, JsonBookingService::class, null) as JsonBookingService)
}
