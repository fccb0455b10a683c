/*
 * Builds a PostRequestRepository, the only repository here taking three dependencies: the scope's
 * Context, LoginRepository and PostRequestService, passed in that constructor order.
 */
package app.di4

import android.content.Context
import api.PostRequestService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.LoginRepository
import waitinglist.PostRequestRepository

val PostRequestRepositoryFactory: (Scope, ParametersHolder) -> PostRequestRepository = { s: Scope, params: ParametersHolder ->
    PostRequestRepository(s.get(Context::class) as Context, s.get(LoginRepository::class) as LoginRepository, s.get(PostRequestService::class) as PostRequestService)
}
