package app.di4

import android.content.Context
import api.FavoriteActivitiesService
import mv.a_2
import pv.h_2
import waitinglist.FavoriteActivitiesRepository

/**
 * Pairs the Context with FavoriteActivitiesService resolved from s; params is unused here.
 */
val FavoriteActivitiesRepositoryFactory: (h_2, a_2) -> Any = { s: h_2, params: a_2 ->
    FavoriteActivitiesRepository(s.a(null, Context::class, null) as Context, s.a(null, FavoriteActivitiesService::class, null) as FavoriteActivitiesService)
}
