package app.di4

import android.content.Context
import api.AssignFavoriteActivitiesService
import mv.a_2
import pv.h_2
import waitinglist.AssignFavoriteActivitiesRepository

/**
 * Pairs the Context with AssignFavoriteActivitiesService resolved from s; the params argument is
 * never read here.
 */
val AssignFavoriteActivitiesRepositoryFactory: (h_2, a_2) -> Any = { s: h_2, params: a_2 ->
    AssignFavoriteActivitiesRepository(s.a(null, Context::class, null) as Context, s.a(null, AssignFavoriteActivitiesService::class, null) as AssignFavoriteActivitiesService)
}
