package app.di4

import android.content.Context
import api.WaitingListService
import mv.a_2
import pv.h_2
import waitinglist.WaitingListRepository

/**
 * Builds WaitingListRepository from the Context and WaitingListService resolved from s; params is
 * never read.
 */
val ContextServiceFactory: (h_2, a_2) -> Any = { s: h_2, params: a_2 ->
    WaitingListRepository(s.a(null, Context::class, null) as Context, s.a(null, WaitingListService::class, null) as WaitingListService)
}
