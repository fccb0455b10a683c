/*
 * Builds a DeleteResourceRepository from the Context and DeleteResourceService resolved by class
 * from the Koin scope; the ParametersHolder argument is never read.
 */
package app.di4

import android.content.Context
import api.DeleteResourceService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import waitinglist.DeleteResourceRepository

val DeleteResourceRepositoryFactory: (Scope, ParametersHolder) -> DeleteResourceRepository = { s: Scope, params: ParametersHolder ->
    DeleteResourceRepository(s.get(Context::class) as Context, s.get(DeleteResourceService::class) as DeleteResourceService)
}
