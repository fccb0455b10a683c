/*
 * Builds a FavoriteActivitiesRepository from the scope's Context and FavoriteActivitiesService;
 * both must be bound in the Koin graph or resolution fails.
 */
package app.di4

import android.content.Context
import api.FavoriteActivitiesService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import waitinglist.FavoriteActivitiesRepository

val FavoriteActivitiesRepositoryFactory: (Scope, ParametersHolder) -> FavoriteActivitiesRepository = { s: Scope, params: ParametersHolder ->
    FavoriteActivitiesRepository(s.get(Context::class) as Context, s.get(FavoriteActivitiesService::class) as FavoriteActivitiesService)
}
