package app.di4

import android.content.Context
import api.CalendarService
import mv.a_2
import pv.h_2
import waitinglist.CalendarRepository

/**
 * Pairs the Context with CalendarService resolved from s.
 */
val CalendarRepositoryFactory: (h_2, a_2) -> Any = { s: h_2, params: a_2 ->
    CalendarRepository(s.a(null, Context::class, null) as Context, s.a(null, CalendarService::class, null) as CalendarService)
}
