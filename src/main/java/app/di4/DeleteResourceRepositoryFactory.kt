package app.di4

import android.content.Context
import api.DeleteResourceService
import mv.a_2
import pv.h_2
import waitinglist.DeleteResourceRepository

/**
 * Pairs the Context with DeleteResourceService resolved from s; params is unused.
 */
val DeleteResourceRepositoryFactory: (h_2, a_2) -> Any = { s: h_2, params: a_2 ->
    DeleteResourceRepository(s.a(null, Context::class, null) as Context, s.a(null, DeleteResourceService::class, null) as DeleteResourceService)
}
