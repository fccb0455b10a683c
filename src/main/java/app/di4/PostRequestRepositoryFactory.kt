package app.di4

import android.content.Context
import api.PostRequestService
import mv.a_2
import pv.h_2
import app.repository.LoginRepository
import waitinglist.PostRequestRepository

/**
 * Needs LoginRepository as well as the Context and the service, so LoginRepository must be
 * resolvable from s.
 */
val PostRequestRepositoryFactory: (h_2, a_2) -> Any = { s: h_2, params: a_2 ->
    PostRequestRepository(s.a(null, Context::class, null) as Context, s.a(null, LoginRepository::class, null) as LoginRepository, s.a(null, PostRequestService::class, null) as PostRequestService)
}
