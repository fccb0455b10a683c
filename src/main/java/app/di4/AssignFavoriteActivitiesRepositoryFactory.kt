/*
 * Builds an AssignFavoriteActivitiesRepository for Koin from the scope's Context and
 * AssignFavoriteActivitiesService; the parameter holder is ignored, so caller parameters have no
 * effect.
 */
package app.di4

import android.content.Context
import api.AssignFavoriteActivitiesService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import waitinglist.AssignFavoriteActivitiesRepository

val AssignFavoriteActivitiesRepositoryFactory: (Scope, ParametersHolder) -> AssignFavoriteActivitiesRepository = { s: Scope, params: ParametersHolder ->
    AssignFavoriteActivitiesRepository(s.get(Context::class) as Context, s.get(AssignFavoriteActivitiesService::class) as AssignFavoriteActivitiesService)
}
